package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A tap on an exercise row while exercises are picked: the row's exercise is checked or unchecked.
 * Kind 0 (adding exercises) keeps any number checked; kind 1 keeps at most one, so checking a row
 * unchecks the one checked before. The host hears whether anything is checked.
 */
public final class ExerciseSelectListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final String exerciseId;
    public final Exercise exercise;
    public final byte kind;

    public ExerciseSelectListener(ItemViewHolder holder, String exerciseId, Exercise exercise, byte kind) {
        this.holder = holder;
        this.exerciseId = exerciseId;
        this.exercise = exercise;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ExerciseListAdapter adapter = holder.presenter;
        ArrayList selected = (ArrayList) adapter.selectedNamesSet;
        int position = holder.getBindingAdapterPosition();
        if (selected.remove(exerciseId)) {
            adapter.notifyItemChanged(position, "payload_toggle_checkbox");
        } else {
            if (kind != 0 && !selected.isEmpty()) {
                // The rows of the exercises checked before are rebound unchecked.
                selected.clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(position, "payload_toggle_checkbox");
            }
            selected.add(exerciseId);
        }
        ((ExerciseHost) adapter.host).onExerciseSelected(exercise, !selected.isEmpty());
    }
}
