/*
 * Serves a listener provider in three steps. validate posts the token to the introspection URL and
 * copies the answer into an IntrospectionResponse. addToCache stores that response in a cache
 * object keyed by the token. validateFromCache reads it back and drops it once exp has passed.
 * Both the cache and the client provider are passed in, and posting goes through
 * client_oauth2_provider.sendRequest, so its status and JSON rules apply here as well.
 */
package ballerina.oauth2._2;

import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Functions of listener_oauth2_provider.bal: a token checked by introspection (RFC 7662) at the
 * authorization server, and the answers kept in a cache until they or the token expire.
 */
public class listener_oauth2_provider {
    private static final BString URL = StringUtils.fromString("url");
    private static final BString TOKEN_TYPE_HINT = StringUtils.fromString("tokenTypeHint");
    private static final BString OPTIONAL_PARAMS = StringUtils.fromString("optionalParams");
    private static final BString EXP = StringUtils.fromString("exp");

    /**
     * Asks the config's introspection endpoint about the token, with the token type hint and the
     * optional parameters of the config and then of the call, as the client provider's bearer when
     * there is one. A 200 answer becomes an IntrospectionResponse, whether the token is active or
     * not; anything else is an error.
     */
    @SuppressWarnings("unchecked")
    public static Object validate(Strand strand, BString token, MapValue config, Object clientProvider,
                                  Object optionalParams) {
        Map<String, Object> form = new LinkedHashMap<>();
        // The token is the one field always sent, and it comes first in the body.
        form.put("token", token);
        Object tokenTypeHint = config.get(TOKEN_TYPE_HINT);
        if (tokenTypeHint != null) {
            form.put("token_type_hint", tokenTypeHint);
        }
        // Config parameters are added before the call's, so a call parameter with the same name
        // replaces the config's. Either set can also replace token or token_type_hint.
        for (Object params : new Object[]{config.get(OPTIONAL_PARAMS), optionalParams}) {
            if (params != null) {
                ((MapValue<?, ?>) params).forEach((name, paramValue) -> form.put(name.toString(), paramValue));
            }
        }
        String authorization = null;
        if (clientProvider != null) {
            // Getting the bearer token may itself contact the token endpoint; if that returns an
            // error, the error is returned and introspection is never attempted.
            Object accessToken = ((BObject) clientProvider).call(strand, "generateToken", new Object[0]);
            if (accessToken instanceof BError) {
                return accessToken;
            }
            // The cast assumes that any non-error result of generateToken is a string value.
            authorization = "Bearer " + ((BString) accessToken).getValue();
        }
        Object answer = client_oauth2_provider.sendRequest(strand, (BString) config.get(URL), form, authorization);
        if (answer instanceof BError) {
            return answer;
        }
        // The response starts empty, because its typedesc has no initialiser, and is then filled
        // member by member.
        MapValue<BString, Object> response = (MapValue<BString, Object>) $_init.$typedesce$IntrospectionResponse
                .instantiate(strand, new BMapInitialValueEntry[0]);
        for (Map.Entry<?, ?> member : ((MapValue<?, ?>) answer).entrySet()) {
            String name = member.getKey().toString();
            // Only client_id and token_type are renamed; every other member, such as active or
            // exp, keeps its JSON name. For example, active true and client_id c become active
            // true and clientId c.
            name = name.equals("client_id") ? "clientId" : name.equals("token_type") ? "tokenType" : name;
            response.put(StringUtils.fromString(name), member.getValue());
        }
        return response;
    }

    /**
     * Caches the response under the token until the token's exp, or for defaultTokenExpTime
     * seconds when the response has no exp.
     */
    public static Object addToCache(Strand strand, BObject cache, BString token, MapValue response,
                                    DecimalValue defaultTokenExpTime) {
        Object exp = response.get(EXP);
        // For example, exp 1000 at time 940 gives a max age of 60 seconds. An exp that has already
        // passed gives zero or a negative age, which is handed to put unchanged.
        DecimalValue maxAge = exp == null ? defaultTokenExpTime
                : new DecimalValue(BigDecimal.valueOf(TypeChecker.anyToInt(exp) - now(strand)));
        return cache.call(strand, "put", new Object[]{token, response, maxAge});
    }

    /**
     * The cached response for the token, or nil when there is none or its exp has passed; such a
     * response is dropped from the cache.
     */
    public static Object validateFromCache(Strand strand, BObject cache, BString token) {
        Object cached = cache.call(strand, "get", new Object[]{token});
        // A cache miss is expected to come back as an error, which this code treats as no entry.
        if (cached instanceof BError) {
            return null;
        }
        Object exp = ((MapValue) cached).get(EXP);
        // An entry counts as stale at exp itself, not only after it: with exp 1000, a check at
        // time 1000 already invalidates it.
        if (exp != null && now(strand) >= TypeChecker.anyToInt(exp)) {
            cache.call(strand, "invalidate", new Object[]{token});
            return null;
        }
        return cached;
    }

    // The current time in seconds since the epoch.
    private static long now(Strand strand) {
        // The seconds are read from index 0 of utcNow's result, and the precision argument comes
        // from utcNow's own default.
        return TypeChecker.anyToInt(time_apis.utcNow(strand, time_apis.$utcNow_precision(strand)).getRefValue(0L));
    }
}
