package unnamed;

/**
 * One row of MenuViewHolder: enabled picks the popup title (disable for an enabled exercise,
 * enable otherwise). Nothing in the code builds one.
 */
public final class MenuItemModel {
    public final boolean enabled;

    public MenuItemModel(boolean enabled) {
        this.enabled = enabled;
    }
}
