package org.syvotix.internal;

import org.syvotix.Description;
import org.syvotix.SelfDescribing;

import java.util.Iterator;

/**
 * Wraps an iterator of plain values so that each value describes itself with appendValue.
 */
public class SelfDescribingValueIterator<T> implements Iterator<SelfDescribing> {

    private final Iterator<T> values;

    public SelfDescribingValueIterator(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public SelfDescribing next() {
        final T value = values.next();
        return new SelfDescribing() {
            @Override
            public void describeTo(Description description) {
                description.appendValue(value);
            }
        };
    }

    @Override
    public void remove() {
        values.remove();
    }
}
