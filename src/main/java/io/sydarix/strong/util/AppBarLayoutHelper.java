/*
 * Collapses an app bar to the toolbar's height and later restores it, using a Bundle to remember
 * the expanded height and whether the bar was already collapsed. Each collapse and expand pair
 * exists twice, once for the project's own CollapsingToolbarLayout and once for the Material one.
 * The pairs do the same work, except the Material collapse saves state before it changes heights.
 * setMenuItemsVisibility shows or hides a menu, leaving out the given items.
 */
package io.sydarix.strong.util;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

public final class AppBarLayoutHelper {

    /**
     * Returns at once when the bar cannot scroll, leaving the bundle as it was. Otherwise the bar
     * is snapped to collapsed without animation and both heights are fixed at the toolbar's
     * height.
     */
    public static void collapseAppBar(Bundle state,
                                      AppBarLayout appBarLayout,
                                      CollapsingToolbarLayout ctl, Toolbar toolbar) {
        if (appBarLayout.getTotalScrollRange() == 0) return;
        appBarLayout.setLifted(true);
        appBarLayout.setExpanded(false, false);
        ctl.getLayoutParams().height = toolbar.getHeight();
        appBarLayout.getLayoutParams().height = toolbar.getHeight();
        // Clearing wipes every key, so the caller should pass a bundle used only for this.
        state.clear();
        // For example, a 56 px toolbar with a 200 px scroll range stores 256. wasCollapsed is true
        // when the bar's current height already equals the toolbar's.
        state.putInt("expandedHeight", toolbar.getHeight() + appBarLayout.getTotalScrollRange());
        state.putBoolean("wasCollapsed", toolbar.getHeight() == appBarLayout.getHeight());
    }

    /**
     * Meant to follow collapseAppBar on the same bundle. If expandedHeight was never stored,
     * Bundle.getInt gives 0 and both heights become 0. The bar is expanded again only if it was
     * not collapsed before.
     */
    public static void expandAppBar(Bundle state,
                                    AppBarLayout appBarLayout,
                                    CollapsingToolbarLayout ctl, Toolbar toolbar) {
        int height = state.getInt("expandedHeight");
        appBarLayout.getLayoutParams().height = height;
        ctl.getLayoutParams().height = height;
        appBarLayout.setExpanded(!state.getBoolean("wasCollapsed", false), false);
    }

    /**
     * Like the overload above, this returns before changing any height when the bar cannot
     * scroll.
     */
    public static void collapseAppBar(Bundle state,
                                      AppBarLayout appBarLayout,
                                      com.google.android.material.appbar.CollapsingToolbarLayout ctl,
                                      Toolbar toolbar) {
        if (appBarLayout.getTotalScrollRange() == 0) return;
        state.clear();
        state.putInt("expandedHeight", toolbar.getHeight() + appBarLayout.getTotalScrollRange());
        state.putBoolean("wasCollapsed", toolbar.getHeight() == appBarLayout.getHeight());
        appBarLayout.setLifted(true);
        appBarLayout.setExpanded(false, false);
        ctl.getLayoutParams().height = toolbar.getHeight();
        appBarLayout.getLayoutParams().height = toolbar.getHeight();
    }

    public static void expandAppBar(Bundle state,
                                    AppBarLayout appBarLayout,
                                    com.google.android.material.appbar.CollapsingToolbarLayout ctl,
                                    Toolbar toolbar) {
        int height = state.getInt("expandedHeight");
        appBarLayout.getLayoutParams().height = height;
        ctl.getLayoutParams().height = height;
        appBarLayout.setExpanded(!state.getBoolean("wasCollapsed", false), false);
    }

    /**
     * Items whose id matches any item in the exception list keep their visibility; with no
     * exceptions, every item gets the new value.
     */
    public static void setMenuItemsVisibility(Menu menu, boolean visible, MenuItem... exception) {
        for (int i = 0; i < menu.size(); i++) {
            boolean shouldBeVisible = true;
            for (MenuItem item : exception) {
                if (menu.getItem(i).getItemId() == item.getItemId()) {
                    shouldBeVisible = false;
                }
            }
            if (shouldBeVisible) {
                menu.getItem(i).setVisible(visible);
            }
        }
    }
}
