// Stand-in for appcompat's ToolbarActionBar (package-private there), which merged program code reads
// under this name: an action bar over a toolbar decor, reporting menu changes to the window callback.
package unnamed;

import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.DecorToolbar;

public abstract class ToolbarHost extends ActionBar {
    public abstract DecorToolbar getDecor();

    public abstract Window.Callback getWindowCallback();
}
