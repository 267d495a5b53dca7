/*
 * A FunctionFrame subclass holding an Object, a MapValue under $__self, a BString and two ints.
 * Every field is public and non-final, and each starts null or zero since no constructor is
 * declared.
 */
package ballerina.oauth2._2.frames;

public class $frame$IntrospectionConfig$gen$$0046$0060init$0062 extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue $__self;

    public io.ballerina.runtime.api.values.BString _5;

    public int state;

    public int functionInvocation;

}
