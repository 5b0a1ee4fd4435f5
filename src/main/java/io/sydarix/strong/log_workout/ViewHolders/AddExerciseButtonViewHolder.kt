package io.sydarix.strong.log_workout.ViewHolders

import androidx.recyclerview.widget.RecyclerView

import io.sydarix.strong.databinding.ViewHolderAddExerciseBinding

/**
 * Holds the button for adding an exercise to the workout.
 *
 */
class AddExerciseButtonViewHolder(val binding: ViewHolderAddExerciseBinding, callback: Callback) : RecyclerView.ViewHolder(binding.root) {

    interface Callback {
        fun onAddExerciseClicked()
    }

    init {
        // The callback is captured once at creation, so rebinding the holder does not change it.
        binding.addExerciseButton.setOnClickListener { callback.onAddExerciseClicked() }
    }

}
