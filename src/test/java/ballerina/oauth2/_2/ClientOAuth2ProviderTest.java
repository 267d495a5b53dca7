/*
 * Tests the client-side OAuth2 provider against the mock authorization server inherited from
 * AuthorizationServerTest. Each test builds a provider from a grant config record, and its init
 * already sends one token request. The test then reads the requests the server recorded and calls
 * generateToken to see when the provider reuses its token, asks again or refreshes. takeRequest
 * consumes requests in arrival order, so every request a step causes must be taken before the next
 * one is checked. enqueueJson fixes the answer to the next request; otherwise the server issues
 * its own signed tokens. Failures in init are thrown, while generateToken returns them.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_string_constants_0;
import com.nimbusds.jwt.SignedJWT;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientOAuth2ProviderTest extends AuthorizationServerTest {
    // The clock skew that makes a token of the server's default lifetime expire at once.
    static final DecimalValue LIFETIME = new DecimalValue("3600");

    @Test
    void clientCredentialsGrantGetsTheServersTokenOnceAndCachesIt() throws Exception {
        // Only scopes replaces a field of the default client-credentials config. The scopes are
        // joined by a space, which form encoding turns into "+", so ["read", "write"] becomes
        // "read+write".
        BObject provider = clientProvider(clientCredentials("scopes", new ArrayValue(string("read"), string("write"))));
        RecordedRequest request = takeRequest();
        // The client id and secret travel as HTTP Basic credentials, the base64 of
        // "client:secret", and not in the form body.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8)),
                request.getHeader("Authorization"));
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        assertEquals("grant_type=client_credentials&scope=read+write", request.getBody().readUtf8());

        BString token = (BString) generateToken(provider);
        // No answer was queued, so the token is the mock server's own JWT, and its issuer is the
        // URL of the "default" path.
        assertEquals(url("default"), SignedJWT.parse(token.getValue()).getJWTClaimsSet().getIssuer());
        // A second call returns the cached token unchanged and sends nothing, because that token
        // has not yet expired.
        assertEquals(token, generateToken(provider));
        assertNoRequest();
        // The provider keeps a read-only copy of its config.
        @SuppressWarnings("unchecked")
        MapValue<BString, Object> grantConfig = (MapValue<BString, Object>) provider.get($_string_constants_0.$bString8);
        assertThrows(BError.class, () -> grantConfig.put(string("clientId"), string("other")));
    }

    @Test
    void clientCredentialsGrantAsksAgainWhenTheClockSkewCoversTheLifetime() {
        // With a clock skew of 3600 and a token lifetime of 3600, the expiry is 3600 - 3600 = 0
        // seconds from now. Every generateToken therefore finds the token expired and fetches a
        // new one.
        BObject provider = clientProvider(clientCredentials("clockSkew", LIFETIME));
        takeRequest();
        // The two calls cause two more token requests, which the next two takeRequest calls
        // consume, and they get two different tokens.
        assertNotEquals(generateToken(provider), generateToken(provider));
        takeRequest();
        takeRequest();
    }

    @Test
    void passwordGrantRefreshesAnExpiredTokenAtTheRefreshUrl() {
        // expires_in 60 with a clockSkew of 60 makes this token expire at once, so the first
        // generateToken must refresh with r1.
        enqueueJson(200, "{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":60}");
        MapValue<BString, Object> config = record($_init.$typedesce$PasswordGrantConfig, "tokenUrl", url("default/token"),
                "username", "alice", "password", "pw", "clientId", "client", "clientSecret", "secret",
                "scopes", new ArrayValue(string("openid")), "clockSkew", new DecimalValue("60"),
                "refreshConfig", record($_init.$typedesce$RefreshConfig, "refreshUrl", url("refresher/token"),
                        "scopes", new ArrayValue(string("more"))));
        BObject provider = clientProvider(config);
        // There is a secret, so the client goes in the Basic header and the form carries only the
        // grant fields and the configured scope.
        assertEquals("grant_type=password&username=alice&password=pw&scope=openid", takeRequest().getBody().readUtf8());

        BString token = (BString) generateToken(provider);
        RecordedRequest refresh = takeRequest();
        assertEquals("/refresher/token", refresh.getPath());
        // The refresh sends r1 from the last answer and the refreshConfig scope "more", not the
        // grant's "openid".
        assertEquals("grant_type=refresh_token&refresh_token=r1&scope=more", refresh.getBody().readUtf8());
        // The provider hands out the token from the refresh answer and not the expired "a1".
        assertNotEquals("a1", token.getValue());

        // A client without a secret names itself in the form.
        clientProvider(record($_init.$typedesce$PasswordGrantConfig, "tokenUrl", url("default/token"),
                "username", "alice", "password", "pw", "clientId", "public"));
        // No scopes were configured, so no scope field is sent.
        assertEquals("grant_type=password&username=alice&password=pw&client_id=public", takeRequest().getBody().readUtf8());
    }

    @Test
    void refreshTokenGrantUsesTheRefreshTokenThatTheServerSentLast() {
        // expires_in 60 minus a clockSkew of 60 leaves no lifetime, so the next generateToken
        // refreshes again.
        enqueueJson(200, "{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":60}");
        BObject provider = clientProvider(record($_init.$typedesce$RefreshTokenGrantConfig,
                "refreshUrl", url("default/token"), "refreshToken", "r0", "clientId", "client",
                "clientSecret", "secret", "clockSkew", new DecimalValue("60")));
        // Init sends the configured refresh token r0, with no scope because none is set.
        assertEquals("grant_type=refresh_token&refresh_token=r0", takeRequest().getBody().readUtf8());

        assertInstanceOf(BString.class, generateToken(provider));
        // This refresh sends r1 from the queued answer and not r0, so the provider keeps the
        // refresh token it received most recently.
        assertEquals("grant_type=refresh_token&refresh_token=r1", takeRequest().getBody().readUtf8());
    }

    @Test
    void jwtBearerGrantSendsTheAssertionUntilARefreshTokenCame() {
        // The assertion is a JWT that the mock server signed for the subject "someone".
        String assertion = server.issueToken("default", "someone").serialize();
        BObject provider = clientProvider(record($_init.$typedesce$JwtBearerGrantConfig, "tokenUrl", url("default/token"),
                "assertion", assertion, "scopes", new ArrayValue(string("api")), "clientId", "client", "clientSecret", "secret", "clockSkew", LIFETIME,
                "refreshConfig", record($_init.$typedesce$RefreshConfig, "refreshUrl", url("refresher/token"))));
        // Form encoding turns each ":" of the grant-type URN into "%3A". A serialized JWT is made
        // only of base64url characters and dots, which form encoding leaves alone, so the
        // assertion appears unchanged.
        String grant = "grant_type=urn%3Aietf%3Aparams%3Aoauth%3Agrant-type%3Ajwt-bearer&assertion=" + assertion + "&scope=api";
        assertEquals(grant, takeRequest().getBody().readUtf8());

        // No refresh token yet: the assertion is sent again, and this answer brings one.
        enqueueJson(200, "{\"access_token\":\"a2\",\"refresh_token\":\"r2\",\"expires_in\":3600}");
        // 3600 seconds of expires_in minus the 3600 skew leaves this token expired at once as
        // well, so the next call refreshes with r2.
        assertEquals(string("a2"), generateToken(provider));
        assertEquals(grant, takeRequest().getBody().readUtf8());

        assertInstanceOf(BString.class, generateToken(provider));
        RecordedRequest refresh = takeRequest();
        assertEquals("/refresher/token", refresh.getPath());
        assertEquals("grant_type=refresh_token&refresh_token=r2", refresh.getBody().readUtf8());
    }

    @Test
    void initThrowsTheModuleErrorWhenNoTokenComes() {
        // The "nothing" path has no token endpoint, so the server answers 405, and init throws the
        // failure instead of returning it.
        BError wrongPath = assertThrows(BError.class,
                () -> clientProvider(clientCredentials("tokenUrl", url("default/nothing"))));
        assertTrue(wrongPath.getMessage().contains("status 405"), wrongPath.getMessage());

        // Without a client id or secret the server refuses with 401.
        BError noClientAuth = assertThrows(BError.class, () -> clientProvider(record($_init.$typedesce$PasswordGrantConfig,
                "tokenUrl", url("default/token"), "username", "alice", "password", "pw")));
        assertTrue(noClientAuth.getMessage().contains("status 401"), noClientAuth.getMessage());

        // A 200 answer still fails when it has no access_token.
        enqueueJson(200, "{\"token_type\":\"Bearer\"}");
        BError noAccessToken = assertThrows(BError.class, () -> clientProvider(clientCredentials()));
        assertTrue(noAccessToken.getMessage().contains("access_token"), noAccessToken.getMessage());

        // A JSON array is rejected because the answer must be an object.
        enqueueJson(200, "[]");
        BError noObject = assertThrows(BError.class, () -> clientProvider(clientCredentials()));
        assertTrue(noObject.getMessage().contains("no JSON object"), noObject.getMessage());

        // The URL is read while the server still runs; after the shutdown the connection fails and
        // the message starts with "No answer from".
        String tokenUrl = url("default/token");
        server.shutdown();
        BError noAnswer = assertThrows(BError.class, () -> clientProvider(clientCredentials("tokenUrl", tokenUrl)));
        assertTrue(noAnswer.getMessage().startsWith("No answer from"), noAnswer.getMessage());
    }

    @Test
    void generateTokenReturnsAnErrorWithTheCauseWhenTheEndpointNowFails() {
        // The LIFETIME skew forces the next generateToken to fetch again, so that request receives
        // the queued 500.
        BObject provider = clientProvider(clientCredentials("clockSkew", LIFETIME));
        enqueueJson(500, "{\"error\":\"down\"}");
        BError error = assertInstanceOf(BError.class, generateToken(provider));
        // The module's own message comes under $bString10, and the HTTP status and body are in the
        // cause.
        assertEquals($_string_constants_0.$bString10.getValue(), error.getMessage());
        assertTrue(error.getCause().getMessage().contains("status 500: {\"error\":\"down\"}"), error.getCause().getMessage());

        // Interrupted while it waits for the answer: an error, and the thread stays interrupted.
        Thread.currentThread().interrupt();
        assertInstanceOf(BError.class, generateToken(provider));
        // Thread.interrupted also clears the flag, so later tests do not start interrupted.
        assertTrue(Thread.interrupted());
    }
}
