// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** A node that receives gesture events on its channel and handles start, stop and cancel. */
public class GestureNode {
    public PriorityMutator mutator;
    public EventChannel eventChannel;

    public Object processStart(GestureStartEvent event, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    public Object processStop(GestureStopEvent event, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    public Object processCancel(Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
