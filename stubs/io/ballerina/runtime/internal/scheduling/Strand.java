// Stand-in for the runtime's strand. There is no scheduler here: a strand never yields, so the
// generated code always runs straight through, and a lock that is held blocks the thread instead.
package io.ballerina.runtime.internal.scheduling;

import java.util.ArrayDeque;
import java.util.Deque;

public class Strand {
    public int resumeIndex;
    public final Deque<FunctionFrame> frames = new ArrayDeque<>();
    public int functionInvocation;
    public boolean cancel;

    public boolean isYielded() {
        return false;
    }
}
