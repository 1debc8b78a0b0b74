/*
 * Base for matchers that check only non-null instances of a type found by reflection.
 * ReflectiveTypeFinder looks up the subclass's one-parameter matchesSafely and takes the type of
 * that parameter as expectedType. Both final entry points screen out null and wrong-type items
 * before the unchecked cast.
 */
package org.syvotix;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

/**
 * Unlike TypedDiagnosingMatcher, matching and mismatch text live in separate methods: matchesSafely
 * and describeMismatchSafely.
 */
public abstract class TypedMatcher<T> extends BaseMatcher<T> {

    private static final org.hamcrest.internal.ReflectiveTypeFinder matchMethod =
            new org.hamcrest.internal.ReflectiveTypeFinder("matchesSafely", 1, 0);
    private final Class<?> expectedType;

    protected TypedMatcher() { this(matchMethod); }

    protected TypedMatcher(org.hamcrest.internal.ReflectiveTypeFinder method) { expectedType = method.findExpectedType(getClass()); }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        // Null gets the base text. An item of the wrong type is reported by class and value, as in
        // "was a java.lang.Integer (<5>)". Only an expectedType instance reaches
        // describeMismatchSafely.
        if (item == null) {
            super.describeMismatch(item, mismatchDescription);
        } else if (!expectedType.isInstance(item))
            mismatchDescription
                    .appendText("was a ")
                    .appendText(item.getClass().getName())
                    .appendText(" (")
                    .appendValue(item)
                    .appendText(")");
        else {
            describeMismatchSafely((T) item, mismatchDescription);
        }
    }

    @Override
    public final boolean matches(Object item) {
        // Null and wrong-type items are rejected before the cast, so matchesSafely never sees them.
        return (item != null) && expectedType.isInstance(item) &&
                matchesSafely((T) item);
    }

    /**
     * Falls back to the BaseMatcher mismatch text; subclasses override it to explain why a typed
     * item failed.
     */
    protected void describeMismatchSafely(T item, Description mismatchDescription) {
        super.describeMismatch(item, mismatchDescription);
    }

    protected abstract boolean matchesSafely(T item);
}
