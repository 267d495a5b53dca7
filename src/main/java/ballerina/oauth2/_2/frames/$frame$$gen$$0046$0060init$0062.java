/*
 * A FunctionFrame subclass with one public Object field and two public int fields, and no methods.
 */
package ballerina.oauth2._2.frames;

public class $frame$$gen$$0046$0060init$0062 extends io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _0;

    public int state;

    public int functionInvocation;

}
