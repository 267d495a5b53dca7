/*
 * Tests the TokenCache object alone. A new cache holds empty tokens and counts as expired. update
 * stores the tokens and sets the expiry in epoch seconds to either expires_in or the default
 * lifetime, minus the clock skew. update also keeps the old refresh token when none is given.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_string_constants_0;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import org.junit.jupiter.api.Test;

import java.time.Instant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TokenCacheTest {
    final Strand strand = new Strand();

    @Test
    void newCacheIsEmptyAndExpiredAndUpdateSetsTheExpiry() {
        BObject cache = new $value$TokenCache($_init.$type$TokenCache);
        cache.call(strand, "$init$", new Object[0]);
        // An empty cache returns empty strings, not nil.
        assertEquals(StringUtils.fromString(""), cache.call(strand, "getAccessToken", new Object[0]));
        assertEquals(StringUtils.fromString(""), cache.call(strand, "getRefreshToken", new Object[0]));
        assertEquals(true, cache.call(strand, "isAccessTokenExpired", new Object[0]));

        long before = Instant.now().getEpochSecond();
        // The arguments are access token, refresh token, expires_in, default lifetime and clock
        // skew, so the expiry is now + 100 - 10 = now + 90.
        cache.call(strand, "update", new Object[]{StringUtils.fromString("a1"), StringUtils.fromString("r1"), 100L,
                new DecimalValue("3600"), new DecimalValue("10")});
        assertExpiresIn(cache, before, 90);
        assertEquals(false, cache.call(strand, "isAccessTokenExpired", new Object[0]));

        // Without expires_in the default lifetime counts; without a refresh token the old one stays.
        before = Instant.now().getEpochSecond();
        // With no expires_in the expiry is 3600 - 10 = 3590 seconds ahead.
        cache.call(strand, "update", new Object[]{StringUtils.fromString("a2"), null, null,
                new DecimalValue("3600"), new DecimalValue("10")});
        assertExpiresIn(cache, before, 3590);
        assertEquals(StringUtils.fromString("a2"), cache.call(strand, "getAccessToken", new Object[0]));
        assertEquals(StringUtils.fromString("r1"), cache.call(strand, "getRefreshToken", new Object[0]));
    }

    // The expiry is the given number of seconds after a time between before and now.
    void assertExpiresIn(BObject cache, long before, long seconds) {
        // The field under $bString13 holds the expiry as a Long count of epoch seconds.
        long expTime = (Long) cache.get($_string_constants_0.$bString13);
        // update reads the clock between before and this check, so the expiry can only lie in that
        // window plus the given seconds.
        assertTrue(expTime >= before + seconds && expTime <= Instant.now().getEpochSecond() + seconds, "expTime " + expTime);
    }
}
