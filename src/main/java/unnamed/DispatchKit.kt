package unnamed

import android.app.Activity

/** Opens screens from a shared link (SuspendLambdaTask kind 6). */
object DispatchKit {
    /** A shared workout log: ExpandedWorkoutActivity loads it by id and owner ("key_user"). */
    @JvmStatic
    fun openExpandedWorkout(activity: Activity, logId: String?, ownerId: String?) {
        activity.startActivity(
            WorkoutIntents.createIntent(activity, ExpandedWorkoutType.SHARED_WORKOUT, logId).putExtra("key_user", ownerId)
        )
    }
}
