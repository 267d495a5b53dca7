/*
 * Stores a record value of introspection settings as a map whose six known fields live in Java
 * fields instead of the underlying map, with a presence flag for each of the three optional ones.
 * Every map operation first switches on the key's string, handles the known fields directly and
 * falls back to MapValueImpl for any other key. The static init function fills default values, and
 * $init runs it on an instance. Keys are expected to be BString values; any other key type fails
 * the casts.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_string_constants_0;
import ballerina.oauth2._2.frames.$frame$IntrospectionConfig$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$IntrospectionConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * url, defaultTokenExpTime and clientConfig have no presence flag and always count as present.
     */
    BString url;
    BString tokenTypeHint;
    /**
     * Each presence flag is set by every put of its field, including a put of null, and cleared
     * only by remove.
     */
    boolean $tokenTypeHint$isPresent;
    MapValue optionalParams;
    boolean $optionalParams$isPresent;
    MapValue cacheConfig;
    boolean $cacheConfig$isPresent;
    io.ballerina.runtime.internal.values.DecimalValue defaultTokenExpTime;
    MapValue clientConfig;
    /**
     * Fills default values on a fresh instance and returns null. The frame save and restore follow
     * the same resumable pattern as the other methods, but no step here checks for a yield.
     */
    public static Object IntrospectionConfig$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue self) {
        Object result = null;
        BString fieldName = null;
        int state = 0;
        boolean resume = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($ballerina_strand.resumeIndex <= 0) {
            invocation = $ballerina_strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand yielded
            $ballerina_strand.resumeIndex--;
            $frame$IntrospectionConfig$gen$$0046$0060init$0062 frame = ($frame$IntrospectionConfig$gen$$0046$0060init$0062) $ballerina_strand.frames.pop();
            result = frame._1;
            self = frame.$__self;
            fieldName = frame._5;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (resume) {
            resume = false;
            switch (state) {
                case 0:
                    // Default values of the record fields
                    self.populateInitialValue($_string_constants_0.$bString0, new io.ballerina.runtime.internal.values.DecimalValue("3600"));
                    // The ClientConfiguration record is instantiated from its typedesc with an
                    // empty entry list, and the default under $bString0 is the decimal 3600.
                    self.populateInitialValue($_string_constants_0.$bString4, $_init.$typedesce$ClientConfiguration.instantiate($ballerina_strand, new BMapInitialValueEntry[]{}));
                    result = null;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    {
                        $frame$IntrospectionConfig$gen$$0046$0060init$0062 frame = new $frame$IntrospectionConfig$gen$$0046$0060init$0062();
                        frame._1 = result;
                        frame.$__self = self;
                        frame._5 = fieldName;
                        frame.state = state;
                        frame.functionInvocation = invocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        $ballerina_strand.frames.push(frame);
                        $ballerina_strand.resumeIndex++;
                        continue;
                    }
            }
            return result;
        }
        return result;
    }
    @Override public V get(Object key) {
        // The key is cast to BString, so any other key type throws a ClassCastException.
        return (V)get(((io.ballerina.runtime.api.values.BString)key).getValue(), key);
    }
    /**
     * Required fields are returned as stored, null if never set; an absent optional field gives
     * null. Any other name is looked up in the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "clientConfig":
            {
                return clientConfig;
            }
            case "tokenTypeHint":
            {
                if (!$tokenTypeHint$isPresent) return null;
                return tokenTypeHint;
            }
            case "optionalParams":
            {
                if (!$optionalParams$isPresent) return null;
                return optionalParams;
            }
            case "url":
            {
                return url;
            }
            case "cacheConfig":
            {
                if (!$cacheConfig$isPresent) return null;
                return cacheConfig;
            }
            case "defaultTokenExpTime":
            {
                return defaultTokenExpTime;
            }
        }
        return super.get(key);
    }
    @Override protected V putValue(K key, V value) {
        return (V)putValue(((io.ballerina.runtime.api.values.BString)key).getValue(), key, value);
    }
    /**
     * Returns the previous value, which is null for an absent optional field. Keys outside the six
     * go to the inherited map, so the known fields never appear in its storage.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "clientConfig":
            {
                MapValue oldValue = clientConfig;
                clientConfig = (MapValue) value;
                return oldValue;
            }
            case "tokenTypeHint":
            {
                BString oldValue = tokenTypeHint;
                tokenTypeHint = (BString) value;
                // The flag marks the field present even when the value put is null.
                $tokenTypeHint$isPresent = true;
                return oldValue;
            }
            case "optionalParams":
            {
                MapValue oldValue = optionalParams;
                optionalParams = (MapValue) value;
                $optionalParams$isPresent = true;
                return oldValue;
            }
            case "url":
            {
                BString oldValue = url;
                url = (BString) value;
                return oldValue;
            }
            case "cacheConfig":
            {
                MapValue oldValue = cacheConfig;
                cacheConfig = (MapValue) value;
                $cacheConfig$isPresent = true;
                return oldValue;
            }
            case "defaultTokenExpTime":
            {
                io.ballerina.runtime.internal.values.DecimalValue oldValue = defaultTokenExpTime;
                // The value is converted with TypeChecker.anyToDecimal instead of being cast, so
                // any value it accepts is stored as a decimal.
                defaultTokenExpTime = TypeChecker.anyToDecimal(value);
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }
    @Override public Set<Map.Entry<K,V>> entrySet() {
        // A LinkedHashSet keeps insertion order: url, the present optional fields,
        // defaultTokenExpTime, clientConfig, then the inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new java.util.AbstractMap.SimpleEntry(
                         io.ballerina.runtime.api.utils.StringUtils.fromString("url"),
                         url));
        if ($tokenTypeHint$isPresent) {
            entrySet.add(new java.util.AbstractMap.SimpleEntry(
                             io.ballerina.runtime.api.utils.StringUtils.fromString("tokenTypeHint"),
                             tokenTypeHint));
        }
        if ($optionalParams$isPresent) {
            entrySet.add(new java.util.AbstractMap.SimpleEntry(
                             io.ballerina.runtime.api.utils.StringUtils.fromString("optionalParams"),
                             optionalParams));
        }
        if ($cacheConfig$isPresent) {
            entrySet.add(new java.util.AbstractMap.SimpleEntry(
                             io.ballerina.runtime.api.utils.StringUtils.fromString("cacheConfig"),
                             cacheConfig));
        }
        entrySet.add(new java.util.AbstractMap.SimpleEntry(
                         io.ballerina.runtime.api.utils.StringUtils.fromString("defaultTokenExpTime"),
                         defaultTokenExpTime));
        entrySet.add(new java.util.AbstractMap.SimpleEntry(
                         io.ballerina.runtime.api.utils.StringUtils.fromString("clientConfig"),
                         clientConfig));
    }
    @Override public boolean containsKey(Object key) {
        return containsKey(((io.ballerina.runtime.api.values.BString)key).getValue(), key);
    }
    /**
     * Required fields always report true, even before any value is put; optional fields report
     * their flag.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "clientConfig":
            {
                return true;
            }
            case "tokenTypeHint":
            {
                return $tokenTypeHint$isPresent;
            }
            case "optionalParams":
            {
                return $optionalParams$isPresent;
            }
            case "url":
            {
                return true;
            }
            case "cacheConfig":
            {
                return $cacheConfig$isPresent;
            }
            case "defaultTokenExpTime":
            {
                return true;
            }
        }
        return super.containsKey(key);
    }
    @Override public Collection<V> values() {
        // Values come in the same order as entrySet, known fields first and inherited values
        // after.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }
    private void values(Collection values) {
        values.add(url);
        if ($tokenTypeHint$isPresent) {
            values.add(tokenTypeHint);
        }
        if ($optionalParams$isPresent) {
            values.add(optionalParams);
        }
        if ($cacheConfig$isPresent) {
            values.add(cacheConfig);
        }
        values.add(defaultTokenExpTime);
        values.add(clientConfig);
    }
    @Override public int size() {
        // super.size counts only the extra keys, because putValue keeps the six known fields out
        // of the inherited map. For example, with tokenTypeHint present and two extra keys the
        // size is 2 + 1 + 3 = 6.
        int size = super.size();
        if ($tokenTypeHint$isPresent) {
            size += 1;
        }
        if ($optionalParams$isPresent) {
            size += 1;
        }
        if ($cacheConfig$isPresent) {
            size += 1;
        }
        // The three required fields are always counted.
        size += 3;
        return size;
    }
    /**
     * Clearing would have to drop required fields, which remove also refuses.
     */
    @Override public void clear() {
        // Clear operation is not allowed
        throw new UnsupportedOperationException();
    }
    @Override public V remove(Object key) {
        // Getting key value as a string value
        String fieldName = ((io.ballerina.runtime.api.values.BString)key).getValue();
        // Validate field remove
        super.validateFreezeStatus();
        // Freeze status is checked before dispatch, so on a frozen value the call throws before
        // any flag or field changes.
        return (V)remove(fieldName, key);
    }
    /**
     * Required fields throw UnsupportedOperationException. An optional field has its flag cleared
     * and its value nulled, and the old value is returned, null if it was already absent.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "clientConfig":
            {
                throw new UnsupportedOperationException();
            }
            case "tokenTypeHint":
            {
                $tokenTypeHint$isPresent = false;
                BString oldValue = tokenTypeHint;
                tokenTypeHint = null;
                return oldValue;
            }
            case "optionalParams":
            {
                $optionalParams$isPresent = false;
                MapValue oldValue = optionalParams;
                optionalParams = null;
                return oldValue;
            }
            case "url":
            {
                throw new UnsupportedOperationException();
            }
            case "cacheConfig":
            {
                $cacheConfig$isPresent = false;
                MapValue oldValue = cacheConfig;
                cacheConfig = null;
                return oldValue;
            }
            case "defaultTokenExpTime":
            {
                throw new UnsupportedOperationException();
            }
        }
        return super.remove(key);
    }
    /**
     * Builds a BString array in the same order as entrySet; a key already added is not added twice
     * by the set.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return ((K[])keys.toArray(new io.ballerina.runtime.api.values.BString[keys.size()]));
    }
    private void getKeys(LinkedHashSet keys) {
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("url"));
        if ($tokenTypeHint$isPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("tokenTypeHint"));
        }
        if ($optionalParams$isPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("optionalParams"));
        }
        if ($cacheConfig$isPresent) {
            keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("cacheConfig"));
        }
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("defaultTokenExpTime"));
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("clientConfig"));
    }
    @Override protected void populateInitialValues(BMapInitialValueEntry[] bRefValues) {
        super.populateInitialValues(bRefValues);
    }
    /**
     * Constructing an instance sets no field: flags start false and required fields null until
     * values are put or $init runs.
     */
    public $value$IntrospectionConfig(TypedescValue type) {
        super(type);
    }
    public $value$IntrospectionConfig(Type type) {
        super(type);
    }
    /**
     * Runs the init function on self and discards its null result.
     */
    public static void $init(Strand $ballerina_strand, MapValue self) {
        IntrospectionConfig$gen$$0046$0060init$0062($ballerina_strand, self);
    }
}
