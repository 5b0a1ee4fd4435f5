package unnamed

import android.content.Context
import io.sydarix.strong.R

/** Confirm dialogs built from string resources. */
object DialogFactory {
    /** Asks before the workout in progress is cancelled for the previewed template (the in-progress prompt's texts). */
    @JvmStatic
    fun cancelWorkoutPreviewDialog(context: Context): ConfirmDialogFragment2 =
        ConfirmDialogFragment2.newInstance(
            context.getString(R.string.all__workout_in_progress_title),
            context.getString(R.string.all__workout_in_progress_message),
            context.getString(R.string.all__workout_in_progress_yes),
            context.getString(R.string.all__workout_in_progress_no)
        )
}
