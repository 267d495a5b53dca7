// Stand-in for the runtime's annotation helpers. The modules here declare no annotations on the
// functions they hand out, so there is nothing to attach to a function value.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

public class AnnotationUtils {
    /**
     * Does nothing, whereas the runtime's version attaches the annotations to the function.
     */
    public static void processFPValueAnnotations(FPValue function, MapValue annotationData, String name) {
    }
}
