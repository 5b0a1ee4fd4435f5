package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.LogWorkoutReceiver;

import java.util.Date;

/** Builds the parts of the workout-in-progress notification (RestTimerNotifier). */
public final class ArgsPacker {
    private ArgsPacker() {
    }

    /**
     * The ongoing workout notification on the rest timer channel: title, text, the workout's start as
     * its time, an optional style, the tap intent and the actions in order.
     */
    public static NotificationCompat.Builder createNotification(Context context, String title, String text, Date when, NotificationCompat.Style style, PendingIntent contentIntent, NotificationCompat.Action... actions) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelsHelper.CHANNEL_REST_TIMER)
                .setSmallIcon(R.drawable.ic_notifications)
                .setColor(context.getColor(R.color.rest_timer_notification))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (when != null) {
            builder.setWhen(when.getTime());
        }
        if (style != null) {
            builder.setStyle(style);
        }
        for (NotificationCompat.Action action : actions) {
            if (action != null) {
                builder.addAction(action);
            }
        }
        return builder;
    }

    /** An action that sends `action` with `extras` to LogWorkoutReceiver. */
    public static NotificationCompat.Action createAction(Context context, String action, String label, Bundle extras) {
        Intent intent = new Intent(context, LogWorkoutReceiver.class).setAction(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Actions are told apart by their action string; the newest extras replace older ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action(R.drawable.ic_notifications, label, pendingIntent);
    }

    /** The group of the workout that holds the set, or null. */
    public static ExerciseGroup findSetGroup(Workout workout, CellSet cellSet) {
        for (ExerciseGroup group : workout.setGroups) {
            if (group.getCellSets().contains(cellSet)) {
                return group;
            }
        }
        return null;
    }
}
