/*
 * A FunctionFrame subclass holding an Object, a MapValue in $__self and two ints, all public and
 * mutable.
 */
package ballerina.oauth2._2.frames;

public class $frame$RequestConfig$gen$$0046$0060init$0062 extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue $__self;

    public int state;

    public int functionInvocation;

}
