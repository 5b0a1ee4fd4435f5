package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** The add-exercise button under the workout log: a tap opens the exercise picker (listener). */
public final class EmptyViewHolder extends BindingViewHolder {
    public final ButtonCellBinding binding;
    public final ActivityResultLauncher listener;

    public EmptyViewHolder(ButtonCellBinding binding, ActivityResultLauncher listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        binding.button.setOnClickListener(view -> listener.launch(null));
    }
}
