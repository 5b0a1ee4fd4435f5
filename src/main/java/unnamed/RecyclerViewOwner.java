package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that shows its content in a RecyclerView (RecyclerListFragment).
 */
public interface RecyclerViewOwner {
    RecyclerView getRecyclerView();
}
