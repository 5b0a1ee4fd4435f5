package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A list screen: its adapter is refilled from submitted lists (DispatchRunnable2 kind 2), after
 * which a pending selection is applied.
 */
public class ItemListFragment extends Fragment {
    public WorkoutItemAdapter adapter;
    public ItemListBinding binding;
    public boolean itemsSubmitted;
    public SelectionState pendingSelection;

    /** Nothing shows what applying does beyond taking the pending selection. */
    public void applySelection(SelectionState selection) {
        this.pendingSelection = null;
    }
}
