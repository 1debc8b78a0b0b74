/*
 * Checks the org.syvotix matchers: allOf over a list, is, anything, everyItem and a TypedMatcher
 * subclass, together with the texts they give for descriptions and mismatches.
 */
package org.syvotix;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MatchersTest {

    /** A typed matcher as a caller writes one: matchesSafely sees only items of its type. */
    private static class ShortWord extends TypedMatcher<String> {
        @Override
        protected boolean matchesSafely(String item) {
            // Fewer than five characters: "gum" passes and "enamel" fails.
            return item.length() < 5;
        }

        @Override
        public void describeTo(Description description) {
            description.appendText("a short word");
        }
    }

    @Test
    public void matchersMatchAndDescribeTheirMismatch() {
        List<Matcher<? super String>> both = Arrays.asList(Matchers.anything(), Matchers.is("tooth"));
        Matcher<String> tooth = Matchers.allOf(both);
        assertTrue(tooth.matches("tooth"));
        // allOf needs every part to match, and "gum" fails the is("tooth") part.
        assertFalse(tooth.matches("gum"));
        // The description joins the parts with "and" inside parentheses.
        assertEquals("(ANYTHING and is \"tooth\")", StringDescription.toString(tooth));
        StringDescription mismatch = new StringDescription();
        tooth.describeMismatch("gum", mismatch);
        // The mismatch names only the failing matcher, followed by the value it saw.
        assertEquals("is \"tooth\" was \"gum\"", mismatch.toString());

        Matcher<Iterable<String>> shortWords = Matchers.everyItem(new ShortWord());
        assertTrue(shortWords.matches(Arrays.asList("gum", "lip")));
        assertFalse(shortWords.matches(Arrays.asList("gum", "enamel")));
        // An Integer is not a String, so TypedMatcher rejects it before matchesSafely runs.
        assertFalse(new ShortWord().matches(5));
        mismatch = new StringDescription();
        new ShortWord().describeMismatch(5, mismatch);
        // The mismatch for a wrong type names the item's class and then its value.
        assertEquals("was a java.lang.Integer (<5>)", mismatch.toString());
        // Arrays print as a bracketed list, with a long shown with an L suffix and a float with an
        // F suffix.
        assertEquals("[<1>, <2L>, <1.5F>]", new StringDescription().appendValue(new Object[]{1, 2L, 1.5f}).toString());
    }
}
