/*
 * A FunctionFrame subclass holding one Object, a MapValue under $__self and two ints. Every field
 * is public and non-final, starting null or zero.
 */
package ballerina.oauth2._2.frames;

public class $frame$_ballerina$0047oauth2$00582$0058ClientConfiguration___readonly_$gen$$0046$0060init$0062 extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue $__self;

    public int state;

    public int functionInvocation;

}
