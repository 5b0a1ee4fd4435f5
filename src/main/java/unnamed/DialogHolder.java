/*
 * Fills an anchored popup with action entries chosen from a PopupConfig, and reports the tapped
 * entry's action code to listener before dismissing. A note header gets only the remove entry. Any
 * other header gets add note, sticky note, optional warm-up, rest timer, superset, replace and
 * remove, in that order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.popup.internal.entry.PopupEntry;

import kotlin.Unit;

/**
 * The popup of a log header's action button: one entry per action of config, each reported to
 * listener before the popup closes.
 */
public final class DialogHolder extends AnchoredPopup {
    public final PopupConfig config;
    public final ActionPopupHandler listener;
    public LinearLayout linearLayout;

    public DialogHolder(Context context, View anchor, PopupConfig config, ActionPopupHandler listener) {
        super(context, anchor);
        this.config = config;
        this.listener = listener;
        // createContent runs inside the super constructor, before config is set, so the entries
        // are added here.
        if (config.noteHeader) {
            addEntry(R.string.more_menu__remove_exercise, false, ActionPopupHandler.DELETE);
            // Returning here keeps a note header's popup to that single remove entry.
            return;
        }
        addEntry(R.string.log_workout__set_group_more_add_note, false, ActionPopupHandler.ADD_NOTE);
        // The sticky-note and rest-timer entries show as checked when config.selected or
        // config.expanded is true; the other entries are never checked.
        addEntry(R.string.help__sticky_notes_title, config.selected, ActionPopupHandler.ADD_STICKY_NOTE);
        // HIDDEN omits the warm-up entry; UPDATE shows the update label, and any other state shows
        // the add label.
        if (config.warmUpState != MetricState.HIDDEN) {
            addEntry(config.warmUpState == MetricState.UPDATE ? R.string.warm_up_sets__update : R.string.warm_up_sets__add, false, ActionPopupHandler.EDIT_WARM_UP_SETS);
        }
        addEntry(R.string.log_workout__auto_rest_timer, config.expanded, ActionPopupHandler.EDIT_REST_TIMER);
        addEntry(R.string.log_workout__menu_create_superset, false, ActionPopupHandler.EDIT_SUPERSET);
        addEntry(R.string.all__replace_exercise, false, ActionPopupHandler.REPLACE_EXERCISE);
        addEntry(R.string.more_menu__remove_exercise, false, ActionPopupHandler.DELETE);
    }

    @Override
    public final LinearLayout createContent(LayoutInflater inflater) {
        linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    public final void addEntry(int textRes, boolean checked, int action) {
        // inflater comes from AnchoredPopup, and linearLayout must already exist, so addEntry only
        // works after createContent has run.
        linearLayout.addView(new PopupEntry(inflater.getContext(), textRes, null, checked, view -> {
            listener.onPopupAction(action);
            dismiss();
            return Unit.INSTANCE;
        }));
    }

    public final void show() {
        showAnchored();
    }
}
