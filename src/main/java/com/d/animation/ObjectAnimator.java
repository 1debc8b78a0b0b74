package com.d.animation;

/**
 * ValueAnimator that sets the animated value on a target object's named property.
 */
public class ObjectAnimator extends ValueAnimator {

    public ObjectAnimator() {
        // The platform animator is always an ObjectAnimator, so the cast in setPropertyName holds.
        super(new android.animation.ObjectAnimator());
    }

    public void setPropertyName(String propertyName) {
        ((android.animation.ObjectAnimator) animator).setPropertyName(propertyName);
    }

    @Override
    public void setTarget(Object target) {
        animator.setTarget(target);
    }
}
