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
        menu.getClass();
        menuInflater.getClass();

        menuInflater.inflate(2131689494, menu);

        MenuItem menuItem1 = menu.findItem(R.id.editChip);
        menuItem1.setVisible(true);
        menuItem1.setTitle(isEditable ? 2132018284 : 2132018296);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        MenuTarget target = view;
        ActionButtonHolder holder = listener;
        if(itemId == 2131363746) {
            holder.startState.invoke(target);
        } else if(itemId == 2131362245) {
            holder.endState.invoke(target);
        }
        return true;
    }
}
