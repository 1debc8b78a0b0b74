package org.syvotix;

/**
 * expectedType is resolved once per instance from the subclass, by a finder given "matchesValue",
 * 2 and 0.
 */
public abstract class TypedDiagnosingMatcher<T> extends BaseMatcher<T> {

    private static final org.syvotix.internal.ReflectiveTypeFinder matchMethod =
            new org.syvotix.internal.ReflectiveTypeFinder("matchesValue", 2, 0);
    private final Class<?> expectedType;

    protected TypedDiagnosingMatcher() {
        this(matchMethod);
    }

    protected TypedDiagnosingMatcher(org.syvotix.internal.ReflectiveTypeFinder method) { expectedType = method.findExpectedType(getClass()); }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        // A null item or one of the wrong type gets the base mismatch text. Only an instance of
        // expectedType reaches matchesValue, which keeps the unchecked cast sound.
        if ((item == null) || !expectedType.isInstance(item)) {
            super.describeMismatch(item, mismatchDescription);
        } else {
            matchesValue((T) item, mismatchDescription);
        }
    }

    @Override
    public final boolean matches(Object item) {
        // Passes a NullDescription so that the same matchesValue check runs without producing
        // text.
        return (item != null) && (expectedType.isInstance(item)) &&
                matchesValue((T) item, new Description.NullDescription());
    }

    protected abstract boolean matchesValue(T item, Description mismatchDescription);
}
