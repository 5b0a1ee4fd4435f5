package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tab whose list the main screen scrolls back to the top when the tab is tapped again; null
 * while the list is not created yet.
 */
public interface RecyclerViewProvider {
    RecyclerView getRecyclerView();
}
