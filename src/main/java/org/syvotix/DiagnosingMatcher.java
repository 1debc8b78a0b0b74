package org.syvotix;

/**
 * Matching and mismatch text share one method. matches passes Description.NONE, and
 * describeMismatch reruns the same check only for its text.
 */
public abstract class DiagnosingMatcher<T> extends BaseMatcher<T> {

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        matchesItem(item, mismatchDescription);
    }

    @Override
    public final boolean matches(Object item) {
        return matchesItem(item, Description.NONE);
    }

    protected abstract boolean matchesItem(Object item, Description mismatchDescription);
}
