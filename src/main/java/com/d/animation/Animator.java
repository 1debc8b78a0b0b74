/*
 * Minimal base for animations: subclasses supply setInterpolator, while start and setTarget do
 * nothing here. The listener list is created on the first add and set back to null when its last
 * listener is removed, so getListeners may return null. copy, which clone also uses, gives the
 * copy its own list holding the same listener objects.
 */
package com.d.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public abstract class Animator implements Cloneable {

    ArrayList<AnimatorListener> listeners = null;

    public abstract void setInterpolator(Interpolator arg0);

    public void start() {
    }

    public void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimatorListener>();
        }

        listeners.add(listener);
    }

    public void setTarget(Object target) {
    }

    public ArrayList<AnimatorListener> getListeners() {
        return listeners;
    }

    public void removeListener(AnimatorListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
            // Resetting to null keeps the rule that an existing list is never empty.
            if (listeners.size() == 0) {
                listeners = null;
            }
        }
    }

    public Animator copy() {
        try {
            Animator animator = (Animator) super.clone();
            if (this.listeners != null) {
                ArrayList<AnimatorListener> oldListeners = this.listeners;
                animator.listeners = new ArrayList<AnimatorListener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    animator.listeners.add(oldListeners.get(i));
                }
            }
            return animator;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here.
            throw new AssertionError();
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public static interface AnimatorListener {

        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animator);
    }

}
