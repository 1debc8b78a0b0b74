/*
 * Implements hamcrest's Description by reducing all text, values and lists to single characters
 * passed to the abstract appendChar, so a subclass only chooses where characters go. appendValue
 * formats values by type: strings and characters are quoted and escaped, arrays become bracketed
 * lists, and other values appear in angle brackets. List methods pass through appendIterator,
 * which wraps raw values as self-describing ones, and then appendItems, which writes start, the
 * separated items and end.
 */
package org.syvotix;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

import java.util.Arrays;
import java.util.Iterator;

public abstract class BaseDescription implements Description {

    private <T> Description appendIterator(String start, String separator, String end, Iterator<T> i)
    {
        return appendItems(start, separator, end, new org.hamcrest.internal.SelfDescribingValueIterator<T>(i));
    }

    private String safeToString(Object object)
    {
        try {
            return String.valueOf(object);
        }
        catch (Exception e) {
            // If toString throws, falls back to the class name, "@" and the hex hash code, so a
            // failing toString does not abort the description.
            return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
        }
    }

    private Description appendItems(String start, String separator, String end,
                         Iterator<? extends SelfDescribing> i)
    {
        // The separator goes before every item except the first, so items a and b with ", " give
        // start + "a, b" + end; an empty iterator gives just start and end.
        boolean separate = false;
        append(start);

        while (i.hasNext()) {
            if (separate) {
                append(separator);
            }
            appendDescriptionOf(i.next());
            separate = true;
        }

        append(end);
        return this;
    }

    /**
     * Only double quote, tab, carriage return and newline become backslash sequences; every other
     * character, backslash included, is written unchanged.
     */
    private void appendEscapedChar(char ch)
    {
        switch (ch) {
            case '"':
                append("\\\"");
                break;

            case '\t':
                append("\\t");
                break;

            case '\r':
                append("\\r");
                break;

            case '\n':
                append("\\n");
                break;

            default:
                appendChar(ch);
        }
    }

    private void appendQuotedString(String s)
    {
        appendChar('"');

        for (int i = 0; i < s.length(); i += 1) {
            appendEscapedChar(s.charAt(i));
        }
        appendChar('"');
    }

    @Override
    public Description appendValue(Object value)
    {
        if (value == null) {
            append("null");
        } else if (value instanceof String) {
            String s = (String) value;
            appendQuotedString(s);
        } else if (value instanceof Character) {
            appendChar('"');
            appendEscapedChar((Character) value);
            appendChar('"');
        } else if (value instanceof Short) {
            appendChar('<');
            append(safeToString(value));
            append("s>");
        } else if (value instanceof Long) {
            appendChar('<');
            append(safeToString(value));
            append("L>");
        } else if (value instanceof Float) {
            appendChar('<');
            append(safeToString(value));
            append("F>");
        } else if (value.getClass().isArray()) {
            appendIterator("[", ", ", "]", new org.hamcrest.internal.ArrayIterator(value));
        } else {
            appendChar('<');
            append(safeToString(value));
            appendChar('>');
        }
        return this;
    }

    @Override
    public Description appendText(String string)
    {
        append(string);
        return this;
    }

    @Override
    public <T> Description appendValueList(String start, String separator, String end, T... values)
    {
        return appendValueList(start, separator, end, Arrays.asList(values));
    }

    @Override
    public <T> Description appendValueList(String start, String separator, String end, Iterable<T> values)
    {
        return appendIterator(start, separator, end, values.iterator());
    }

    @Override
    public Description appendList(String start, String separator, String end,
                                Iterable<? extends SelfDescribing> values)
    {
        return appendItems(start, separator, end, values.iterator());
    }

    @Override
    public Description appendDescriptionOf(SelfDescribing self_describing)
    {
        self_describing.describeTo(this);
        return this;
    }

    /**
     * The default writes one character at a time through appendChar; subclasses may override it to
     * write in bulk.
     */
    protected void append(String str)
    {
        for (int i = 0; i < str.length(); i += 1) {
            appendChar(str.charAt(i));
        }
    }

    protected abstract void appendChar(char c);
}
