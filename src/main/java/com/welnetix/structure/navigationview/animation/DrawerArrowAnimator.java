/*
 * Animates a progress value between 0 and 1 in steps of 0.1 on the activity's Handler. Each tick
 * stores the running value through setSlideOffset and pushes it into
 * getFragmentList().setProgress. Opening restarts from 0 with 40 ms between steps, while closing
 * starts from the current offset and reposts with no delay. Closing first cancels a queued open
 * through pendingOpen, so the two do not step the same value at once.
 */
package com.welnetix.structure.navigationview.animation;

import com.welnetix.structure.navigationview.DrawerMainActivity;

public class DrawerArrowAnimator {
   DrawerMainActivity activity;
    private Runnable pendingOpen;

    public DrawerArrowAnimator(DrawerMainActivity activity) {
        this.activity = activity;
    }

    public void animateClose() {
        if (pendingOpen != null) {
            activity.getHandler().removeCallbacks(pendingOpen);
        }
        final Runnable closeRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops once the offset drops below 0.1 and snaps the progress to 0; starting from
                // 1.0 that takes about ten ticks.
                activity.setSlideOffset((float) (activity.getSlideOffset() - 0.1));
                if (activity.getSlideOffset()< 0.1) {
                    activity.getFragmentList().setProgress(0.0f);
                    activity.getHandler().removeCallbacks(this);
                    activity.setProgress(0);
                } else {
                    activity.getHandler().postDelayed(this,0);
                    activity.getFragmentList().setProgress(activity.getSlideOffset());
                }
            }
        };
        activity.getHandler().postDelayed(closeRunnable, 1);
        activity.getDrawerFragment().getDrawerToggle().setHomeAsUpIndicator(activity.getFragmentList());
    }

    public void animateOpen() {
        // Skips restarting when the progress already reads exactly 1, but the indicator is still
        // set below.
        if (activity.getFragmentList().getProgress() != 1.0f) {
            activity.setSlideOffset(0.0f);
            final Runnable openRunnable = new Runnable() {
                @Override
                public void run() {
                    activity.setSlideOffset((float) (activity.getSlideOffset() + 0.1));
                    // The offset must pass 1 before stopping; the progress is then clamped to 1,
                    // so float overshoot from the 0.1 steps is never drawn.
                    if(activity.getSlideOffset()> 1) {
                        activity.getFragmentList().setProgress(1.0f);
                        activity.getHandler().removeCallbacks(this);
                    } else {
                        activity.getHandler().postDelayed(this,40);
                        activity.getFragmentList().setProgress(activity.getSlideOffset());
                    }
                }
            };
            pendingOpen = openRunnable;
            activity.getHandler().postDelayed(openRunnable, 1);
        }
            activity.getDrawerFragment().getDrawerToggle().setHomeAsUpIndicator(activity.getFragmentList());
    }
}
