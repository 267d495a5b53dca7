/*
 * Drives the module from plain Java. It builds a client credentials grant config record through
 * its typedesc, so the record's defaults are filled in. It then constructs a ClientOAuth2Provider,
 * initialises it through call, and asks the same object for a token twice. The same grant config
 * is then nested as auth inside a client configuration, which goes inside an introspection config,
 * to set up a ListenerOAuth2Provider. Every instantiate and call below shares one Strand.
 */
import ballerina.oauth2._2.$_init;
import ballerina.oauth2._2.$value$ClientOAuth2Provider;
import ballerina.oauth2._2.$value$ListenerOAuth2Provider;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.KeyValueEntry;

/**
 * The host's part: gets an access token with the client credentials grant, twice (the second comes
 * from the cache), then has it checked by introspection, and an empty credential too.
 * Arguments: token URL, client ID, client secret, introspection URL.
 */
public class Main {
    public static void main(String[] args) {
        // The same strand is passed to every instantiate and call that follows.
        Strand strand = new Strand();
        // The typedesc carries ClientCredentialsGrantConfig's initialiser, which adds
        // defaultTokenExpTime and clockSkew beside the three fields given here from args[0] to
        // args[2].
        Object grantConfig = $_init.$typedesce$ClientCredentialsGrantConfig.instantiate(strand,
                new BMapInitialValueEntry[]{entry("tokenUrl", args[0]), entry("clientId", args[1]),
                        entry("clientSecret", args[2])});
        // The object is constructed first and initialised by the separate $init$ call on the next
        // line, with the grant config as its only argument.
        BObject clientProvider = new $value$ClientOAuth2Provider($_init.$type$ClientOAuth2Provider);
        clientProvider.call(strand, "$init$", new Object[]{grantConfig});
        // Whatever generateToken returns is kept as is and later handed to authorize without any
        // check.
        Object token = clientProvider.call(strand, "generateToken", new Object[0]);
        System.out.println("generateToken: " + token);
        // The second call goes to the same provider object, so it can reuse the token that the
        // first call stored.
        System.out.println("generateToken again: " + clientProvider.call(strand, "generateToken", new Object[0]));

        // The grant config is a record value, not text, so this entry is built directly rather
        // than through entry.
        Object clientConfig = $_init.$typedesce$ClientConfiguration.instantiate(strand,
                new BMapInitialValueEntry[]{new KeyValueEntry(StringUtils.fromString("auth"), grantConfig)});
        Object introspectionConfig = $_init.$typedesce$IntrospectionConfig.instantiate(strand,
                new BMapInitialValueEntry[]{entry("url", args[3]),
                        new KeyValueEntry(StringUtils.fromString("clientConfig"), clientConfig)});
        BObject listenerProvider = new $value$ListenerOAuth2Provider($_init.$type$ListenerOAuth2Provider);
        listenerProvider.call(strand, "$init$", new Object[]{introspectionConfig});
        // The second argument of authorize is passed as null.
        System.out.println("authorize(token): " + listenerProvider.call(strand, "authorize", new Object[]{token, null}));
        System.out.println("authorize(\"\"): "
                + listenerProvider.call(strand, "authorize", new Object[]{StringUtils.fromString(""), null}));
    }

    /**
     * Wraps both the field name and its text as BStrings, so it suits only string-valued fields.
     */
    private static KeyValueEntry entry(String field, String text) {
        return new KeyValueEntry(StringUtils.fromString(field), StringUtils.fromString(text));
    }
}
