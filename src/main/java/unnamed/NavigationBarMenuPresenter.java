/*
 * Connects a menu to a navigation menu view: l passes the menu to navigationView.b, c brings the
 * item views in line with the menu, and m and h save and restore the selected item id and the
 * badge states. The updateSuspended flag on menuView.g0 is set around menu.b() and around each
 * item's update, and while a presenter's flag is set its c returns at once. The remaining gz4
 * calls answer false or do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public final class NavigationBarMenuPresenter implements gz4 {
    public g50 navigationView;
    public boolean updateSuspended;
    /**
     * idFlag only decides whether getId reports 1 or 0.
     */
    public boolean idFlag;

    @Override
    public final int getId() {
        return this.idFlag ? 1 : 0;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final boolean f(vy4 item) {
        return false;
    }

    @Override
    public final void l(Context context, ry4 menu) {
        this.navigationView.b(menu);
    }

    @Override
    public final void c(boolean z) {
        if (this.updateSuspended) {
            return;
        }
        q85 menuView = this.navigationView;
        // A true argument always rebuilds the item views, while false first tries an in-place
        // refresh.
        if (z) {
            menuView.a();
            return;
        }
        o85 menu = menuView.h0;
        // With no menu or no item views yet there is nothing to sync, so nothing happens.
        if (menu == null || menuView.y == null) {
            return;
        }
        menuView.g0.updateSuspended = true;
        menu.b();
        menuView.g0.updateSuspended = false;
        if (menuView.y != null) {
            o85 currentMenu = menuView.h0;
            // An in-place refresh needs one item view per menu item; a count mismatch or a missing
            // menu falls through to the rebuild below.
            if (currentMenu != null && currentMenu.b.size() == menuView.y.length) {
                int i = 0;
                while (true) {
                    // Reaching the end of the views means every menu item and view pair passed the
                    // type checks below.
                    if (i >= menuView.y.length) {
                        // Item views still match the menu: refresh selection and item state in place.
                        int previousSelectedId = menuView.z;
                        int size = menuView.h0.b.size();
                        // If several items are checked, the last one wins, because each checked
                        // item overwrites z and A.
                        for (int j = 0; j < size; j++) {
                            MenuItem item = menuView.h0.a(j);
                            if (item.isChecked()) {
                                menuView.setCheckedItem(item);
                                menuView.z = item.getItemId();
                                menuView.A = j;
                            }
                        }
                        // The transition is applied only when the selected id actually changed.
                        if (previousSelectedId != menuView.z) {
                            AutoTransition transition = menuView.s;
                            if (transition != null) {
                                p28.a(menuView, transition);
                            }
                        }
                        int labelVisibilityMode = menuView.w;
                        int currentVisibleContentItemCount = menuView.getCurrentVisibleContentItemCount();
                        // With mode -1 shifting depends on the count, so four visible items shift
                        // and three do not; any other mode shifts only when it is 0.
                        boolean shifting = labelVisibilityMode == -1 ? currentVisibleContentItemCount > 3 : labelVisibilityMode == 0;
                        for (int j = 0; j < size; j++) {
                            // The flag is set around each item's update so that a call into c
                            // during it returns early instead of rebuilding.
                            menuView.g0.updateSuspended = true;
                            menuView.y[j].setExpanded(menuView.m0);
                            p85 itemView = menuView.y[j];
                            if (itemView instanceof m85) {
                                m85 navigationItemView = (m85) itemView;
                                navigationItemView.setLabelVisibilityMode(menuView.w);
                                navigationItemView.setItemIconGravity(menuView.x);
                                navigationItemView.setItemGravity(menuView.c0);
                                navigationItemView.setShifting(shifting);
                            }
                            if (menuView.h0.a(j) instanceof vy4) {
                                menuView.y[j].c((vy4) menuView.h0.a(j));
                            }
                            menuView.g0.updateSuspended = false;
                        }
                        return;
                    }
                    // An xu1 item needs a j85 view; otherwise the views are stale and get rebuilt.
                    if ((menuView.h0.a(i) instanceof xu1) && !(menuView.y[i] instanceof j85)) {
                        break;
                    }
                    boolean needsSubMenuView = menuView.h0.a(i).hasSubMenu() && !(menuView.y[i] instanceof t85);
                    boolean needsItemView = !menuView.h0.a(i).hasSubMenu() && !(menuView.y[i] instanceof m85);
                    // For any other item, a submenu needs a t85 view and a plain item needs an m85
                    // view.
                    if (!(menuView.h0.a(i) instanceof xu1) && (needsSubMenuView || needsItemView)) {
                        break;
                    }
                    i++;
                }
            }
        }
        // The item views no longer match the menu structure, so rebuild them.
        menuView.a();
    }

    @Override
    public final boolean j(vy4 item) {
        return false;
    }

    @Override
    public final void a(ry4 menu, boolean z) {
    }

    @Override
    public final boolean d(wn7 subMenu) {
        return false;
    }

    @Override
    public final Parcelable m() {
        // Saves the selected id plus, for each badge key, the badge's w.a value, or null where no
        // badge drawable is stored.
        r85 savedState = new r85();
        savedState.s = this.navigationView.getSelectedItemId();
        SparseArray<ax> badgeDrawables = this.navigationView.getBadgeDrawables();
        wo5 badgeStates = new wo5();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int keyAt = badgeDrawables.keyAt(i);
            ax badge = badgeDrawables.valueAt(i);
            badgeStates.put(keyAt, badge != null ? badge.w.a : null);
        }
        savedState.t = badgeStates;
        return savedState;
    }

    @Override
    public final void h(Parcelable parcelable) {
        if (parcelable instanceof r85) {
            q85 menuView = this.navigationView;
            r85 savedState = (r85) parcelable;
            int selectedId = savedState.s;
            int size = menuView.h0.b.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menuView.h0.a(i);
                // Only the first item with the saved id is selected; if none matches, the current
                // selection stays.
                if (selectedId == item.getItemId()) {
                    menuView.z = selectedId;
                    menuView.A = i;
                    menuView.setCheckedItem(item);
                    break;
                }
            }
            Context context = this.navigationView.getContext();
            SparseArray badgeStates = savedState.t;
            SparseArray<ax> restoredBadges = new SparseArray<>(badgeStates.size());
            for (int i = 0; i < badgeStates.size(); i++) {
                int keyAt = badgeStates.keyAt(i);
                bx badgeState = (bx) badgeStates.valueAt(i);
                // Null saved states stay null entries, so their keys are kept even without a
                // badge.
                restoredBadges.put(keyAt, badgeState != null ? new ax(context, badgeState) : null);
            }
            q85 menuView2 = this.navigationView;
            SparseArray<ax> badgeDrawables = menuView2.N;
            for (int i = 0; i < restoredBadges.size(); i++) {
                int keyAt = restoredBadges.keyAt(i);
                // Keys that already hold a badge in N keep it, and restored badges only fill the
                // gaps.
                if (badgeDrawables.indexOfKey(keyAt) < 0) {
                    badgeDrawables.append(keyAt, restoredBadges.get(keyAt));
                }
            }
            p85[] itemViews = menuView2.y;
            if (itemViews != null) {
                for (p85 itemView : itemViews) {
                    if (itemView instanceof m85) {
                        m85 navigationItemView = (m85) itemView;
                        // Each m85 view gets the badge stored under its own view id; views without
                        // one are left unchanged.
                        ax badge = (ax) badgeDrawables.get(navigationItemView.getId());
                        if (badge != null) {
                            navigationItemView.setBadge(badge);
                        }
                    }
                }
            }
        }
    }
}
