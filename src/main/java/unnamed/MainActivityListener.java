package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * The main screen's bottom navigation: selecting an item restores the saved app bar, pops any
 * sub-screens, records the item as startPosition and shows its tab; selecting the current tab
 * again scrolls its list to the top. As an insets listener it pads the navigation bar above the
 * system navigation bar.
 */
public final class MainActivityListener implements NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainActivity activity = this.activity;
        if (!activity.appBarState.isEmpty()) {
            activity.restoreAppBarState();
        }
        boolean sameTab = item.getItemId() == activity.startPosition;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.startPosition = item.getItemId();
        MainTab tab = MainActivity.tabForMenuItem(item.getItemId());
        if (tab != null) {
            activity.fragmentHost.show(tab);
            Object shown = activity.fragmentHost.current;
            if (sameTab && shown instanceof RecyclerViewProvider) {
                RecyclerView recyclerView = ((RecyclerViewProvider) shown).getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
        return true;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
