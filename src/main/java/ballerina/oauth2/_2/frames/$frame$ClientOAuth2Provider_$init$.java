/*
 * Holds only public fields and no behaviour: three Object slots, _1 to _3, plus the int fields
 * state and functionInvocation, alongside the inherited FunctionFrame members.
 */
package ballerina.oauth2._2.frames;

/**
 * Saved locals of ClientOAuth2Provider.$init$ while its strand waits.
 */
public class $frame$ClientOAuth2Provider_$init$ extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public Object _2;

    public Object _3;

    public int state;

    public int functionInvocation;

}
