/*
 * Runs one toolbar action on the thread that executes it, chosen by the kind code. Kind 0
 * collapses the expanded action view through the menu presenter's item. Any other kind calls
 * toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final byte kind;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, byte b) {
        this.kind = b;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (n) {
            case 0: {
                // Either the presenter or its item may be absent, and then nothing happens.
                ToolbarMenuPresenter actionMenuPresenter = toolbar.h0;
                MenuItemView actionMenuItemView = actionMenuPresenter == null ? null : actionMenuPresenter.menuItem;
                if (actionMenuItemView != null) {
                    actionMenuItemView.collapseActionView();
                }
                return;
            }
        }
        toolbar.m();
    }
}
