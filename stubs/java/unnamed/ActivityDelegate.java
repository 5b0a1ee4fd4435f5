// Stand-in for R8-renamed internals of androidx.core and appcompat that merged program code reads (not served under this name).
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** The parts of an activity's AppCompat delegate its menu callbacks read. */
public abstract class ActivityDelegate {
    public Window window;

    /** Closes the action menu after the given menu closed. */
    public abstract void onMenuClosed(MenuBuilder menu);
}
