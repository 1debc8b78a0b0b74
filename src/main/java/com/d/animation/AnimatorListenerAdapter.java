/*
 * Supplies empty versions of all three listener callbacks, so subclasses override only the ones
 * they need.
 */
package com.d.animation;

public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

}
