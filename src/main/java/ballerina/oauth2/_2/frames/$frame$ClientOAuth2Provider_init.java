/*
 * A FunctionFrame subclass holding six Object slots, a BString, two BObjects, a boolean, an
 * ErrorValue and two ints. All fields are public and mutable, and the class adds no methods, so
 * the frame is plain storage read and written from outside.
 */
package ballerina.oauth2._2.frames;

public class $frame$ClientOAuth2Provider_init extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public Object _2;

    public Object _5;

    public Object _9;

    public io.ballerina.runtime.api.values.BString _11;

    public io.ballerina.runtime.api.values.BObject _13;

    public Object _15;

    public Object _21;

    public Object _22;

    public io.ballerina.runtime.api.values.BObject _26;

    public boolean _33;

    /**
     * Typed as the runtime's internal ErrorValue rather than Object, so only error values can be
     * assigned here.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _35;

    public int state;

    public int functionInvocation;

}
