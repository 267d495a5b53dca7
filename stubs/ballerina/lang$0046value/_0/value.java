// Stand-in for the language's value module: read-only clones, and JSON text read into values
// (parsed by Gson).
package ballerina.lang$0046value._0;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;

public class value {
    private static final BType JSON_MAP = new BType("map<json>");

    // A frozen deep copy: each map is copied into a map of its own type and class. Strings,
    // numbers, booleans and lists cannot change, so they are shared.
    public static Object cloneReadOnly(Strand strand, Object value) {
        if (!(value instanceof MapValueImpl<?, ?> map)) {
            return value;
        }
        @SuppressWarnings("unchecked")
        MapValueImpl<Object, Object> copy = (MapValueImpl<Object, Object>) map.newEmpty();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Only maps are copied here: a list inside stays the same writable list, whereas the
            // language's cloneReadOnly also freezes a copy of each list.
            copy.put(entry.getKey(), cloneReadOnly(strand, entry.getValue()));
        }
        copy.freezeDirect();
        return copy;
    }

    // Objects become maps with string keys, whole numbers ints and other numbers decimals; text
    // that is not JSON gives an error.
    public static Object fromJsonString(Strand strand, BString text) {
        try {
            return toValue(JsonParser.parseString(text.getValue()));
        } catch (JsonParseException invalid) {
            return new ErrorValue(StringUtils.fromString("invalid JSON: " + invalid.getMessage()));
        }
    }

    private static Object toValue(JsonElement json) {
        if (json.isJsonObject()) {
            MapValueImpl<BString, Object> map = new MapValueImpl<>(JSON_MAP);
            json.getAsJsonObject().entrySet().forEach(member ->
                    map.put(StringUtils.fromString(member.getKey()), toValue(member.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            return new ArrayValue(json.getAsJsonArray().asList().stream().map(value::toValue).toArray());
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return StringUtils.fromString(primitive.getAsString());
        }
        String number = primitive.getAsString();
        return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : new DecimalValue(number);
    }
}
