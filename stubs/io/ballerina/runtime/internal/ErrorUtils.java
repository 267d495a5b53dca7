// Stand-in for the runtime's error helpers.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {
    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("the strand was cancelled"));
    }

    // Turns a Java failure, such as a stack overflow, into an error value.
    public static ErrorValue trapError(Throwable failure) {
        return new ErrorValue(StringUtils.fromString(String.valueOf(failure)));
    }
}
