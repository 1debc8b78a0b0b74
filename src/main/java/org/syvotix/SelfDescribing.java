package org.syvotix;

/**
 * Something that can write a description of itself into a Description.
 */
public interface SelfDescribing {

    void describeTo(Description description);
}
