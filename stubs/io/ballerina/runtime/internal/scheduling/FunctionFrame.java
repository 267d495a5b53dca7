// Stand-in for the base of the frames that save a function's locals when its strand yields.
package io.ballerina.runtime.internal.scheduling;

public class FunctionFrame {
    public String yieldLocation;
    public String yieldStatus;
}
