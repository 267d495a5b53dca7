// Stand-in for a union type: a value belongs to it when it belongs to one of its members.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BUnionType extends BType {
    private final Type[] memberTypes;

    public BUnionType(String name, Type... memberTypes) {
        super(name);
        this.memberTypes = memberTypes;
    }

    public Type[] getMemberTypes() {
        return memberTypes;
    }
}
