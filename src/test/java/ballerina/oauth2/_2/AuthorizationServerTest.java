/*
 * Base class for tests that need a live authorization server. Each test gets a fresh
 * MockOAuth2Server, started before it and shut down after it. The route installed in the server
 * takes over while enqueued holds answers, which lets a test script error statuses or unusual
 * bodies; otherwise the server answers normally. takeRequest and assertNoRequest read the server's
 * recorded requests, so tests can check what was sent or that nothing was sent.
 */
package ballerina.oauth2._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.KeyValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import no.nav.security.mock.oauth2.MockOAuth2Server;
import no.nav.security.mock.oauth2.http.OAuth2HttpRequest;
import no.nav.security.mock.oauth2.http.OAuth2HttpResponse;
import no.nav.security.mock.oauth2.http.Route;
import okhttp3.Headers;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Runs the mock authorization server on 127.0.0.1 and a free port for each test, and builds the
 * module's values as a host does: records through their typedescs, objects through call.
 */
abstract class AuthorizationServerTest {
    /**
     * One strand per test instance, used for every instantiate and call made through the helpers
     * below.
     */
    final Strand strand = new Strand();
    MockOAuth2Server server;
    // Answers that the server gives, in turn, before it answers requests itself again.
    final Deque<OAuth2HttpResponse> enqueued = new ConcurrentLinkedDeque<>();

    @BeforeEach
    void startServer() throws Exception {
        server = new MockOAuth2Server(new Route() {
            @Override
            public boolean match(OAuth2HttpRequest request) {
                // Matching only while the queue is non-empty lets requests fall through to the
                // server's normal routes once the scripted answers are used up.
                return !enqueued.isEmpty();
            }

            @Override
            public OAuth2HttpResponse invoke(OAuth2HttpRequest request) {
                return enqueued.poll();
            }
        });
        // Port 0 lets the system choose a free port, which url later reads back from the server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @AfterEach
    void stopServer() {
        server.shutdown();
    }

    static BString string(String text) {
        return StringUtils.fromString(text);
    }

    // A record from field names and values given in turn; a Java string becomes a string value.
    MapValue<BString, Object> record(TypedescValue typedesc, Object... namesAndValues) {
        // The integer division drops an odd trailing name. For example, record(t, "a", "x", "n",
        // 5) makes two entries: a as the string value x, and n as 5 unchanged.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[namesAndValues.length / 2];
        for (int i = 0; i < entries.length; i++) {
            Object value = namesAndValues[2 * i + 1];
            entries[i] = new KeyValueEntry(string((String) namesAndValues[2 * i]),
                    value instanceof String text ? string(text) : value);
        }
        @SuppressWarnings("unchecked")
        MapValue<BString, Object> record = (MapValue<BString, Object>) typedesc.instantiate(strand, entries);
        return record;
    }

    String url(String path) {
        return server.url(path).toString();
    }

    // A client credentials grant config for the server's default issuer, with more fields.
    MapValue<BString, Object> clientCredentials(Object... moreNamesAndValues) {
        // Extra fields are appended after these three before the record is instantiated.
        Object[] fields = {"tokenUrl", url("default/token"), "clientId", "client", "clientSecret", "secret"};
        return record($_init.$typedesce$ClientCredentialsGrantConfig,
                Stream.concat(Arrays.stream(fields), Arrays.stream(moreNamesAndValues)).toArray());
    }

    BObject clientProvider(Object grantConfig) {
        BObject provider = new $value$ClientOAuth2Provider($_init.$type$ClientOAuth2Provider);
        provider.call(strand, "$init$", new Object[]{grantConfig});
        return provider;
    }

    Object generateToken(BObject provider) {
        return provider.call(strand, "generateToken", new Object[0]);
    }

    // The next request that reached the server; it fails when none comes within a second.
    RecordedRequest takeRequest() {
        return server.takeRequest(1, TimeUnit.SECONDS);
    }

    void assertNoRequest() {
        // The check passes only if takeRequest throws within 300 milliseconds, which means no
        // request arrived in that time.
        assertThrows(RuntimeException.class, () -> server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    void enqueueJson(int status, String json) {
        // Each enqueued answer is served once, in order, with a JSON content type. Any status can
        // be given, such as 500, to exercise error paths.
        enqueued.add(new OAuth2HttpResponse(Headers.of("Content-Type", "application/json"), status, json, null));
    }
}
