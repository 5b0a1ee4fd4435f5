package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The rows of an exercise's history (WorkoutController): one ExerciseGroup per row, in the units of
 * preferences; a row click passes its group to onGroupClick (ActionClickListener2 kind 4).
 * ExerciseChartConsumer kind 2 replaces items and calls notifyChanged.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<ExerciseGroupHolder> {
    public final ArrayList items = new ArrayList();
    public final Function1 onGroupClick;
    public UserPreferences preferences;

    public HistoryAdapter(Function1 onGroupClick) {
        this.onGroupClick = onGroupClick;
    }

    /** Everything changed; no diff is computed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final ExerciseGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_history_item, parent, false);
        return new ExerciseGroupHolder(row, onGroupClick);
    }

    @Override
    public final void onBindViewHolder(ExerciseGroupHolder holder, int position) {
        // Nothing in the code shows how a row's sets are written; only its click is bound.
        holder.itemView.setOnClickListener(new ActionClickListener2(holder, items.get(position), (byte) 4));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
