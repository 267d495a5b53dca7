// Stand-in for the runtime's string helpers: makes string values that are equal and hashed by
// their text, so they serve as map keys.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

public class StringUtils {
    public static BString fromString(String value) {
        // A null text gives a value holding null, where the runtime returns null.
        return new StringValue(value);
    }

    private record StringValue(String value) implements BString {
        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
