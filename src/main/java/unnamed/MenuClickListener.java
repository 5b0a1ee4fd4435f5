package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import io.sydarix.strong.R;

/**
 * Item clicks of the workout title row's popup (ActionClickListener2 kind 28, menu_items_note):
 * kind 10 runs "expand" as the cell's addNote (add a workout note) and "collapse" as the holder's
 * onTimeClick (the live workout's time row). Only kind 10 is built.
 */
public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final NoteViewHolder handler;
    public final View view;
    public final NoteCell cell;
    public final byte kind;

    public MenuClickListener(NoteViewHolder handler, View view, NoteCell cell, byte kind) {
        this.handler = handler;
        this.view = view;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionExpand) {
            cell.addNote.invoke();
            return true;
        }
        if (itemId == R.id.actionCollapse) {
            handler.onTimeClick.invoke();
            return true;
        }
        return false;
    }
}
