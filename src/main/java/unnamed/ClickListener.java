package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click actions of the app's screens; the id chooses the action and the type of target.
 * Id 11: the toolbar's up button of the statistics date screen, handled like the back button.
 * Id 8: the templates tab's "start an empty workout" button (target: the tab's ItemListAdapter).
 * Id 12: a field of a set on the log screen (target: the TextFieldView).
 * Id 15: a dashboard card's menu button (target: the MediaCardView): its menu provider's items in a popup.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final byte id;

    public ClickListener(Object target, byte id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 8:
                // A null id starts an empty workout (after a confirmation while one is running).
                ((ItemListAdapter) this.target).getCallbacks().navigateToWorkout(null);
                return;
            case 11:
                // The back callback registered by the screen decides whether it closes.
                ((ComponentActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 12:
                // A tap on a set's field of the log screen: the field takes the focus (and with it
                // the log keyboard).
                ((android.view.View) this.target).requestFocus();
                return;
            case 15: {
                MediaCardView card = (MediaCardView) this.target;
                android.widget.PopupMenu popup = new android.widget.PopupMenu(view.getContext(), view);
                card.menuProvider.onCreateMenu(popup.getMenu(), popup.getMenuInflater());
                popup.setOnMenuItemClickListener(card.menuProvider::onMenuItemSelected);
                popup.show();
                return;
            }
            default:
                throw new IllegalStateException("No click action for id " + this.id);
        }
    }
}
