/*
 * A FunctionFrame subclass with three Object slots, two BStrings, a BObject, a boolean, an
 * ErrorValue and two int fields. Nothing is final, so any code holding the frame reads and writes
 * the fields directly. With no constructor, references start null, the boolean false and the ints
 * zero.
 */
package ballerina.oauth2._2.frames;

public class $frame$ClientOAuth2Provider_generateToken extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public Object _2;

    public Object _3;

    public io.ballerina.runtime.api.values.BString _6;

    public io.ballerina.runtime.api.values.BObject _7;

    public boolean _14;

    public io.ballerina.runtime.api.values.BString _19;

    public io.ballerina.runtime.internal.values.ErrorValue _21;

    public int state;

    public int functionInvocation;

}
