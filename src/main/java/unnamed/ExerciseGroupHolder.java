package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * A row of an exercise's history (one ExerciseGroup); a click passes the group to onGroupClick
 * (ActionClickListener2 kind 4). HistoryAdapter builds them.
 */
public final class ExerciseGroupHolder extends RecyclerView.ViewHolder {
    public final Function1 onGroupClick;

    public ExerciseGroupHolder(View itemView, Function1 onGroupClick) {
        super(itemView);
        this.onGroupClick = onGroupClick;
    }
}
