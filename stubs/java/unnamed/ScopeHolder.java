// Stand-in for compose-ui's focus invalidation manager as merged program code reads it (the served class keeps these fields private).
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.focus.FocusOwnerImpl;

public final class ScopeHolder {
    /** Focus target nodes whose focus must be invalidated. */
    public final MutableScatterSet targets = new MutableScatterSet();
    /** Focus event nodes that get a focus event. */
    public final MutableScatterSet eventNodes = new MutableScatterSet();
    public final FocusOwnerImpl owner;
    public boolean invalidationScheduled;

    public ScopeHolder(FocusOwnerImpl owner) {
        this.owner = owner;
    }
}
