package org.syvotix.core;

import org.syvotix.BaseMatcher;
import org.syvotix.Description;
import org.syvotix.Matcher;

/**
 * Matcher that accepts an item equal to the expected value (arrays compared element by element).
 */
public class IsValue<T> extends BaseMatcher<T> {

    private final Object expected;

    public IsValue(T expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(Object item) {
        if (item == null || expected == null) {
            return item == expected;
        }
        if (item.getClass().isArray() && expected.getClass().isArray()) {
            return java.util.Objects.deepEquals(item, expected);
        }
        return item.equals(expected);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("is ").appendValue(expected);
    }

    public static <T> Matcher<T> isValue(T expected) {
        return new IsValue<T>(expected);
    }
}
