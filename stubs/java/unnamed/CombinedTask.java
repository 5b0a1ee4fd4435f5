// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** A gesture's start handling with the holder of its state. */
public final class CombinedTask {
    public CombinedTask(Object holder, GestureNode node, Object completion, int kind) {
    }
}
