// Stand-in for a named type of the runtime: a record, object or map type, or a simple type. A record
// or object value belongs to the type it was made with.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BType implements Type {
    private final String name;

    public BType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
