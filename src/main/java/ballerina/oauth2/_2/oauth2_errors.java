/*
 * Every error the module returns comes from this single factory, so all of them are ErrorValues
 * built from a message and a cause.
 */
package ballerina.oauth2._2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Functions of oauth2_errors.bal: the module's error values.
 */
public class oauth2_errors {
    // The module's error with the message and the cause, which is nil or another error.
    public static ErrorValue prepareError(Strand strand, BString message, Object cause) {
        return new ErrorValue(message, cause);
    }
}
