/*
 * A FunctionFrame subclass holding many Object slots alongside two MapValues, two BObjects, a
 * BString, a boolean and two ints. All fields are public, mutable and uninitialised, so references
 * start null, the boolean false and the ints zero until outside code writes them.
 */
package ballerina.oauth2._2.frames;

public class $frame$ListenerOAuth2Provider_init extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue _2;

    public Object _5;

    public Object _9;

    public io.ballerina.runtime.api.values.BString _11;

    public Object _12;

    /**
     * The only primitive boolean in this frame; unlike the Object slots it can never be null.
     */
    public boolean _16;

    public Object _18;

    public io.ballerina.runtime.api.values.BObject _19;

    public Object _21;

    public io.ballerina.runtime.internal.values.MapValue _22;

    public Object _32;

    public Object _35;

    public Object _43;

    public io.ballerina.runtime.api.values.BObject _44;

    public Object _46;

    public Object _47;

    public int state;

    public int functionInvocation;

}
