package unnamed;

/**
 * Told when a menu opens a sub menu or closes. A screen that only contributes an options menu
 * keeps both defaults.
 */
public interface MenuCallback {
    default boolean onSubMenuSelected(androidx.appcompat.view.menu.MenuBuilder menu) {
        return false;
    }

    default void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
    }
}
