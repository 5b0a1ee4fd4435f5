// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The frames of a composition stack trace and whether they are complete. */
public class StackTraceResult {
    public final java.util.List frames;
    public final boolean complete;

    public StackTraceResult(java.util.List frames, boolean complete) {
        this.frames = frames;
        this.complete = complete;
    }
}
