/*
 * Tests the listener-side provider, which checks a token by posting it to the mock server's
 * introspection endpoint. That request carries a bearer token from a client provider built from
 * the config's client auth. introspectionConfig assembles the record, listenerProvider constructs
 * the object and runs $init$, and authorize calls the method under test. Building a provider with
 * client-credentials auth sends its own token request, which each test takes before it checks the
 * introspection request. authorize returns its failures as BError values instead of throwing them.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_string_constants_0;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;

import java.time.Instant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListenerOAuth2ProviderTest extends AuthorizationServerTest {

    // An introspection config for the server's default issuer, with more fields.
    MapValue<BString, Object> introspectionConfig(String path, Object auth, Object... moreNamesAndValues) {
        // url and the client configuration are put after the extra pairs, so they override any
        // pair with the same name.
        MapValue<BString, Object> config = record($_init.$typedesce$IntrospectionConfig, moreNamesAndValues);
        config.put(string("url"), string(url(path)));
        // With auth null the introspection request carries no client credentials, and the last
        // test shows the server then answers 401.
        config.put($_string_constants_0.$bString4, record($_init.$typedesce$ClientConfiguration, "auth", auth));
        return config;
    }

    BObject listenerProvider(MapValue<BString, Object> introspectionConfig) {
        BObject provider = new $value$ListenerOAuth2Provider($_init.$type$ListenerOAuth2Provider);
        // Construction and $init$ are separate steps, and authorize needs $init$ to have run
        // first.
        provider.call(strand, "$init$", new Object[]{introspectionConfig});
        return provider;
    }

    Object authorize(BObject provider, String credential, Object optionalParams) {
        return provider.call(strand, "authorize", new Object[]{string(credential), optionalParams});
    }

    MapValue<BString, Object> params(String name, String text) {
        // A one-entry map<string>, used for optionalParams both in the config and per call.
        MapValue<BString, Object> params = new MapValueImpl<>(new BType("map<string>"));
        params.put(string(name), string(text));
        return params;
    }

    @Test
    void authorizeIntrospectsTheTokenAsTheClientProvidersBearer() {
        BObject provider = listenerProvider(introspectionConfig("default/introspect", clientCredentials(),
                "tokenTypeHint", "access_token", "optionalParams", params("resource", "api")));
        takeRequest();
        // The field under $bString18 holds the client provider. Its generateToken returns the
        // cached token, so computing the expected bearer sends no request.
        String bearer = "Bearer " + generateToken((BObject) provider.get($_string_constants_0.$bString18));
        String token = server.issueToken("default", "alice").serialize();

        MapValue<?, ?> response = assertInstanceOf(MapValue.class, authorize(provider, token, params("extra", "x")));
        assertEquals(true, response.get(string("active")));
        assertEquals(string("alice"), response.get(string("sub")));
        RecordedRequest request = takeRequest();
        assertEquals(bearer, request.getHeader("Authorization"));
        // The form lists the token, then token_type_hint, then the config's optional params, then
        // the params passed to this call.
        assertEquals("token=" + token + "&token_type_hint=access_token&resource=api&extra=x", request.getBody().readUtf8());

        // The server answers a token it never issued with active false; passing null params adds
        // nothing to the form.
        MapValue<?, ?> inactive = (MapValue<?, ?>) authorize(provider, "never-issued", null);
        assertEquals(false, inactive.get(string("active")));

        enqueueJson(200, "{\"active\":true,\"client_id\":\"c1\",\"token_type\":\"Bearer\",\"tenant\":\"t1\"}");
        // The snake_case fields client_id and token_type come back as clientId and tokenType,
        // while an unknown field such as tenant keeps its name.
        MapValue<?, ?> renamed = (MapValue<?, ?>) authorize(provider, "any", null);
        assertEquals(string("c1"), renamed.get(string("clientId")));
        assertEquals(string("Bearer"), renamed.get(string("tokenType")));
        assertEquals(string("t1"), renamed.get(string("tenant")));
    }

    @Test
    void cachedAnswerIsGivenUntilItsExpHasPassed() {
        BObject provider = listenerProvider(introspectionConfig("default/introspect", clientCredentials(),
                "cacheConfig", new MapValueImpl<>(new BType("CacheConfig"))));
        takeRequest();
        String token = server.issueToken("default", "alice").serialize();
        Object first = authorize(provider, token, null);
        takeRequest();
        // The second call is answered from the cache with the same map and sends no request,
        // because the answer for a freshly issued token has an exp still ahead.
        assertEquals(first, authorize(provider, token, null));
        assertNoRequest();

        // An exp one second in the past means this answer is never reused, so each of the two
        // calls below reaches the server.
        enqueueJson(200, "{\"active\":true,\"exp\":" + (Instant.now().getEpochSecond() - 1) + "}");
        authorize(provider, "expired", null);
        takeRequest();
        authorize(provider, "expired", null);
        takeRequest();
    }

    @Test
    void authorizeReturnsTheModulesErrors() {
        BObject provider = listenerProvider(introspectionConfig("default/introspect", clientCredentials()));
        takeRequest();
        // An empty credential fails with $bString15 before any request is sent.
        BError empty = assertInstanceOf(BError.class, authorize(provider, "", null));
        assertEquals($_string_constants_0.$bString15.getValue(), empty.getMessage());
        assertNoRequest();
        // A JSON string is valid JSON but not an object, so the failure is the cause of the
        // returned error.
        enqueueJson(200, "\"active\"");
        BError noObject = assertInstanceOf(BError.class, authorize(provider, "token", null));
        assertTrue(noObject.getCause().getMessage().contains("no JSON object"), noObject.getCause().getMessage());

        BObject wrongPath = listenerProvider(introspectionConfig("default/nothing", clientCredentials()));
        // A wrong introspection path gives the error $bString19, with the 405 answer as its cause.
        BError refused = assertInstanceOf(BError.class, authorize(wrongPath, "token", null));
        assertEquals($_string_constants_0.$bString19.getValue(), refused.getMessage());
        assertTrue(refused.getCause().getMessage().contains("status 405"), refused.getCause().getMessage());

        // The client provider's error, when its token endpoint now fails, is the cause.
        BObject failingClient = listenerProvider(introspectionConfig("default/introspect",
                clientCredentials("clockSkew", ClientOAuth2ProviderTest.LIFETIME)));
        enqueueJson(500, "{}");
        BError noBearer = assertInstanceOf(BError.class, authorize(failingClient, "token", null));
        assertEquals($_string_constants_0.$bString10.getValue(), noBearer.getCause().getMessage());

        BObject noClientAuth = listenerProvider(introspectionConfig("default/introspect", null));
        BError unauthorized = assertInstanceOf(BError.class, authorize(noClientAuth, "token", null));
        assertEquals($_string_constants_0.$bString19.getValue(), unauthorized.getMessage());
        assertTrue(unauthorized.getCause().getMessage().contains("status 401"), unauthorized.getCause().getMessage());
    }
}
