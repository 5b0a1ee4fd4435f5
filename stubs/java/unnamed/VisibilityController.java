// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import androidx.compose.runtime.State;

/** Whether something is shown (activeState) and the work pending on it. */
public class VisibilityController {
    public State activeState;
    public PendingJob pendingJob;
}
