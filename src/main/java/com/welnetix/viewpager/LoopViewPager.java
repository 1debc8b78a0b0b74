package com.welnetix.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An auto-scrolling pager that also loops by hand: sliding on past the last page shows the first
 * one, and sliding back past the first page shows the last one.
 */
public class LoopViewPager extends AutoScrollViewPager {

    private float downX;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // -1 means no wrap.
        int target = -1;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            // A swipe counts once it moves more than a quarter of the width, e.g. 270 px on a 1080
            // px pager.
            int slop = getWidth() / 4;
            if (count > 1 && current == count - 1 && dx < -slop) {
                target = 0;
            } else if (count > 1 && current == 0 && dx > slop) {
                target = count - 1;
            }
        }
        // The jump is made after the pager has handled the release, so it applies on top of the
        // pager's own handling of the up event.
        boolean handled = super.dispatchTouchEvent(ev);
        if (target >= 0) {
            setCurrentItem(target, false);
        }
        return handled;
    }
}
