/*
 * Builds ClientAuth from the same grant config type instances held in $_init, so a union
 * membership check sees exactly the types that client_oauth2_provider tests against.
 */
package ballerina.oauth2._2.constants;

import ballerina.oauth2._2.$_init;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * The module's named types that refer to other types: its Error type, and ClientAuth, the union of
 * the four grant configs that a client provider can be made with.
 */
public class $_typeref_type_constants {
    public static final Type $typeRefType$Error = new BErrorType("Error");
    public static final Type $typeRefType$ClientAuth = new BUnionType("ClientAuth",
            $_init.$type$ClientCredentialsGrantConfig, $_init.$type$PasswordGrantConfig,
            $_init.$type$RefreshTokenGrantConfig, $_init.$type$JwtBearerGrantConfig);
}
