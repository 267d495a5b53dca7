package ballerina.oauth2._2.frames;

public class $frame$TokenCache_update extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.api.values.BString _2;

    /**
     * Its fields are all public and never set by the class itself. The mix is Object slots, two
     * BStrings, two DecimalValues, two ArrayValues, an FPValue, three longs, a boolean and an
     * ErrorValue, plus two ints.
     */
    public Object _3;

    public Object _4;

    public io.ballerina.runtime.internal.values.DecimalValue _5;

    public io.ballerina.runtime.internal.values.DecimalValue _6;

    public Object _7;

    public io.ballerina.runtime.api.values.BString _11;

    public io.ballerina.runtime.internal.values.ArrayValue _12;

    public Object _14;

    public io.ballerina.runtime.internal.values.FPValue _15;

    public io.ballerina.runtime.internal.values.ArrayValue _18;

    /**
     * The three long fields (_19, _21, _29) are primitives, so each starts at 0 and none can be
     * null.
     */
    public long _19;

    public long _21;

    public boolean _23;

    public long _29;

    /**
     * Typed as ErrorValue, so only runtime error values fit; it starts null like every reference
     * here.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _54;

    public int state;

    public int functionInvocation;

}
