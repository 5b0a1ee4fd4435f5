package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import io.sydarix.strong.R;

/**
 * Creates the app's notification channels when the application starts, so a notification posted
 * before any screen opens (rest timer, watch, scheduled workout reminder) has its channel.
 * Creating a channel that exists only updates its name and description.
 */
public final class NotificationChannelsHelper {
    public static final String CHANNEL_REST_TIMER = "channel_rest_timer";
    public static final String CHANNEL_WEAR = "channel_id_wearos";
    public static final String CHANNEL_SCHEDULED_WORKOUT_REMINDER = "channel_scheduled_workout_reminder";

    public final Context context;

    public NotificationChannelsHelper(Context context) {
        this.context = context;
        createChannels();
    }

    public void createChannels() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same ids, names and importance as MainActivity and ScheduledWorkoutWorker use.
        NotificationChannel restTimerChannel = new NotificationChannel(CHANNEL_REST_TIMER, context.getString(R.string.notifications__rest_timer_channel), NotificationManager.IMPORTANCE_HIGH);
        restTimerChannel.setDescription(context.getString(R.string.notifications__rest_timer_channel_description));
        notificationManager.createNotificationChannel(restTimerChannel);
        NotificationChannel wearChannel = new NotificationChannel(CHANNEL_WEAR, context.getString(R.string.notifications__wear_channel), NotificationManager.IMPORTANCE_HIGH);
        wearChannel.setDescription(context.getString(R.string.notifications__wear_channel_description));
        notificationManager.createNotificationChannel(wearChannel);
        NotificationChannel reminderChannel = new NotificationChannel(CHANNEL_SCHEDULED_WORKOUT_REMINDER, context.getString(R.string.notifications__workout_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
        reminderChannel.setDescription(context.getString(R.string.workouts_workout_reminder_notification_desc));
        notificationManager.createNotificationChannel(reminderChannel);
    }
}
