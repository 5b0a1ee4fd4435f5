package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

/**
 * The menu of a profile widget card: kind 0 a measurement chart (toggle, delete), kind 1 daily
 * macros, kind 2 calories this week, kind 3 workouts per week (edit, delete). The item is the
 * card's row; the listeners come from its holder.
 */
public final class ActionMenuProvider implements MenuProvider {
    public final byte kind;
    public final AbstractUserBadge item;
    public final Object holder;

    public ActionMenuProvider(Object first, Object second, byte kind) {
        this.kind = kind;
        // Kinds 2 and 3 pass the row first, kinds 0 and 1 the holder first.
        if (first instanceof AbstractUserBadge) {
            this.item = (AbstractUserBadge) first;
            this.holder = second;
        } else {
            this.item = (AbstractUserBadge) second;
            this.holder = first;
        }
    }

    /** The button a card shows under its placeholder text; text 0 keeps the layout's text. */
    public static MaterialButton placeholderButton(MediaCardView card, int text, SwitchedAction action) {
        MaterialButton button = (MaterialButton) LayoutInflater.from(card.getContext()).inflate(R.layout.chart_card_view_action, null, false);
        if (text != 0) {
            button.setText(text);
        }
        if (action != null) {
            button.setOnClickListener(view -> action.invoke());
        }
        return button;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_widget_card, menu);
        menu.findItem(R.id.editChip).setVisible(false);
        MenuItem toggle = menu.findItem(R.id.toggle_menu_item);
        toggle.setTitle(kind == 0 ? R.string.widgets__view : R.string.widgets__edit);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        NavigationAction first;
        NavigationAction delete;
        switch (kind) {
            case 0:
                first = ((NutrientViewHolder) holder).toggleAction;
                delete = ((NutrientViewHolder) holder).deleteAction;
                break;
            case 1:
                first = ((MacroViewHolder) holder).editAction;
                delete = ((MacroViewHolder) holder).deleteAction;
                break;
            case 2:
                first = ((CaloriesViewHolder) holder).editAction;
                delete = ((CaloriesViewHolder) holder).deleteAction;
                break;
            default:
                first = ((WeeklyChartViewHolder) holder).editAction;
                delete = ((WeeklyChartViewHolder) holder).deleteAction;
                break;
        }
        if (itemId == R.id.toggle_menu_item) {
            first.invoke(item);
        } else if (itemId == R.id.delete) {
            delete.invoke(item);
        }
        return true;
    }
}
