/*
 * The smallest of the three frames: a single Object slot, _1, besides state and
 * functionInvocation.
 */
package ballerina.oauth2._2.frames;

/**
 * Saved locals of TokenCache.$init$ while its strand waits.
 */
public class $frame$TokenCache_$init$ extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public int state;

    public int functionInvocation;

}
