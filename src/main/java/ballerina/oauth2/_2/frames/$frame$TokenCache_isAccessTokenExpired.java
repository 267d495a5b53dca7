/*
 * A FunctionFrame subclass holding a boolean, Object slots, two ArrayValues, an FPValue, a long, a
 * second boolean and an ErrorValue, plus two ints. All fields are public and mutable.
 */
package ballerina.oauth2._2.frames;

public class $frame$TokenCache_isAccessTokenExpired extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public boolean _1;

    public Object _2;

    public io.ballerina.runtime.internal.values.ArrayValue _3;

    public Object _5;

    public io.ballerina.runtime.internal.values.FPValue _6;

    public io.ballerina.runtime.internal.values.ArrayValue _9;

    /**
     * A primitive long, so it starts at 0 rather than null and cannot hold null.
     */
    public long _11;

    public boolean _16;

    public io.ballerina.runtime.internal.values.ErrorValue _22;

    public int state;

    public int functionInvocation;

}
