// Stand-in for the runtime's function value: a Java function that takes the strand and the
// arguments in one array.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;

import java.util.function.Function;

public class FPValue {
    private final Function<Object[], Object> function;

    public FPValue(Function<Object[], Object> function, Type type, String name, boolean isConcurrent) {
        // Type, name and isConcurrent are discarded, unlike the runtime's.
        this.function = function;
    }

    public Function<Object[], Object> getFunction() {
        return function;
    }
}
