/*
 * Groups three RecyclerView holders for the workout header rows: the title with its menu button,
 * the subtitle, and the notes input. The title holder sizes its text to the row width minus the
 * menu button. The notes holder swaps its text watcher on each rebind, so a recycled row never
 * reports edits to a previous owner.
 */
package io.sydarix.strong.log_workout.ViewHolders

import android.os.Handler
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import io.sydarix.strong.databinding.LayoutWorkoutHeadNotesBinding
import io.sydarix.strong.databinding.LayoutWorkoutHeadSubtitleBinding
import io.sydarix.strong.databinding.LayoutWorkoutHeadTitleBinding

// Class just to keep these sub classes together.
class WorkoutHeader {

    open class TitleViewHolder(val binding: LayoutWorkoutHeadTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        val titleView = binding.workoutTitle
        val moreMenuView = binding.workoutMenuButton

        /**
         * Limits the title's maxWidth to the space left beside the menu button, retrying
         * after the next layout if the width isn't known yet.
         */
        fun adjustTitleViewWidth() {
            // Example: a 1080-pixel row with a 144-pixel menu button gives a maxWidth of 936.
            // Before the first layout both widths are 0, which gives 0.
            titleView.maxWidth = itemView.width - moreMenuView.width
            if (titleView.maxWidth == 0) {
                // Reposts itself every time the difference comes out as 0.
                itemView.post(this::adjustTitleViewWidth)
            }
        }
    }

    open class SubtitleViewHolder(val binding: LayoutWorkoutHeadSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val subtitleView = binding.workoutSubtitle

        var handler: Handler? = null
            private set
    }

    open class NotesViewHolder(val binding: LayoutWorkoutHeadNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null
        val notesView = binding.workoutNotesInput

        fun bind(text: String, textWatcher: TextWatcher) {
            // Detaches the previous watcher first so that a recycled holder never keeps two
            // watchers. It also stops the old watcher from seeing the setText below.
            this.textWatcher?.let { notesView.removeTextChangedListener(it) }
            this.textWatcher = textWatcher
            // Set before the new watcher is added, so loading the stored text is not reported to
            // it as an edit.
            notesView.setText(text)
            notesView.addTextChangedListener(textWatcher)
        }
    }

}
