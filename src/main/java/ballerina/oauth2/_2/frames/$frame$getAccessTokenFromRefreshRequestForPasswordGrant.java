/*
 * A FunctionFrame subclass, among the largest frames here, mixing Object slots, many BStrings and
 * MapValues, a BObject, two booleans, two DecimalValues and three ErrorValues, plus two ints. All
 * fields are public and non-final, and the class declares neither a constructor nor methods.
 * References therefore begin null, booleans false and ints zero, and every value is written and
 * read by outside code.
 */
package ballerina.oauth2._2.frames;

public class $frame$getAccessTokenFromRefreshRequestForPasswordGrant extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _0;

    public io.ballerina.runtime.internal.values.MapValue _1;

    public io.ballerina.runtime.api.values.BObject _2;

    /**
     * Unlike the JWT-bearer frame, this one keeps MapValue slots at _3, _4 and _6 near the start.
     */
    public io.ballerina.runtime.internal.values.MapValue _3;

    public io.ballerina.runtime.internal.values.MapValue _4;

    public Object _5;

    public io.ballerina.runtime.internal.values.MapValue _6;

    public boolean _10;

    /**
     * The first of three ErrorValue fields (_14, _104, _120); each accepts only runtime error
     * values and starts null.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _14;

    public Object _19;

    public io.ballerina.runtime.api.values.BString _22;

    public Object _23;

    public boolean _27;

    public io.ballerina.runtime.api.values.BString _34;

    public Object _36;

    public io.ballerina.runtime.api.values.BString _42;

    public io.ballerina.runtime.api.values.BString _48;

    public Object _50;

    public io.ballerina.runtime.internal.values.MapValue _56;

    public io.ballerina.runtime.api.values.BString _60;

    public io.ballerina.runtime.api.values.BString _62;

    public io.ballerina.runtime.api.values.BString _65;

    public io.ballerina.runtime.api.values.BString _69;

    public io.ballerina.runtime.api.values.BString _74;

    public io.ballerina.runtime.api.values.BString _78;

    public io.ballerina.runtime.api.values.BString _82;

    public Object _83;

    public Object _84;

    public Object _85;

    public io.ballerina.runtime.internal.values.MapValue _86;

    public io.ballerina.runtime.api.values.BString _88;

    public io.ballerina.runtime.internal.values.MapValue _92;

    public io.ballerina.runtime.internal.values.ErrorValue _104;

    public io.ballerina.runtime.api.values.BString _109;

    public io.ballerina.runtime.api.values.BString _110;

    public Object _111;

    public Object _112;

    public io.ballerina.runtime.internal.values.ErrorValue _120;

    public Object _125;

    public Object _126;

    public Object _130;

    public Object _131;

    public io.ballerina.runtime.api.values.BString _135;

    public Object _137;

    public Object _139;

    /**
     * The two DecimalValue fields (_141 and _145) are the only decimal slots in this frame.
     */
    public io.ballerina.runtime.internal.values.DecimalValue _141;

    public io.ballerina.runtime.internal.values.DecimalValue _145;

    /**
     * Both ints start at 0 since no code in this class assigns them.
     */
    public int state;

    public int functionInvocation;

}
