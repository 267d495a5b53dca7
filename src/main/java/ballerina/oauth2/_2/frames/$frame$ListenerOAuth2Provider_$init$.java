/*
 * Has the same layout as the client provider's frame, except that _2 and _3 are typed MapValue, so
 * only map values or null fit there.
 */
package ballerina.oauth2._2.frames;

/**
 * Saved locals of ListenerOAuth2Provider.$init$ while its strand waits.
 */
public class $frame$ListenerOAuth2Provider_$init$ extends
        io.ballerina.runtime.internal.scheduling.FunctionFrame {

    public Object _1;

    public io.ballerina.runtime.internal.values.MapValue _2;

    public io.ballerina.runtime.internal.values.MapValue _3;

    public int state;

    public int functionInvocation;

}
