/*
 * Expands and collapses a menu item's action view inside a Toolbar. isOpen makes toolbar.z and the
 * item's action view children of the toolbar, moves every other child except toolbar.s into the
 * list toolbar.W, and records the item in menuItem. isSelectable undoes this by restoring the
 * views in W and clearing menuItem. attach collapses any expanded item of the old menu before
 * switching menus, and setHighlighted collapses the item once it is gone from the menu; no state
 * is saved or restored.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements ItemSelectionCallback {
    public MenuModel menu;
    /**
     * The item whose action view is expanded, or null when none is.
     */
    public MenuItemView menuItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // unnamed.ItemSelectionCallback
    public final void setItemSelected(MenuModel menuBuilder, boolean z) {
    }

    @Override // unnamed.ItemSelectionCallback
    public final void setHighlighted(boolean z) {
        // collapse the expanded item once it is no longer part of the menu
        if (this.menuItem != null) {
            MenuModel menuBuilder = this.menu;
            if (menuBuilder != null) {
                // If the item is still in the menu there is nothing to do; only an expanded item
                // that has disappeared gets collapsed.
                int size = menuBuilder.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.menuItem) {
                        return;
                    }
                }
            }
            isSelectable(this.menuItem);
        }
    }

    @Override // unnamed.ItemSelectionCallback
    public final boolean canHandle(SubMenuModel subMenuBuilder) {
        return false;
    }

    @Override // unnamed.ItemSelectionCallback
    public final boolean isEditing() {
        return false;
    }

    @Override // unnamed.ItemSelectionCallback
    public final boolean isSelectable(MenuItemView menuItemView) {
        Toolbar toolbar = this.toolbar;
        // The action view receives onActionViewCollapsed before it is removed.
        View view = toolbar.A;
        if (view instanceof OnActionViewListener) {
            ((OnActionViewListener) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.A);
        toolbar.removeView(toolbar.z);
        toolbar.A = null;
        ArrayList arrayList = toolbar.W;
        // W holds the removed children last-first, so re-adding from its end restores their order:
        // children a, b, c were stored as c, b, a and come back as a, b, c.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.menuItem = null;
        toolbar.requestLayout();
        // Marks the item collapsed and tells its menu that the items changed.
        menuItemView.actionViewExpanded = false;
        menuItemView.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override // unnamed.ItemSelectionCallback
    public final int getId() {
        return 0;
    }

    @Override // unnamed.ItemSelectionCallback
    public final void restoreState(Parcelable parcelable) {
    }

    @Override // unnamed.ItemSelectionCallback
    public final boolean isOpen(MenuItemView menuItemView) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.z.getParent();
        // toolbar.z is taken out of any other parent first, since a view can have only one parent.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.z);
            }
            toolbar.addView(toolbar.z);
        }
        View actionView = menuItemView.getActionView();
        toolbar.A = actionView;
        this.menuItem = menuItemView;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.A);
            }
            ToolbarLayoutParams layoutParams = Toolbar.h();
            // Keeps the vertical gravity bits of toolbar.F (mask 112) and adds Gravity.START
            // (8388611).
            layoutParams.gravity = (toolbar.F & 112) | 8388611;
            // viewType 2 marks the views that stay when the other children are moved aside below.
            layoutParams.viewType = 2;
            toolbar.A.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.A);
        }
        // Walking from the last child keeps the indexes of unvisited children stable while
        // removeViewAt shifts later ones.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.s) {
                toolbar.removeViewAt(childCount);
                toolbar.W.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemView.actionViewExpanded = true;
        menuItemView.menu.onItemsChanged(false);
        View view = toolbar.A;
        if (view instanceof OnActionViewListener) {
            ((OnActionViewListener) view).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override // unnamed.ItemSelectionCallback
    public final void attach(Context context, MenuModel menuBuilder) {
        MenuItemView menuItemView;
        MenuModel menuBuilder2 = this.menu;
        // An item expanded in the previous menu is collapsed before the new menu replaces it.
        if (!(menuBuilder2 == null || (menuItemView = this.menuItem) == null)) {
            menuBuilder2.collapseItem(menuItemView);
        }
        this.menu = menuBuilder;
    }

    @Override // unnamed.ItemSelectionCallback
    public final Parcelable saveState() {
        return null;
    }
}
