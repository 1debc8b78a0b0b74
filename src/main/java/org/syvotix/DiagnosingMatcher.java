/*
 * Routes both hamcrest entry points into one two-argument matches. describeMismatch reruns it with
 * the given description to collect text, while matches(Object) passes Description.NONE so no text
 * is produced.
 */
package org.syvotix;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

public abstract class DiagnosingMatcher<T> extends BaseMatcher<T> {

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        matches(item, mismatchDescription);
    }

    @Override
    public final boolean matches(Object item) {
        return matches(item, Description.NONE);
    }

    protected abstract boolean matches(Object item, Description mismatchDescription);
}
