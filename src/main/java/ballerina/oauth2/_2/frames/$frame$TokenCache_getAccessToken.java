/*
 * A FunctionFrame subclass holding a BString, an Object, a boolean, an ErrorValue and two ints.
 * All are public and start null, false or zero.
 */
package ballerina.oauth2._2.frames;

public class $frame$TokenCache_getAccessToken extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public io.ballerina.runtime.api.values.BString _1;

    public Object _2;

    public boolean _7;

    public io.ballerina.runtime.internal.values.ErrorValue _9;

    public int state;

    public int functionInvocation;

}
