// Stand-in for the time module's init data. The module declares no annotations here, so its
// annotation data is empty.
package ballerina.time._2;

import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $_init {
    public static final MapValue $annotation_data = new MapValueImpl<>(new BType("map<any>"));
}
