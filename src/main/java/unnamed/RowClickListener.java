package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Click on a row of a popup or option list; kind selects the row. TimerSectionHolder's set-tag rows:
 * kind 0 is the info button (shows or hides the tag's description), kind 1 picks the tag.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object target;
    public final Object context;
    public final Object value;
    public final byte kind;

    public RowClickListener(TimerSectionHolder holder, SetType type, byte kind) {
        this.target = holder;
        this.context = null;
        this.value = type;
        this.kind = kind;
    }

    public RowClickListener(Object fragment, Context context, Object state, byte kind) {
        this.target = fragment;
        this.context = context;
        this.value = state;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (context != null) {
            // The exercise screen's rest-timer row (UiActionDispatcher): the rest-timer settings for its exercise.
            ((Context) context).startActivity(new MultiModeResultContract((byte) 15).createIntent((Context) context, ((ScreenState) value).exercise.id));
            return;
        }
        TimerSectionHolder holder = (TimerSectionHolder) target;
        SetType type = (SetType) value;
        if (kind == 0) {
            View row = (View) view.getParent();
            View description = row.findViewById(io.sydarix.strong.R.id.set_type_description);
            description.setVisibility(description.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            holder.showAnchored();
            return;
        }
        // Picking the chosen tag again clears it.
        holder.selectedType = holder.selectedType == type ? null : type;
        // The popup's listener holds the set's row: the pick is stored on its set.
        CellSetData item = ((io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2) holder.listener.primary).item;
        item.updateSetTag.invoke(item, holder.selectedType);
        holder.dismiss();
    }
}
