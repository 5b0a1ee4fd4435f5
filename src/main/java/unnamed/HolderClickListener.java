package unnamed;

import android.view.View;

import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

/**
 * Clicks on a log-screen set row: kind 2 is the icon shown in the checkbox's place, which checks
 * the set as the checkbox does; kind 10 is the previous set's text, whose values fill the set.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final SetViewHolder2 holder;
    public final byte kind;

    public HolderClickListener(SetViewHolder2 holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CellSetData item = holder.item;
        if (kind == 10) {
            item.resetPreviousSet.invoke(item);
        } else {
            item.check.invoke(item);
        }
    }
}
