// Stand-in for the runtime's list value. It has no member that changes it, so a read-only copy may
// share it.
package io.ballerina.runtime.internal.values;

import java.util.Arrays;

public class ArrayValue {
    private final Object[] values;

    public ArrayValue(Object... values) {
        this.values = values;
    }

    public Object getRefValue(long index) {
        // Out-of-range indexes throw ArrayIndexOutOfBoundsException, not a Ballerina error.
        return values[(int) index];
    }

    public int size() {
        return values.length;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
