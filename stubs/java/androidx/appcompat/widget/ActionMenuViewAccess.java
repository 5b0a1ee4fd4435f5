// Stand-in (bridge into androidx.appcompat, which keeps these package-private): ActionMenuView's menu-item click
// listener and menu-builder callback that merged program code reads.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ActionMenuViewAccess {
    private ActionMenuViewAccess() {}

    public static ActionMenuView.OnMenuItemClickListener onMenuItemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
