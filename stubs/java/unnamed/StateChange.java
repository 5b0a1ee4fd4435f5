// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A state and the value that changes it. */
public class StateChange {
    public final androidx.compose.runtime.State state;
    public final Object value;

    public StateChange(androidx.compose.runtime.State state, Object value) {
        this.state = state;
        this.value = value;
    }
}
