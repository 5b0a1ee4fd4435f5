package unnamed;

import android.view.View;

import java.text.NumberFormat;

/**
 * A plate row (fragment_plate_item): the weight label and a button that goes to the adapter's
 * ExerciseTypeSource with the row.
 */
public final class ExerciseTypeViewHolder extends BindingViewHolder implements View.OnClickListener {
    public final WorkoutItemAdapter adapter;
    public final SearchItemBinding binding;
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public ExerciseTypeViewHolder(WorkoutItemAdapter adapter, SearchItemBinding binding) {
        super((View) binding.tertiary);
        this.adapter = adapter;
        this.binding = binding;
        ((View) binding.primary).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (position != -1 && adapter.source instanceof ExerciseTypeSource) {
            ((ExerciseTypeSource) adapter.source).onTypeClicked((TypeRow) adapter.items.get(position));
        }
    }
}
