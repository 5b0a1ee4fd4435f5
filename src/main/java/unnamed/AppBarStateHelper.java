package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

/**
 * Saves the main app bar (title, heights) into a bundle before a sub-screen changes it, and puts
 * it back afterwards. An empty bundle means nothing is saved.
 */
public final class AppBarStateHelper {
    private AppBarStateHelper() {
    }

    /** Saves the app bar into state unless a state is already saved. */
    public static void applyState(Bundle state, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        if (!state.isEmpty()) {
            return;
        }
        state.putCharSequence("title", collapsingToolbar.getTitle());
        state.putInt("appBarHeight", appBar.getLayoutParams().height);
        state.putInt("collapsingHeight", collapsingToolbar.getLayoutParams().height);
    }

    /** Puts the saved app bar back, expanded, and clears state. */
    public static void restoreState(Bundle state, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar) {
        if (state.isEmpty()) {
            return;
        }
        collapsingToolbar.setTitle(state.getCharSequence("title"));
        ViewGroup.LayoutParams appBarParams = appBar.getLayoutParams();
        appBarParams.height = state.getInt("appBarHeight", appBarParams.height);
        appBar.setLayoutParams(appBarParams);
        ViewGroup.LayoutParams collapsingParams = collapsingToolbar.getLayoutParams();
        collapsingParams.height = state.getInt("collapsingHeight", collapsingParams.height);
        collapsingToolbar.setLayoutParams(collapsingParams);
        appBar.setExpanded(true, false);
        state.clear();
    }
}
