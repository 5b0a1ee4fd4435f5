/*
 * Header block for a workout: name, date with a status icon, notes and a duration line, inflated
 * from workout_info with all four children required. init applies an XML attribute that hides the
 * name or picks its text appearance, reads a secondary text colour and hides the duration line.
 * Callers then fill it through setWorkout, setCompletionDate and setNotes, and updateStatus sets
 * the icons. These touch separate properties, except that setWorkout and setCompletionDate both
 * write the date text, so the later call wins.
 */
package io.sydarix.strong.common

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.sentry.m
import io.sydarix.strong.R
import java.util.Date
import unnamed.DateFormats
import unnamed.DayStatusType
import unnamed.StatusStyles
import unnamed.StyleableAttrs
import unnamed.Workout
import unnamed.WorkoutInfoBinding

class WorkoutInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    val binding: WorkoutInfoBinding
    /**
     * Tint for the duration icon, read once in init.
     */
    private val secondaryTextColor: Int

    /**
     * A completed day clears the date's icon; any other status gets the icon and colour
     * StatusStyles returns for it.
     */
    fun updateStatus(status: DayStatusType) {
        if (status == DayStatusType.COMPLETE) {
            val date = binding.date
            date.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            val date = binding.date
            // mutate() gives this view its own drawable state, so the tint below does not change
            // other users of the same drawable.
            date.setCompoundDrawablesWithIntrinsicBounds(
                getContext().getDrawable(StatusStyles.getIconRes(status))?.mutate(), null, null, null
            )
            // compoundDrawables[0] is the left drawable set just above; the non-relative setter
            // puts it on the left in either layout direction.
            date.compoundDrawables[0].setTint(getContext().getColor(StatusStyles.getColorRes(status)))
        }

        val duration = binding.duration
        // Set on every call, though init leaves the duration view GONE.
        duration.setCompoundDrawablesWithIntrinsicBounds(
            context.getDrawable(R.drawable.ic_stopwatch_small_24dp__tintable)?.mutate(), null, null, null
        )
        duration.compoundDrawables[0].setTint(secondaryTextColor)
    }

    /**
     * Hides the name, and nothing in this class shows it again; the date comes from
     * DateFormats.dateFormat, and a null date leaves it empty.
     */
    fun setCompletionDate(date: Date?) {
        val dateText = binding.date
        this.binding.name.visibility = View.GONE
        if (date != null) {
            dateText.text = DateFormats.dateFormat.format(date)
        } else {
            dateText.text = ""
        }
    }

    /**
     * Null or empty notes hide the view; whitespace-only text has a nonzero length and is shown.
     */
    fun setNotes(notes: String?) {
        val dateText = this.binding.notes
        if (notes != null && notes.length != 0) {
            dateText.visibility = View.VISIBLE
            dateText.text = notes
        } else {
            dateText.visibility = View.GONE
        }
    }

    /**
     * Writes the name and the start date formatted in workout.timezoneId; notes and duration are
     * left as they are.
     */
    fun setWorkout(workout: Workout) {
        val name = workout.getName();
        val updatedAt = workout.startDate;
        val updatedTimeZoneIdentifier = workout.timezoneId;
        val binding = this.binding
        binding.name.text = name;
        val updatedAt2 = binding.date
        val startTime = DateFormats.formatDate(context, updatedAt, updatedTimeZoneIdentifier)
        updatedAt2.text = startTime;
    }

    init {

        // Attached to this, so the four lookups below search this view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.workout_info, this)

        val view = this

        val date = ViewBindings.findChildViewById(view, R.id.date) as TextView?

        if (date === null) {
            // The missing view's resource name goes into a message passed to m.l, then
            // construction stops with NullPointerException; the other three checks do the same.
            view.resources
                .getResourceName(R.id.date)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val notes = ViewBindings.findChildViewById(view, R.id.notes) as TextView?

        if (notes === null) {
            view.resources
                .getResourceName(R.id.notes)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val duration = ViewBindings.findChildViewById(view, R.id.duration) as TextView?

        if (duration === null) {
            view.resources
                .getResourceName(R.id.duration)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?

        if (name === null) {
            view.resources
                .getResourceName(R.id.name)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        binding = WorkoutInfoBinding(view, date, notes, duration, name)

        orientation = VERTICAL

        val durationTextView = binding.duration

        // Duration starts GONE and nothing in this class makes it visible.
        durationTextView.visibility = View.GONE

        val typedValue = TypedValue()

        val attributeValueId = typedValue.data
        val typedArray = context.obtainStyledAttributes(attributeValueId, intArrayOf(android.R.attr.textColorSecondary))

        // Reads the attributes set on the XML tag; index 0 of workoutInfoView is taken as an int,
        // 0 when absent.
        val nameTypedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.workoutInfoView, 0, 0)
        try {
            val nameVisibility = nameTypedArray.getInt(0, 0)

            // Example: 2 hides the name; 0, also the default, applies Title1; 1 or any other value
            // applies Subtitle1.
            if (nameVisibility == 2) {
                val nameTextView = binding.name
                nameTextView.visibility = View.GONE
            } else {
                val nameTextAppearance = if (nameVisibility == 0) R.style.Strong_TextAppearance_Title1 else R.style.Strong_TextAppearance_Subtitle1
                val nameTextView = binding.name
                nameTextView.setTextAppearance(nameTextAppearance)
            }

            context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)

            // Index 0 is the only attribute requested in typedArray; -1 is returned when it gives
            // no colour.
            this.secondaryTextColor = typedArray.getColor(0, -1)
        } finally {
            // Both arrays are recycled even when a read above throws.
            nameTypedArray.recycle()
            typedArray.recycle()
        }
        // Layout editor preview only: sample texts and a tinted icon on the date.
        if (isInEditMode) {
            val nameText = binding.name
            nameText.text = "Legs Monday night"
            val durationText = binding.duration
            durationText.text = "Legs A"
            val dateText = binding.date
            dateText.text = "1 January 2020"
            val updatedAt = binding.date
            updatedAt.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.drawable.ic_updated_at_24dp__tintable), null, null, null
            )
            val workoutGifDrawable = binding.date
            workoutGifDrawable.compoundDrawables[0].setTint(
                context.getColor(R.color.secondary_text_dark)
            )
        }
    }
}
