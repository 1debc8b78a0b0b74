package org.syvotix;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

/**
 * expectedType is resolved once per instance from the subclass, by a finder given "matchesSafely",
 * 2 and 0.
 */
public abstract class TypedDiagnosingMatcher<T> extends BaseMatcher<T> {

    private static final org.hamcrest.internal.ReflectiveTypeFinder matchMethod =
            new org.hamcrest.internal.ReflectiveTypeFinder("matchesSafely", 2, 0);
    private final Class<?> expectedType;

    protected TypedDiagnosingMatcher() {
        this(matchMethod);
    }

    protected TypedDiagnosingMatcher(org.hamcrest.internal.ReflectiveTypeFinder method) { expectedType = method.findExpectedType(getClass()); }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        // A null item or one of the wrong type gets the base mismatch text. Only an instance of
        // expectedType reaches matchesSafely, which keeps the unchecked cast sound.
        if ((item == null) || !expectedType.isInstance(item)) {
            super.describeMismatch(item, mismatchDescription);
        } else {
            matchesSafely((T) item, mismatchDescription);
        }
    }

    @Override
    public final boolean matches(Object item) {
        // Passes a NullDescription so that the same matchesSafely check runs without producing
        // text.
        return (item != null) && (expectedType.isInstance(item)) &&
                matchesSafely((T) item, new Description.NullDescription());
    }

    protected abstract boolean matchesSafely(T item, Description mismatchDescription);
}
