// Stand-in for R8-renamed internals of compose runtime (a composition's stack trace for diagnostics),
// which merged program code reads under this name (not served under it).
package unnamed;

import java.util.List;

/** The frames of a composition stack trace; includesAllFrames when the trace is complete. */
public final class ComposeStackTrace {
    public final List frames;
    public final boolean includesAllFrames;

    public ComposeStackTrace(List frames, boolean includesAllFrames) {
        this.frames = frames;
        this.includesAllFrames = includesAllFrames;
    }
}
