/*
 * Creates every type and typedesc instance once, as static finals, so all classes in the module
 * check against and instantiate the same objects. client_oauth2_provider picks a grant by testing
 * a config against these grant types, and listener_oauth2_provider makes its response records
 * through the IntrospectionResponse typedesc. Each typedesc pairs a record type with the
 * constructor of its value and, where the record has defaults, the initialiser that fills them in.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_module_constants;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.BLockStore;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * The module's object and record types, the type descriptors that make its record values with
 * their defaults, its named locks, and the function values of its parameter defaults.
 */
public class $_init {
    public static final Type $type$TokenCache = new BType("TokenCache");
    public static final Type $type$ClientOAuth2Provider = new BType("ClientOAuth2Provider");
    public static final Type $type$ListenerOAuth2Provider = new BType("ListenerOAuth2Provider");
    public static final Type $type$ClientCredentialsGrantConfig = new BType("ClientCredentialsGrantConfig");
    public static final Type $type$PasswordGrantConfig = new BType("PasswordGrantConfig");
    public static final Type $type$RefreshTokenGrantConfig = new BType("RefreshTokenGrantConfig");
    public static final Type $type$JwtBearerGrantConfig = new BType("JwtBearerGrantConfig");
    public static final Type $type$RefreshConfig = new BType("RefreshConfig");
    public static final Type $type$ClientConfiguration = new BType("ClientConfiguration");
    public static final Type $type$IntrospectionConfig = new BType("IntrospectionConfig");
    public static final Type $type$IntrospectionResponse = new BType("IntrospectionResponse");

    /**
     * All four grant config initialisers delegate to client_oauth2_provider.populateGrantDefaults,
     * so every grant gets the same lifetime and skew defaults.
     */
    public static final TypedescValue $typedesce$ClientCredentialsGrantConfig = new TypedescValue(
            $type$ClientCredentialsGrantConfig, MapValueImpl::new,
            client_oauth2_provider::ClientCredentialsGrantConfig$gen$$0046$0060init$0062);
    public static final TypedescValue $typedesce$PasswordGrantConfig = new TypedescValue(
            $type$PasswordGrantConfig, MapValueImpl::new,
            client_oauth2_provider::PasswordGrantConfig$gen$$0046$0060init$0062);
    public static final TypedescValue $typedesce$RefreshTokenGrantConfig = new TypedescValue(
            $type$RefreshTokenGrantConfig, MapValueImpl::new,
            client_oauth2_provider::RefreshTokenGrantConfig$gen$$0046$0060init$0062);
    public static final TypedescValue $typedesce$JwtBearerGrantConfig = new TypedescValue(
            $type$JwtBearerGrantConfig, MapValueImpl::new,
            client_oauth2_provider::JwtBearerGrantConfig$gen$$0046$0060init$0062);
    // The records below without an initialiser have no defaults.
    public static final TypedescValue $typedesce$RefreshConfig = new TypedescValue(
            $type$RefreshConfig, MapValueImpl::new, null);
    public static final TypedescValue $typedesce$ClientConfiguration = new TypedescValue(
            $type$ClientConfiguration, MapValueImpl::new, null);
    /**
     * IntrospectionConfig is the only record here whose value class serves both as constructor and
     * as initialiser.
     */
    public static final TypedescValue $typedesce$IntrospectionConfig = new TypedescValue(
            $type$IntrospectionConfig, $value$IntrospectionConfig::new,
            $value$IntrospectionConfig::IntrospectionConfig$gen$$0046$0060init$0062);
    /**
     * listener_oauth2_provider.validate instantiates this with no entries and copies the
     * introspection answer's members into it one by one.
     */
    public static final TypedescValue $typedesce$IntrospectionResponse = new TypedescValue(
            $type$IntrospectionResponse, MapValueImpl::new, null);

    /**
     * A single lock store shared by the whole module.
     */
    public static final BLockStore $LOCK_STORE = new BLockStore();

    // The default of prepareError's cause: nil.
    public static final FPValue $prepareError_err = new FPValue(args -> null,
            new BFunctionType($_module_constants.$module0, new Parameter[0], null, null, 0L, "$prepareError_err"),
            "$prepareError_err", false);
}
