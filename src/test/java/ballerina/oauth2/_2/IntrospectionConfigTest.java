/*
 * Checks the IntrospectionConfig record type without a server. A record built from only its url
 * gets its default fields filled in, and its optional cacheConfig field counts only while it is
 * present. Each call to introspectionConfig builds a fresh record, so the checks on one record do
 * not affect another.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_string_constants_0;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.KeyValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IntrospectionConfigTest {
    final Strand strand = new Strand();
    static final BString CACHE_CONFIG = $_string_constants_0.$bString20;

    @SuppressWarnings("unchecked")
    MapValue<BString, Object> introspectionConfig() {
        // Only url is given, so every other field comes from the typedesc's defaults.
        return (MapValue<BString, Object>) $_init.$typedesce$IntrospectionConfig.instantiate(strand,
                new BMapInitialValueEntry[]{new KeyValueEntry(StringUtils.fromString("url"), StringUtils.fromString("u"))});
    }

    @Test
    void typedescSetsTheDefaultsAndKeepsOptionalFieldsAbsentUntilSet() {
        MapValue<BString, Object> config = introspectionConfig();
        assertEquals(StringUtils.fromString("u"), config.get(StringUtils.fromString("url")));
        // The field under $bString0 defaults to the decimal 3600.
        assertEquals("3600", config.get($_string_constants_0.$bString0).toString());
        // The field under $bString4 defaults to an empty ClientConfiguration record.
        Object clientConfig = config.get($_string_constants_0.$bString4);
        assertTrue(TypeChecker.checkIsType(clientConfig, $_init.$type$ClientConfiguration));
        assertTrue(((MapValue<?, ?>) clientConfig).isEmpty());
        // Each record gets its own default instance, so changing one record's client config cannot
        // reach another record.
        assertNotSame(clientConfig, introspectionConfig().get($_string_constants_0.$bString4));

        assertFalse(config.containsKey(CACHE_CONFIG));
        assertNull(config.get(CACHE_CONFIG));
        // The size of 3 counts url and the two defaulted fields; the absent optional field adds
        // nothing.
        assertEquals(3, config.size());
        MapValue<BString, Object> cacheConfig = new MapValueImpl<>(new BType("CacheConfig"));
        config.put(CACHE_CONFIG, cacheConfig);
        assertTrue(config.containsKey(CACHE_CONFIG));
        // Once cacheConfig is put, it counts as a field, so the size becomes 4.
        assertEquals(4, config.size());

        assertEquals(cacheConfig, config.remove(CACHE_CONFIG));
        assertFalse(config.containsKey(CACHE_CONFIG));
        // Only the optional field can be removed. Removing the required url or the defaulted field
        // throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> config.remove(StringUtils.fromString("url")));
        assertThrows(UnsupportedOperationException.class, () -> config.remove($_string_constants_0.$bString0));
    }
}
