// Stand-in for the cache module's Cache object: values kept by key, each with a max age in seconds
// after which it is gone. The capacity and eviction settings of the cache config are not applied.
package ballerina.cache._3;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class $value$Cache extends AbstractObjectValue {
    private final Map<Object, Entry> entries = new ConcurrentHashMap<>();

    public $value$Cache(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "$init$":
                return null;
            case "hasKey":
                return lookup(args[0]) != null;
            case "get":
                Entry entry = lookup(args[0]);
                return entry != null ? entry.value : new ErrorValue(StringUtils.fromString("Cache entry not found: " + args[0]));
            case "put":
                // A negative max age gives an expiry already past, so the entry is gone at its
                // next lookup; in the cache module a max age of -1 means the entry is not removed
                // for its age.
                BigDecimal maxAgeMillis = ((DecimalValue) args[2]).value().movePointRight(3);
                entries.put(args[0], new Entry(args[1], System.currentTimeMillis() + maxAgeMillis.longValue()));
                return null;
            case "invalidate":
                entries.remove(args[0]);
                return null;
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    // The entry under the key, or null when there is none or it is past its max age.
    private Entry lookup(Object key) {
        Entry entry = entries.get(key);
        if (entry != null && System.currentTimeMillis() >= entry.expiresAtMillis) {
            entries.remove(key, entry);
            return null;
        }
        return entry;
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    private record Entry(Object value, long expiresAtMillis) {
    }
}
