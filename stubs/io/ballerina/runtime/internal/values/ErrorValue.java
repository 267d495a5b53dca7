// Stand-in for the runtime's error value: a message and an optional cause, which is another error.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;

public class ErrorValue extends BError {
    public ErrorValue(BString message) {
        this(message, null);
    }

    public ErrorValue(BString message, Object cause) {
        super(message.getValue(), (BError) cause);
    }
}
