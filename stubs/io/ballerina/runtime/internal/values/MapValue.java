// Stand-in for the runtime's map value, as the generated record classes use it.
package io.ballerina.runtime.internal.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V> {
    // Sets a value while the map is made, before it can be read-only.
    void populateInitialValue(K key, V value);
}
