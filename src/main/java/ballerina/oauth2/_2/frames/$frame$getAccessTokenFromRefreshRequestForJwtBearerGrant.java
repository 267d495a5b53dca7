/*
 * A FunctionFrame subclass, one of the two largest frames here, holding many BString and Object
 * slots. It also carries several MapValues, a BObject, two booleans, four DecimalValues and two
 * ErrorValues, plus two ints. Every field is public and non-final, and the class declares no
 * constructor or methods. Each reference therefore starts null, each boolean false and each int
 * zero, and outside code alone fills and reads them.
 */
package ballerina.oauth2._2.frames;

public class $frame$getAccessTokenFromRefreshRequestForJwtBearerGrant extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _0;

    public io.ballerina.runtime.internal.values.MapValue _1;

    public io.ballerina.runtime.api.values.BObject _2;

    public Object _3;

    public io.ballerina.runtime.api.values.BString _6;

    public Object _7;

    /**
     * Two adjacent primitive booleans (_11 and _12); both start false and cannot be null.
     */
    public boolean _11;

    public boolean _12;

    public io.ballerina.runtime.api.values.BString _18;

    public io.ballerina.runtime.api.values.BString _22;

    public io.ballerina.runtime.api.values.BString _28;

    public Object _30;

    public io.ballerina.runtime.internal.values.MapValue _36;

    public io.ballerina.runtime.api.values.BString _40;

    public io.ballerina.runtime.api.values.BString _42;

    public io.ballerina.runtime.api.values.BString _45;

    public io.ballerina.runtime.api.values.BString _49;

    public io.ballerina.runtime.api.values.BString _54;

    public io.ballerina.runtime.api.values.BString _58;

    public io.ballerina.runtime.api.values.BString _62;

    public io.ballerina.runtime.internal.values.MapValue _63;

    /**
     * DecimalValue fields come in pairs here (_67 with _71, and _129 with _131), all typed as the
     * runtime's internal decimal class.
     */
    public io.ballerina.runtime.internal.values.DecimalValue _67;

    public io.ballerina.runtime.internal.values.DecimalValue _71;

    public Object _75;

    public Object _76;

    public Object _77;

    public io.ballerina.runtime.internal.values.MapValue _78;

    public io.ballerina.runtime.api.values.BString _80;

    public io.ballerina.runtime.internal.values.MapValue _82;

    /**
     * ErrorValue fields (_92 and _108) are typed narrowly, so only runtime error values can be
     * stored in them.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _92;

    public io.ballerina.runtime.api.values.BString _97;

    public io.ballerina.runtime.api.values.BString _98;

    public Object _99;

    public Object _100;

    public io.ballerina.runtime.internal.values.ErrorValue _108;

    public Object _113;

    public Object _114;

    public Object _118;

    public Object _119;

    public io.ballerina.runtime.api.values.BString _123;

    public Object _125;

    public Object _127;

    public io.ballerina.runtime.internal.values.DecimalValue _129;

    public io.ballerina.runtime.internal.values.DecimalValue _131;

    public io.ballerina.runtime.api.values.BString _142;

    public Object _144;

    /**
     * Both int fields start at 0 because nothing in this class assigns them.
     */
    public int state;

    public int functionInvocation;

}
