// Stand-in for R8-renamed internals of appcompat (ToolbarActionBar) (not served under this name): only the shape its callers use.
package unnamed;

import android.view.Menu;
import android.view.Window;

/** A toolbar action bar's window callback and menu, rebuilt by its menu invalidator. */
public class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public Menu getMenu() {
        throw new UnsupportedOperationException("appcompat (ToolbarActionBar) internal");
    }
}
