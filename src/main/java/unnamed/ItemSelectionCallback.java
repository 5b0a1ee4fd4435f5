/*
 * Declares the hooks a menu item presenter supports: attaching to a menu model, querying item
 * state, setting highlight and selection, registering a listener, and saving or restoring
 * Parcelable state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface ItemSelectionCallback {
    void attach(Context context, MenuModel engine);

    boolean canHandle(SubMenuModel itemData);

    int getId();

    boolean isEditing();

    boolean isOpen(MenuItemView item);

    boolean isSelectable(MenuItemView item);

    void restoreState(Parcelable state);

    Parcelable saveState();

    void setHighlighted(boolean highlighted);

    void setItemSelected(MenuModel engine, boolean selected);

    void setListener(SelectionListener listener);
}
