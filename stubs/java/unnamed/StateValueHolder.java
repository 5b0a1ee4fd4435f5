// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.runtime.MutableState;

/** A holder of one mutable state. */
public class StateValueHolder {
    public MutableState state;
}
