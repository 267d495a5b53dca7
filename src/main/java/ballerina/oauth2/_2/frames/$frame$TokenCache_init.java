/*
 * A FunctionFrame subclass with an Object, a BString and two ints, all public and starting null or
 * zero.
 */
package ballerina.oauth2._2.frames;

public class $frame$TokenCache_init extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.api.values.BString _3;

    public int state;

    public int functionInvocation;

}
