/*
 * Wraps the platform android.animation.AnimatorSet so this library's animators can be grouped.
 * Each child is unwrapped to its platform animator, the platform set does the scheduling, and the
 * set's start, end and cancel are passed back to this wrapper's listeners.
 */
package com.d.animation;

import android.view.animation.Interpolator;

/**
 * Plays child animators together or one after another (the "set" tag of AnimatorInflater).
 */
public class AnimatorSet extends Animator {

    final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    public AnimatorSet() {
        // Added once here. forwardTo reads the owner's listeners at each callback, so listeners
        // added later are still told.
        set.addListener(ValueAnimator.forwardTo(this));
    }

    public void playTogether(Animator... items) {
        set.playTogether(toPlatform(items));
    }

    public void playSequentially(Animator... items) {
        set.playSequentially(toPlatform(items));
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        set.setInterpolator(interpolator);
    }

    @Override
    public void setTarget(Object target) {
        set.setTarget(target);
    }

    @Override
    public void start() {
        set.start();
    }

    private static android.animation.Animator[] toPlatform(Animator[] items) {
        android.animation.Animator[] result = new android.animation.Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            // A nested AnimatorSet gives its platform set. Any other child must be a
            // ValueAnimator, ObjectAnimator included, or the cast throws ClassCastException.
            result[i] = items[i] instanceof AnimatorSet
                    ? ((AnimatorSet) items[i]).set : ((ValueAnimator) items[i]).animator;
        }
        return result;
    }
}
