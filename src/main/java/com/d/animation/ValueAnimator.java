package com.d.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Animator over int or float values (or colours with an Evaluator), built by AnimatorInflater;
 * it runs on the platform's android.animation.ValueAnimator and reports to this library's
 * listeners.
 */
public class ValueAnimator extends Animator {

    final android.animation.ValueAnimator animator;
    private Evaluator evaluator;

    public ValueAnimator() {
        this(new android.animation.ValueAnimator());
    }

    ValueAnimator(android.animation.ValueAnimator animator) {
        this.animator = animator;
        // Registered once, at construction. Listeners added to this wrapper later are still
        // reached, because the adapter reads them at each event.
        animator.addListener(forwardTo(this));
    }

    public void setFloatValues(float... values) {
        animator.setFloatValues(values);
        applyEvaluator();
    }

    public void setIntValues(int... values) {
        animator.setIntValues(values);
        applyEvaluator();
    }

    /**
     * Kept and applied again whenever values are set, since the platform animator drops an
     * evaluator given before its values.
     */
    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
        applyEvaluator();
    }

    private void applyEvaluator() {
        // With no evaluator set, the platform default for int or float values stays in use.
        if (evaluator != null) {
            animator.setEvaluator(evaluator);
        }
    }

    public ValueAnimator setDuration(long duration) {
        animator.setDuration(duration);
        // Returns this so calls can be chained. The other setters return nothing.
        return this;
    }

    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    public void setRepeatCount(int value) {
        animator.setRepeatCount(value);
    }

    public void setRepeatMode(int value) {
        animator.setRepeatMode(value);
    }

    @Override
    public void setInterpolator(Interpolator value) {
        animator.setInterpolator(value);
    }

    @Override
    public void start() {
        animator.start();
    }

    /**
     * Passes the platform animator's start, end and cancel on to the owner's listeners.
     */
    static android.animation.AnimatorListenerAdapter forwardTo(final Animator owner) {
        // Only start, end and cancel are forwarded. Repeat, pause and resume reach no listener
        // here.
        return new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                for (AnimatorListener l : listeners()) l.onAnimationStart(owner);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                for (AnimatorListener l : listeners()) l.onAnimationEnd(owner);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                for (AnimatorListener l : listeners()) l.onAnimationCancel(owner);
            }

            private ArrayList<AnimatorListener> listeners() {
                ArrayList<AnimatorListener> list = owner.getListeners();
                // Copies the owner's list at each event, so a listener that adds or removes
                // listeners inside its callback does not disturb the loop. A null list means no
                // listeners.
                return list == null ? new ArrayList<AnimatorListener>() : new ArrayList<AnimatorListener>(list);
            }
        };
    }
}
