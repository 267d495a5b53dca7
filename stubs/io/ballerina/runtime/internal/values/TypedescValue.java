// Stand-in for the runtime's type descriptor of a record type: it makes the record's values, with
// their defaults set by the record's initialiser.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.function.BiFunction;
import java.util.function.Function;

public class TypedescValue {
    private final Type describingType;
    private final Function<TypedescValue, MapValueImpl<?, ?>> factory;
    // Null for a record type without defaults.
    private final BiFunction<Strand, MapValue, Object> initialiser;

    public TypedescValue(Type describingType, Function<TypedescValue, MapValueImpl<?, ?>> factory,
                         BiFunction<Strand, MapValue, Object> initialiser) {
        this.describingType = describingType;
        this.factory = factory;
        this.initialiser = initialiser;
    }

    public Type getDescribingType() {
        return describingType;
    }

    MapValueImpl<?, ?> newValue() {
        return factory.apply(this);
    }

    // Makes a value, sets its defaults and then the given entries, which take their place.
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValueImpl<?, ?> value = newValue();
        if (initialiser != null) {
            initialiser.apply(strand, value);
        }
        value.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return value;
    }
}
