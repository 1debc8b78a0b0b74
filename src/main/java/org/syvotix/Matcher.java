package org.syvotix;

/**
 * Tests whether an item meets a condition, and describes the condition and a failed item.
 */
public interface Matcher<T> extends SelfDescribing {

    boolean matches(Object item);

    void describeMismatch(Object item, Description mismatchDescription);
}
