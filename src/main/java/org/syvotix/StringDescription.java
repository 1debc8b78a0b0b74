/*
 * Backs BaseDescription with an Appendable, a new StringBuilder by default, so toString returns
 * everything written so far. The static toString and asString each describe one SelfDescribing
 * object into a fresh instance.
 */
package org.syvotix;

import org.hamcrest.SelfDescribing;

import java.io.IOException;

public class StringDescription extends org.syvotix.BaseDescription {

    public static String toString(SelfDescribing self_describing) {
            return new StringDescription().appendDescriptionOf(self_describing).toString();
        }

    public static String asString(SelfDescribing self_describing) {
        return toString(self_describing);
    }

    private final Appendable appendable;

    public StringDescription() {
        this(new StringBuilder());
    }

    public StringDescription(Appendable appendable){
        this.appendable = appendable;
    }

    @Override
    protected void appendChar(char c) {
        try {
            appendable.append(c);
        }
        catch (IOException e) {
            // Appendable declares IOException, and it is rethrown unchecked because the
            // Description methods cannot throw checked exceptions.
            throw new RuntimeException("Could not write description", e);
        }
    }

    /**
     * Overrides the per-character default to hand the whole string over in one call.
     */
    @Override
    protected void append(String value) {
        try {
            appendable.append(value);
        }
        catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public String toString()
    {
        return appendable.toString();
    }
}
