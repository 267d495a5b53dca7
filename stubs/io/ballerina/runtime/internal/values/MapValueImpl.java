// Stand-in for the runtime's map value: an ordered map of a given type. Every put goes through
// putValue, which a generated record class overrides for its declared fields. A read-only map
// refuses changes.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;

import java.util.LinkedHashMap;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    // The typedesc this record was made from, if any, so a copy is made of the same class.
    private final TypedescValue typedesc;
    private boolean frozen;

    public MapValueImpl(Type type) {
        this.type = type;
        this.typedesc = null;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this.type = typedesc.getDescribingType();
        this.typedesc = typedesc;
    }

    public Type getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    @SuppressWarnings("unchecked")
    protected void populateInitialValues(BMapInitialValueEntry[] entries) {
        for (BMapInitialValueEntry entry : entries) {
            KeyValueEntry keyValue = (KeyValueEntry) entry;
            populateInitialValue((K) keyValue.key(), (V) keyValue.value());
        }
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw new ErrorValue(StringUtils.fromString("cannot update a read-only value of type " + type));
        }
    }

    public void freezeDirect() {
        // Only this map is frozen, whereas the runtime's freezeDirect also freezes the values it
        // holds.
        frozen = true;
    }

    // A new, empty and changeable map of the same type and class.
    @SuppressWarnings("unchecked")
    public MapValueImpl<K, V> newEmpty() {
        return typedesc == null ? new MapValueImpl<>(type) : (MapValueImpl<K, V>) typedesc.newValue();
    }
}
