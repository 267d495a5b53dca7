// Stand-in for the cache module's init data: its Cache object type.
package ballerina.cache._3;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BType;

public class $_init {
    public static final Type $type$Cache = new BType("Cache");
}
