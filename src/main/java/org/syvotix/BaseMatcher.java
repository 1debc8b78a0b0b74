package org.syvotix;

/**
 * Base for matchers: the default mismatch text is "was <item>", and toString gives the
 * matcher's own description.
 */
public abstract class BaseMatcher<T> implements Matcher<T> {

    @Override
    public void describeMismatch(Object item, Description description) {
        description.appendText("was ").appendValue(item);
    }

    @Override
    public String toString() {
        return StringDescription.toDescriptionString(this);
    }
}
