package org.syvotix.core;

import org.syvotix.BaseMatcher;
import org.syvotix.Description;
import org.syvotix.Matcher;

/**
 * Matcher that accepts every item, null included.
 */
public class IsAnything<T> extends BaseMatcher<T> {

    @Override
    public boolean matches(Object item) {
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("ANYTHING");
    }

    public static Matcher<Object> anything() {
        return new IsAnything<Object>();
    }
}
