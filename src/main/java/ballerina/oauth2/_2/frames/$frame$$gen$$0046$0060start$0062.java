/*
 * Same shape: a FunctionFrame subclass holding one Object and two ints, all public and mutable.
 */
package ballerina.oauth2._2.frames;

public class $frame$$gen$$0046$0060start$0062 extends io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _0;

    public int state;

    public int functionInvocation;

}
