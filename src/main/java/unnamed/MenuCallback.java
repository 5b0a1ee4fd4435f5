package unnamed;

/**
 * Told when a menu opens a sub menu or closes. A screen that only contributes an options menu
 * keeps both defaults.
 */
public interface MenuCallback {
    default boolean onSubMenuSelected(MenuBuilder menu) {
        return false;
    }

    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }
}
