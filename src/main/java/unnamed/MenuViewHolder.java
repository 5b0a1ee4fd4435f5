package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The rows behind an exercise list with an enable/disable popup (ActionClickListener2 kind 18):
 * menu holds the MenuItemModel rows by position. Nothing in the code builds one.
 */
public final class MenuViewHolder {
    public final List menu;
    // The row toggle the popup's item runs with its MenuItemModel (TaggedDispatcher 10).
    public Function1 onSelected;

    public MenuViewHolder(List menu) {
        this.menu = menu;
    }
}
