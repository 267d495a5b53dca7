/*
 * Turns a grant config into an access token. generateOAuth2Token first consults the TokenCache
 * object, then tests the config against each grant type to build the form. requestToken adds scope
 * and client authentication, posts through sendRequest, and writes the answer back through the
 * cache's update method. The cache object is the only state carried between calls. One static
 * HttpClient serves every token and introspection request.
 */
package ballerina.oauth2._2;

import ballerina.lang$0046value._0.value;
import ballerina.oauth2._2.constants.$_string_constants_0;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Functions of client_oauth2_provider.bal: the defaults of the four grant configs, and an access
 * token for a grant config, kept in a TokenCache until it expires and otherwise asked of the
 * authorization server's token endpoint. sendRequest is the form POST that introspection uses too.
 */
public class client_oauth2_provider {
    /**
     * Record keys are camelCase, while the three JSON keys of the token answer below are
     * snake_case, as the endpoint sends them.
     */
    private static final BString TOKEN_URL = StringUtils.fromString("tokenUrl");
    private static final BString REFRESH_URL = StringUtils.fromString("refreshUrl");
    private static final BString REFRESH_CONFIG = StringUtils.fromString("refreshConfig");
    private static final BString USERNAME = StringUtils.fromString("username");
    private static final BString PASSWORD = StringUtils.fromString("password");
    private static final BString ASSERTION = StringUtils.fromString("assertion");
    private static final BString CLIENT_ID = StringUtils.fromString("clientId");
    private static final BString CLIENT_SECRET = StringUtils.fromString("clientSecret");
    private static final BString SCOPES = StringUtils.fromString("scopes");
    private static final BString CLOCK_SKEW = StringUtils.fromString("clockSkew");
    private static final BString ACCESS_TOKEN = StringUtils.fromString("access_token");
    private static final BString REFRESH_TOKEN = StringUtils.fromString("refresh_token");
    private static final BString EXPIRES_IN = StringUtils.fromString("expires_in");
    /**
     * One client fixed to HTTP/1.1 and shared by every request in the module.
     */
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    /**
     * Record initialisers: each fills the defaults of its grant config into self.
     */
    public static Object ClientCredentialsGrantConfig$gen$$0046$0060init$0062(Strand strand, MapValue self) {
        return populateGrantDefaults(self);
    }

    public static Object PasswordGrantConfig$gen$$0046$0060init$0062(Strand strand, MapValue self) {
        return populateGrantDefaults(self);
    }

    public static Object RefreshTokenGrantConfig$gen$$0046$0060init$0062(Strand strand, MapValue self) {
        return populateGrantDefaults(self);
    }

    public static Object JwtBearerGrantConfig$gen$$0046$0060init$0062(Strand strand, MapValue self) {
        return populateGrantDefaults(self);
    }

    // Every grant config has a token lifetime of 3600 seconds, for answers without expires_in, and
    // no clock skew.
    private static Object populateGrantDefaults(MapValue self) {
        // $bString0 is the defaultTokenExpTime key. Both defaults are decimals, and requestToken
        // later passes them unchanged to the cache's update.
        self.populateInitialValue($_string_constants_0.$bString0, new DecimalValue("3600"));
        self.populateInitialValue(CLOCK_SKEW, new DecimalValue("0"));
        return null;
    }

    /**
     * Returns the cached access token while it is not empty and has not expired. Otherwise asks the
     * token endpoint for a new one, caches it and returns it, or returns the module's error.
     */
    public static Object generateOAuth2Token(Strand strand, Object grantConfig, BObject tokenCache) {
        // The cast assumes getAccessToken returns a string value. An empty token counts as no
        // token, whatever the expiry check would say.
        BString accessToken = (BString) tokenCache.call(strand, "getAccessToken", new Object[0]);
        // Because && short-circuits, isAccessTokenExpired is never called while the cached token
        // is empty.
        if (!accessToken.getValue().isEmpty()
                && !(Boolean) tokenCache.call(strand, "isAccessTokenExpired", new Object[0])) {
            return accessToken;
        }
        MapValue config = (MapValue) grantConfig;
        // The refresh token is read before the grant is known because the refresh-token, password
        // and JWT bearer branches all use it. The client credentials branch ignores it.
        BString refreshToken = (BString) tokenCache.call(strand, "getRefreshToken", new Object[0]);
        // Client credentials is tested first. It never renews through a refresh token and always
        // posts to tokenUrl afresh.
        if (TypeChecker.checkIsType(config, $_init.$type$ClientCredentialsGrantConfig)) {
            return requestToken(strand, config, tokenCache, config.get(TOKEN_URL),
                    form("grant_type", "client_credentials"), config.get(SCOPES));
        }
        if (TypeChecker.checkIsType(config, $_init.$type$RefreshTokenGrantConfig)) {
            // The refresh token that the server sent last takes the place of the configured one.
            Object token = refreshToken.getValue().isEmpty() ? config.get($_string_constants_0.$bString12) : refreshToken;
            // This grant posts to refreshUrl, not tokenUrl. For example, with no stored refresh
            // token and refreshToken r1 configured, the form is grant_type=refresh_token and
            // refresh_token=r1, followed by scope when scopes are set.
            return requestToken(strand, config, tokenCache, config.get(REFRESH_URL),
                    form("grant_type", "refresh_token", "refresh_token", token), config.get(SCOPES));
        }
        // The password and JWT bearer grants renew an expired token with the refresh token that the
        // server sent, when there is one and a refresh config says where.
        boolean refresh = !refreshToken.getValue().isEmpty() && config.get(REFRESH_CONFIG) != null;
        Map<String, Object> form;
        // Any config that is not a password grant takes the JWT bearer path, including one that
        // matches none of the four types.
        if (TypeChecker.checkIsType(config, $_init.$type$PasswordGrantConfig)) {
            if (refresh) {
                return getAccessTokenFromRefreshRequestForPasswordGrant(strand, config, tokenCache, refreshToken);
            }
            // For example, username u and password p give
            // grant_type=password&username=u&password=p.
            form = form("grant_type", "password", "username", config.get(USERNAME), "password", config.get(PASSWORD));
        } else {
            if (refresh) {
                return getAccessTokenFromRefreshRequestForJwtBearerGrant(strand, config, tokenCache, refreshToken);
            }
            form = form("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer", "assertion", config.get(ASSERTION));
        }
        // This path uses the config's own scopes, whereas the refresh path uses refreshConfig's
        // scopes.
        return requestToken(strand, config, tokenCache, config.get(TOKEN_URL), form, config.get(SCOPES));
    }

    // A refresh_token request to refreshConfig.refreshUrl, with refreshConfig's scopes.
    static Object getAccessTokenFromRefreshRequestForPasswordGrant(Strand strand, MapValue config, BObject tokenCache,
                                                                   BString refreshToken) {
        // The cast relies on generateOAuth2Token choosing this path only when refreshConfig is
        // set.
        MapValue refreshConfig = (MapValue) config.get(REFRESH_CONFIG);
        return requestToken(strand, config, tokenCache, refreshConfig.get(REFRESH_URL),
                form("grant_type", "refresh_token", "refresh_token", refreshToken), refreshConfig.get(SCOPES));
    }

    // The same request as for the password grant.
    static Object getAccessTokenFromRefreshRequestForJwtBearerGrant(Strand strand, MapValue config, BObject tokenCache,
                                                                    BString refreshToken) {
        return getAccessTokenFromRefreshRequestForPasswordGrant(strand, config, tokenCache, refreshToken);
    }

    // The form fields from names and values given in turn.
    private static Map<String, Object> form(Object... namesAndValues) {
        // LinkedHashMap keeps insertion order, so the encoded body lists fields in the order
        // given. A repeated name keeps its first position but takes the last value.
        Map<String, Object> form = new LinkedHashMap<>();
        // An even number of arguments is expected. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name, and a non-String name fails its cast.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return form;
    }

    /**
     * Sends a token request with the scopes joined by spaces and the config's client ID and secret
     * as HTTP Basic authentication, when given; a client ID without a secret goes in the form as
     * client_id (RFC 6749, 3.2.1). Caches the access token of a successful answer
     * with its refresh token and lifetime, when the server sent them, and returns it.
     */
    private static Object requestToken(Strand strand, MapValue config, BObject tokenCache, Object url,
                                       Map<String, Object> form, Object scopes) {
        // For example, scopes read and write become scope=read+write after form encoding, because
        // URLEncoder turns the joining space into a plus sign.
        if (scopes != null) {
            ArrayValue scopeList = (ArrayValue) scopes;
            StringJoiner scope = new StringJoiner(" ");
            for (int i = 0; i < scopeList.size(); i++) {
                // Each scope element is cast to a string value, so an element of any other type
                // fails here.
                scope.add(((BString) scopeList.getRefValue(i)).getValue());
            }
            form.put("scope", scope.toString());
        }
        Object clientId = config.get(CLIENT_ID);
        Object clientSecret = config.get(CLIENT_SECRET);
        // When both the ID and the secret are present, neither goes into the form; they travel
        // only in the Authorization header.
        if (clientId != null && clientSecret == null) {
            form.put("client_id", clientId);
        }
        // For example, client ID c and secret s give Basic followed by the Base64 of c:s, which is
        // Yzpz.
        String authorization = clientId == null || clientSecret == null ? null : "Basic "
                + Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8));
        Object response = sendRequest(strand, (BString) url, form, authorization);
        // Transport, status and JSON errors are returned unchanged and leave the cache as it was.
        if (response instanceof BError) {
            return response;
        }
        MapValue tokenResponse = (MapValue) response;
        Object accessToken = tokenResponse.get(ACCESS_TOKEN);
        // A 200 answer without access_token is also an error, and the cache is not touched.
        if (accessToken == null) {
            return oauth2_errors.prepareError(strand,
                    StringUtils.fromString("The answer of " + url + " holds no access_token: " + tokenResponse), null);
        }
        // The refresh token and expires_in are null when the answer lacks them. update also
        // receives the config's defaultTokenExpTime and clockSkew, which populateGrantDefaults
        // filled in.
        tokenCache.call(strand, "update", new Object[]{accessToken, tokenResponse.get(REFRESH_TOKEN),
                tokenResponse.get(EXPIRES_IN), config.get($_string_constants_0.$bString0), config.get(CLOCK_SKEW)});
        return accessToken;
    }

    /**
     * POSTs the form to the URL, with the Authorization header when one is given, and reads a 200
     * answer's JSON object. Any other status, an answer that is no JSON object, or no answer, is the
     * module's error, which tells the status and body.
     */
    static Object sendRequest(Strand strand, BString url, Map<String, Object> form, String authorization) {
        // Each name and value is URL-encoded as UTF-8 and the pairs are joined with an ampersand.
        // Values go through toString, so the form can hold strings or other values alike.
        StringJoiner body = new StringJoiner("&");
        form.forEach((name, fieldValue) -> body.add(URLEncoder.encode(name, StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(fieldValue.toString(), StandardCharsets.UTF_8)));
        // The body is sent as one string with an explicit form content type.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.getValue()))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        HttpResponse<String> response;
        try {
            // send blocks the calling thread until the whole answer body has been read as a
            // string.
            response = HTTP_CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException failure) {
            if (failure instanceof InterruptedException) {
                // The caller's thread stays interrupted.
                Thread.currentThread().interrupt();
            }
            return oauth2_errors.prepareError(strand, StringUtils.fromString("No answer from " + url + ": " + failure), null);
        }
        // Only exactly 200 counts as success. For example, a 201 or 204 answer becomes an error
        // whose message holds the status and the body.
        if (response.statusCode() != 200) {
            return oauth2_errors.prepareError(strand, StringUtils.fromString(
                    url + " answered with status " + response.statusCode() + ": " + response.body()), null);
        }
        // A malformed body comes back from fromJsonString as an error value, which the next line
        // passes through as is.
        Object json = value.fromJsonString(strand, StringUtils.fromString(response.body()));
        // A JSON array or scalar, such as [] or 42, becomes the module's error; only a JSON object
        // is returned as a map.
        return json instanceof MapValue || json instanceof BError ? json : oauth2_errors.prepareError(strand,
                StringUtils.fromString(url + " answered with no JSON object: " + response.body()), null);
    }
}
