/*
 * One shared Module value, name oauth2 and version 2, referenced by the function type in $_init.
 */
package ballerina.oauth2._2.constants;

import io.ballerina.runtime.api.Module;

/**
 * The modules that this module's function types are declared in.
 */
public class $_module_constants {
    public static final Module $module0 = new Module("oauth2", "2");
}
