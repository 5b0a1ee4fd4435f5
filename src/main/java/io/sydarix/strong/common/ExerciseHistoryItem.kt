/*
 * Shows one past workout entry for an exercise. The header holds the workout name, its formatted
 * date and time, and its notes. Below it, a nested container lists the set group itself. The
 * caller passes the whole list and a position, and init renders only the entry at that position.
 */
package io.sydarix.strong.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import io.sydarix.strong.data.models.realm.SetGroup
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.databinding.ExerciseHistoryItemBinding
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.formatters.FormatterHelper

class ExerciseHistoryItem : LinearLayout {

    constructor(context: Context) : super(context) {
        // Passing this as parent inflates the layout straight into this view, attached to it.
        binding = ExerciseHistoryItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ExerciseHistoryItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ExerciseHistoryItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * Each constructor assigns this before returning, so init can use it safely.
     */
    private lateinit var binding: ExerciseHistoryItemBinding

    /**
     * position must be a valid index into setGroups, or the lookup throws. The background is taken
     * from the theme's colorBackground attribute.
     */
    fun init(user: User, setGroups: List<SetGroup>, position: Int) {
        setBackgroundColor(ThemeUtil.resolveAttribute(context, android.R.attr.colorBackground).data)
        initWorkoutDetails(setGroups[position])
        initSetGroup(user, setGroups[position])
    }

    private fun initWorkoutDetails(setGroup: SetGroup) {
        binding.titleWorkoutName.text = setGroup.workout.name
        binding.subtitleWorkoutDetails.text = FormatterHelper.getFullDateTimeString(context, setGroup.workout)
        // Empty notes hide the notes view with GONE, so it takes no space.
        if (setGroup.workout.notes.isEmpty()) {
            binding.workoutNotes.visibility = View.GONE
        } else {
            binding.workoutNotes.text = setGroup.workout.notes
        }
    }

    private fun initSetGroup(user: User, setGroup: SetGroup) {
        // The set rows are drawn by the container's own initExerciseHistoryItem.
        binding.setgroupsContainer.initExerciseHistoryItem(user, setGroup)
    }
}
