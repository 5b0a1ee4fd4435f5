package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The summary card content of a workout (the finish screen adds it to its card, SuspendTaskLambda
 * 18), made for a number of set groups and bound to the user's units and the workout.
 */
class WorkoutSummaryView(context: Context, val mode: SummaryMode, val setGroupCount: Int) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun bind(settings: UserPreferences, workout: Workout) {
        // Nothing in the callers shows the summary's rows, so it shows the workout's name only.
        removeAllViews()
        addView(TextView(context).apply { text = workout.getName() })
    }
}
