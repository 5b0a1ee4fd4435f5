/*
 * Supplies the options menu of a widget card. Creating it inflates the card menu and shows the
 * edit chip, titled edit or view according to isEditable. Selecting the toggle item calls the
 * holder's startState callback with the target view, and selecting the delete item calls endState.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import io.sydarix.strong.R;

public final class MenuProviderImpl implements MenuProvider {
    public final boolean isEditable;
    public final ActionButtonHolder listener;
    public final MenuTarget view;

    public MenuProviderImpl(boolean isEditable, ActionButtonHolder listener, MenuTarget view) {
        this.isEditable = isEditable;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Calling getClass makes a null menu or inflater fail at once with a NullPointerException.
        menu.getClass();
        menuInflater.getClass();

        menuInflater.inflate(R.menu.menu_widget_card, menu);

        MenuItem menuItem1 = menu.findItem(R.id.editChip);
        menuItem1.setVisible(true);
        menuItem1.setTitle(isEditable ? R.string.widgets__edit : R.string.widgets__view);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        MenuTarget target = view;
        ActionButtonHolder holder = listener;
        if(itemId == R.id.toggle_menu_item) {
            holder.startState.invoke(target);
        } else if(itemId == R.id.delete) {
            holder.endState.invoke(target);
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true;
    }
}
