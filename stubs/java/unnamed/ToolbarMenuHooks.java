// Stand-in for R8-renamed internals of appcompat (Toolbar's private menu state) that merged program code reads (not served under this name).
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;

/** A toolbar with its menu providers and the menu mode callback set on it. */
public final class ToolbarMenuHooks {
    public final Toolbar toolbar;
    public final MenuHostHelper menuHostHelper;
    public MenuBuilder.Callback menuBuilderCallback;

    public ToolbarMenuHooks(Toolbar toolbar, MenuHostHelper menuHostHelper) {
        this.toolbar = toolbar;
        this.menuHostHelper = menuHostHelper;
    }
}
