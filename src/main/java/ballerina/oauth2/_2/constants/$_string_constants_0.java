/*
 * Creates each literal once as a BString, so other classes reuse the same instances for field
 * lookups instead of rebuilding them on every call. client_oauth2_provider, for example, reads
 * defaultTokenExpTime through $bString0 and a configured refresh token through $bString12. The
 * message strings are the texts the module's errors carry.
 */
package ballerina.oauth2._2.constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

/**
 * The module's string literals, each made once as a BString. Field names serve as keys of record
 * and object fields; the messages are those of the module's errors.
 */
public class $_string_constants_0 {
    /**
     * This key is set to 3600 by every grant config initialiser and passed on to the token cache's
     * update.
     */
    public static final BString $bString0 = StringUtils.fromString("defaultTokenExpTime");
    public static final BString $bString4 = StringUtils.fromString("clientConfig");
    public static final BString $bString8 = StringUtils.fromString("grantConfig");
    public static final BString $bString9 = StringUtils.fromString("tokenCache");
    public static final BString $bString10 = StringUtils.fromString("An access token could not be generated.");
    public static final BString $bString11 = StringUtils.fromString("accessToken");
    public static final BString $bString12 = StringUtils.fromString("refreshToken");
    public static final BString $bString13 = StringUtils.fromString("expTime");
    public static final BString $bString14 = StringUtils.fromString("");
    public static final BString $bString15 = StringUtils.fromString("The credential is empty.");
    public static final BString $bString16 = StringUtils.fromString("oauth2Cache");
    public static final BString $bString17 = StringUtils.fromString("introspectionConfig");
    public static final BString $bString18 = StringUtils.fromString("clientOAuth2Provider");
    public static final BString $bString19 = StringUtils.fromString("The credential could not be validated.");
    public static final BString $bString20 = StringUtils.fromString("cacheConfig");
    public static final BString $bString21 = StringUtils.fromString("auth");
}
