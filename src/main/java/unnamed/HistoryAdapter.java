package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

import java.text.DateFormat;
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
    /** Where a row's workout name is read (set by WorkoutController). */
    public WorkoutRepository workouts;

    public HistoryAdapter(Function1 onGroupClick) {
        this.onGroupClick = onGroupClick;
    }

    /** Everything changed; no diff is computed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final ExerciseGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is a merge, so it is inflated into its own container.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_history_item, row, true);
        return new ExerciseGroupHolder(row, onGroupClick);
    }

    @Override
    public final void onBindViewHolder(ExerciseGroupHolder holder, int position) {
        // The workout's name and date, its sets of the exercise (one line each, in the user's units) and the group's notes.
        ExerciseGroup group = (ExerciseGroup) items.get(position);
        Workout workout = workouts == null || group.workoutId == null ? null : MiscUtilKt.toWorkoutDefault(workouts.findWorkoutById(group.workoutId));
        ((TextView) holder.itemView.findViewById(R.id.title_workout_name)).setText(workout != null ? workout.getName() : "");
        ((TextView) holder.itemView.findViewById(R.id.subtitle_workout_details)).setText(group.workoutDate != null
                ? DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(group.workoutDate) : "");
        LinearLayout sets = holder.itemView.findViewById(R.id.setgroups_container);
        sets.removeAllViews();
        for (CellSet set : group.sets) {
            TextView line = new TextView(sets.getContext());
            line.setText(DiffCallbackBase.formatSpannedNumber(set, sets.getContext(), preferences, FormatStyle.SIMPLE, SetLabelStyle.SET_NUMBER_COMBINED, group, (Exercise) group.exercise.get()));
            sets.addView(line);
        }
        TextView notes = holder.itemView.findViewById(R.id.workout_notes);
        notes.setVisibility(group.notes == null || group.notes.isEmpty() ? View.GONE : View.VISIBLE);
        notes.setText(group.notes == null ? "" : String.join("\n", group.notes));
        holder.itemView.setOnClickListener(new ActionClickListener2(holder, items.get(position), (byte) 4));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
