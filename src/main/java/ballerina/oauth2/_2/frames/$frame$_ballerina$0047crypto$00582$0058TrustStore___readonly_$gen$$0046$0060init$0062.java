/*
 * A FunctionFrame subclass with an Object, a MapValue under $__self and two ints. Every field is
 * public and begins null or zero.
 */
package ballerina.oauth2._2.frames;

public class $frame$_ballerina$0047crypto$00582$0058TrustStore___readonly_$gen$$0046$0060init$0062 extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue $__self;

    public int state;

    public int functionInvocation;

}
