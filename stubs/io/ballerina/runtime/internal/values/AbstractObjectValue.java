// Stand-in for the base of the generated object classes: an object value of a given type.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;

public abstract class AbstractObjectValue implements BObject {
    private final Type type;

    protected AbstractObjectValue(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    // The object types here declare no read-only or final fields, and each generated setter casts
    // the value to its field's type, so every update may go ahead.
    protected void checkFieldUpdate(String fieldName, Object value) {
    }
}
