/*
 * Holds one unnamed union, built once from fresh int and nil BType instances, which are not shared
 * with any other type here.
 */
package ballerina.oauth2._2.constants;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Unnamed union types: $unionType0 is int or nil, the return type of utcNow's precision default.
 */
public class $_union_type_constants {
    public static final Type $unionType0 = new BUnionType("int?", new BType("int"), new BType("()"));
}
