/*
 * Adapts an OnActionExpandListener so that the delegate sees mapped items. Each expand or collapse
 * call runs the incoming MenuItem through itemMapper.mapItem and then forwards the mapped item.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemMapper itemMapper;

    public ActionExpandListenerWrapper(MenuItemMapper menuItemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.itemMapper = menuItemMapper;
        this.delegate = onActionExpandListener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // The delegate's boolean is returned unchanged, so only the delegate decides whether the
        // collapse goes ahead.
        return this.delegate.onMenuItemActionCollapse(this.itemMapper.mapItem(item));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.delegate.onMenuItemActionExpand(this.itemMapper.mapItem(item));
    }
}
