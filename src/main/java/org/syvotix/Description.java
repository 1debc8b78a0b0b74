package org.syvotix;

/**
 * Text sink that matchers write their descriptions and mismatch reports into; every append
 * returns the description so calls can be chained. NONE discards everything.
 */
public interface Description {

    Description NONE = new NullDescription();

    Description appendText(String text);

    Description appendDescriptionOf(SelfDescribing value);

    Description appendValue(Object value);

    Description appendList(String start, String separator, String end,
                           Iterable<? extends SelfDescribing> values);

    /**
     * Description that drops all text, for checks that only need the boolean result.
     */
    final class NullDescription implements Description {

        @Override
        public Description appendText(String text) {
            return this;
        }

        @Override
        public Description appendDescriptionOf(SelfDescribing value) {
            return this;
        }

        @Override
        public Description appendValue(Object value) {
            return this;
        }

        @Override
        public Description appendList(String start, String separator, String end,
                                      Iterable<? extends SelfDescribing> values) {
            return this;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
