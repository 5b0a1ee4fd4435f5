// Stand-in for R8-renamed internals of compose-runtime (saveable state holder) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.Map;

/** The registered keys and the saved states waiting for their key. */
public class StateKey {
    public MutableScatterMap registeredKeys;
    public Map pendingKeys;
    /** The parent registry that decides what can be saved; null accepts everything. */
    public androidx.compose.runtime.saveable.SaveableStateRegistry predicate;
}
