package org.syvotix.core;

import org.syvotix.Description;
import org.syvotix.DiagnosingMatcher;
import org.syvotix.Matcher;

/**
 * Matcher that accepts an item only if every given matcher does; the mismatch names the first
 * matcher that failed.
 */
public class AllOf<T> extends DiagnosingMatcher<T> {

    private final Iterable<Matcher<? super T>> matchers;

    public AllOf(Iterable<Matcher<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    protected boolean matchesItem(Object item, Description mismatchDescription) {
        for (Matcher<? super T> matcher : matchers) {
            if (!matcher.matches(item)) {
                mismatchDescription.appendDescriptionOf(matcher).appendText(" ");
                matcher.describeMismatch(item, mismatchDescription);
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendList("(", " and ", ")", matchers);
    }

    public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers) {
        return new AllOf<T>(matchers);
    }
}
