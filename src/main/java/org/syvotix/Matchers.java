package org.syvotix;

/**
 * Static entry points that delegate to the org.syvotix.core factories, so callers need only this
 * one class.
 */
public class Matchers {

    public static Matcher<Object> anything() {
        return org.syvotix.core.IsAnything.anything();
    }

    public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers){
        return org.syvotix.core.AllOf.allOf(matchers);
    }

    public static <T> Matcher<T> isValue(T expected){
        return org.syvotix.core.IsValue.isValue(expected);
    }

    public static <U> Matcher<Iterable<U>> everyItem(Matcher<U> itemMatcher){
        return org.syvotix.core.Every.everyItem(itemMatcher);
    }
}
