package org.syvotix.core;

import org.syvotix.Description;
import org.syvotix.Matcher;
import org.syvotix.TypedDiagnosingMatcher;

/**
 * Matcher that accepts an Iterable whose every item meets the item matcher.
 */
public class Every<T> extends TypedDiagnosingMatcher<Iterable<T>> {

    private final Matcher<? super T> matcher;

    public Every(Matcher<? super T> matcher) {
        this.matcher = matcher;
    }

    @Override
    protected boolean matchesValue(Iterable<T> collection, Description mismatchDescription) {
        for (T t : collection) {
            if (!matcher.matches(t)) {
                mismatchDescription.appendText("an item ");
                matcher.describeMismatch(t, mismatchDescription);
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("every item is ").appendDescriptionOf(matcher);
    }

    public static <U> Matcher<Iterable<U>> everyItem(Matcher<U> itemMatcher) {
        return new Every<U>(itemMatcher);
    }
}
