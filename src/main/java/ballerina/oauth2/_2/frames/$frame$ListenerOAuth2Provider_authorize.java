/*
 * A FunctionFrame subclass and the widest frame here for a single call, mixing Object slots,
 * BStrings, BObjects, two booleans, two MapValues, a DecimalValue and an ErrorValue, plus two
 * ints. Every field is public and non-final, and the class has no methods, so its contents are set
 * and read entirely by outside code.
 */
package ballerina.oauth2._2.frames;

public class $frame$ListenerOAuth2Provider_authorize extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.api.values.BString _2;

    public Object _3;

    public io.ballerina.runtime.api.values.BString _5;

    public boolean _6;

    public io.ballerina.runtime.api.values.BString _7;

    public Object _9;

    public Object _15;

    public boolean _19;

    public io.ballerina.runtime.api.values.BString _22;

    public io.ballerina.runtime.api.values.BObject _24;

    public Object _30;

    public io.ballerina.runtime.api.values.BObject _31;

    public io.ballerina.runtime.api.values.BString _34;

    public Object _43;

    public io.ballerina.runtime.api.values.BString _44;

    /**
     * Uses the runtime's internal MapValue type rather than an API interface, as does _70 further
     * down.
     */
    public io.ballerina.runtime.internal.values.MapValue _46;

    public Object _50;

    public Object _54;

    public io.ballerina.runtime.api.values.BObject _65;

    public io.ballerina.runtime.api.values.BString _68;

    public io.ballerina.runtime.internal.values.MapValue _70;

    /**
     * The only decimal field in this frame; it holds the runtime's DecimalValue, not a Java
     * BigDecimal, and starts null.
     */
    public io.ballerina.runtime.internal.values.DecimalValue _73;

    public io.ballerina.runtime.api.values.BString _87;

    /**
     * Declared as ErrorValue, so an assignment of any non-error value fails to compile.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _89;

    public int state;

    public int functionInvocation;

}
