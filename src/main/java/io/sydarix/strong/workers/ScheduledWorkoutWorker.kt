/*
 * A background job that reads a workout id from input data "workout.id" and posts a reminder
 * notification for that workout, with an open action and a snooze action. It then reschedules
 * workout notifications through AppHelpers2. It fails early, without rescheduling, when there is
 * no user, no id, or the workout is in progress. A missing workout, a status other than SCHEDULED
 * or DUE, or a missing notification service skips the notification but still reschedules and
 * succeeds.
 */
package io.sydarix.strong.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.sydarix.strong.R
import io.sydarix.strong.services.SnoozeService
import io.sydarix.strong.ui.main.MainActivity
import timber.log.Timber
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.drawable.IconCompat
import unnamed.AppHelpers2
import unnamed.DayStatusType
import unnamed.RealmLookup
import unnamed.UserRealmRepository
import unnamed.UserRepository
import unnamed.WorkoutRepository

@HiltWorker
class ScheduledWorkoutWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val workerParams: WorkerParameters,
    val userRepository: UserRepository,
    val workoutRepository: WorkoutRepository
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Timber.d("Executing")

        // This requires userRepository to be a UserRealmRepository; otherwise the cast throws.
        val currentUser = (userRepository as UserRealmRepository).getUser()
        if (currentUser == null) {
            Timber.d("User not logged in")
            return Result.failure()
        }

        // A missing id ends the job as failed, before the rescheduling step.
        val workoutJournalId = workerParams.inputData.getString("workout.id") ?: return Result.failure()
        val workout = RealmLookup.findWorkout(workoutRepository, workoutJournalId)

        // A null workout skips straight to rescheduling and still returns success.
        if (workout != null) {
            val workoutId = workout.id
            if (workout.inProgress) {
                Timber.d("Scheduled workout is in progress. Skipping notification.")
                // This early failure also skips the rescheduling call at the end.
                return Result.failure()
            }

            when (workout.getStatus()) {
                DayStatusType.SCHEDULED,
                DayStatusType.DUE -> {
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    // If there is no NotificationManager, the notification is skipped, but the job
                    // still reschedules and succeeds.
                    if (notificationManager != null) {
                        val launchIntent = Intent(context, MainActivity::class.java)
                        // MainActivity receives this action, with the workout's id under
                        // EXTRA_LOG.
                        launchIntent.action = "io.sydarix.strong.START_SCHEDULED_WORKOUT"
                        val minutesBefore = workout.reminderMinutesBefore
                        launchIntent.putExtra("EXTRA_LOG", workoutId)
                        val pendingIntentBuilder = TaskStackBuilder.create(context)
                        pendingIntentBuilder.addNextIntent(launchIntent)
                        // With request code 0 and FLAG_UPDATE_CURRENT, each run reuses the same
                        // PendingIntent and replaces its extras with this workout's id.
                        val launchPendingIntent = pendingIntentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                        val snoozeIntent = Intent(context, SnoozeService::class.java)
                            .putExtra("workoutId", workoutId)
                        // This PendingIntent also uses request code 0, so its extras are updated
                        // each run. FLAG_ONE_SHOT lets it fire only once.
                        val snoozePendingIntent = PendingIntent.getService(context, 0, snoozeIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        val snoozeTitle = context.getString(R.string.workouts_workout_reminder_notification_btn_snooze, 10)
                        val snoozeAction = NotificationCompat.Action.Builder(null as IconCompat?, snoozeTitle, snoozePendingIntent)
                            .addExtras(Bundle()).build()

                        var notificationText = context.getString(R.string.notifications__workout_reminder_text)
                        // The !! throws when reminderMinutesBefore is null. A value of 15, for
                        // example, selects the minutes text formatted with 15; a value of 0 or
                        // below keeps the plain text.
                        if (minutesBefore!! > 0) {
                            notificationText = context.getString(R.string.notifications__workout_reminder_text_minutes, minutesBefore)
                        }

                        val channelManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val notificationChannelReminder = NotificationChannel("channel_scheduled_workout_reminder",
                            context.getString(R.string.notifications__workout_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
                        notificationChannelReminder.description = context.getString(R.string.workouts_workout_reminder_notification_desc)
                        // Creating a channel that already exists does not duplicate it; the call
                        // can only update its name and description. That is why it is safe to run
                        // on every reminder.
                        channelManager.createNotificationChannel(notificationChannelReminder)

                        // The channel id here must match the one created above.
                        val builder = NotificationCompat.Builder(context, "channel_scheduled_workout_reminder").apply {
                            setAutoCancel(true)
                            setColor(context.getColor(R.color.colorAccent))
                            setSmallIcon(R.drawable.ic_notification_img_logo)
                            setContentTitle(context.getString(R.string.notifications__workout_reminder_title))
                            setContentText(notificationText)
                            addAction(snoozeAction)
                            setContentIntent(launchPendingIntent)
                            setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                        }
                        // The fixed id 1002 makes each new reminder replace any earlier one that
                        // is still showing.
                        notificationManager.notify(1002, builder.build())
                    }
                }
                else -> Timber.w("invalid logState %s", workout.getStatus())
            }
        }

        // Rescheduling runs on every path that reaches this line, whether or not a notification
        // was posted.
        AppHelpers2.scheduleWorkoutNotifications(context, userRepository, workoutRepository)
        return Result.success()
    }
}
