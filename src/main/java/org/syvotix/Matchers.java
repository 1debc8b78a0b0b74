package org.syvotix;

import org.hamcrest.Matcher;

/**
 * Static entry points that delegate to the org.hamcrest.core factories, so callers need only this
 * one class.
 */
public class Matchers {

    public static Matcher<Object> anything() {
        return org.hamcrest.core.IsAnything.anything();
    }

    public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers){
        return org.hamcrest.core.AllOf.allOf(matchers);
    }

    public static <T> Matcher<T> is(T expected){
        return org.hamcrest.core.Is.is(expected);
    }

    public static <U> Matcher<Iterable<U>> everyItem(Matcher<U> itemMatcher){
        return org.hamcrest.core.Every.everyItem(itemMatcher);
    }
}
