package unnamed;

import android.view.View;

/** A tap on an exercise row in the plain list: the adapter's host opens the exercise. */
public final class ExerciseOpenListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final Exercise exercise;
    public final int position;

    public ExerciseOpenListener(ItemViewHolder holder, Exercise exercise, int position) {
        this.holder = holder;
        this.exercise = exercise;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ExerciseHost) holder.presenter.host).onExerciseClick(exercise);
    }
}
