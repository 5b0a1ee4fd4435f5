/*
 * Keeps the timer as two wall-clock instants, start and end, and derives duration and elapsed
 * seconds from them rather than counting ticks. startTimer schedules a self-repeating tick on the
 * main looper. Each tick posts progress, refreshes the notification in foreground mode and
 * reschedules itself, until the end time passes or stopTimer removes it. setTime moves only the
 * end instant, so a change shows at the next tick. Foreground mode starts only when a notification
 * can be built, and stopTimer always leaves it.
 */
package io.sydarix.strong.log_workout.rest_timer;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import io.sydarix.strong.common.NotificationApiHelper;
import io.sydarix.strong.common.Notifications;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

/**
 * Runs the rest timer of the workout in progress. While it runs, an UPDATE event is posted on
 * RestTimerBus every second; when it reaches its end a STOP event follows. Bound by the main
 * screen; the notification actions reach it through onStartCommand.
 */
public class RestTimerService extends Service {

    /**
     * Shared by startForeground and updateNotification, so each update replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 5;
    private static final long TICK_MILLIS = 1000;

    private final IBinder binder = new LocalBinder();
    /**
     * Ticks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Workout workout;
    private ExerciseSet currentExerciseSet;
    private boolean timerRunning;
    /**
     * Set from hasCustomDuration at start and to true by every setTime; callers can reset it
     * through setChanged.
     */
    private boolean changed;
    private boolean inForeground;
    private long startMillis;
    private long endMillis;

    public class LocalBinder extends Binder {
        public RestTimerService getService() {
            return RestTimerService.this;
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without posting anything when a tick runs after the timer was
            // stopped.
            if (!timerRunning) {
                return;
            }
            // stopTimer runs before STOP is posted, so isTimerRunning already reads false when
            // subscribers receive it.
            if (System.currentTimeMillis() >= endMillis) {
                stopTimer();
                RestTimerBus.getInstance().postRestTimerEvent(
                        new RestTimerEvent(RestTimerEvent.Signal.STOP, RestTimerEvent.Source.SERVICE, currentExerciseSet));
                return;
            }
            // Both values are floored to whole seconds: 2.5 s into a 90 s timer posts 2 of 90.
            RestTimerBus.getInstance().postRestTimerEvent(
                    RestTimerEvent.createUpdateEvent(currentExerciseSet, getSecondsElapsed(), getDuration()));
            if (inForeground) {
                updateNotification();
            }
            // Rescheduled one second after this tick's work, so ticks can drift slightly. The
            // posted values stay right because they are read from the clock.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Handles the notification actions: skip ends the timer, increase adds the user's increment.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with no action, or an unknown action, does nothing.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "ACTION_SKIP":
                    stopTimer();
                    break;
                case "ACTION_INCREASE_TIMER":
                    User user = RealmDB.getInstance().getUser();
                    if (user != null) {
                        // Goes through setTime, which also marks the timer as changed.
                        setTime(user.getTimerIncrementValue());
                    }
                    break;
                default:
                    break;
            }
        }
        // The system does not restart the service after killing it. The timer state lives only in
        // this instance's fields.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes pending ticks so the runnable does not run after the service is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    public void startTimer(int duration, boolean hasCustomDuration) {
        startMillis = System.currentTimeMillis();
        // Multiplied as a long: a 90 s duration gives an end 90000 ms after start.
        endMillis = startMillis + duration * 1000L;
        timerRunning = true;
        changed = hasCustomDuration;
        // An earlier tick chain is removed first, so a restart never leaves two ticks a second.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopTimer() {
        timerRunning = false;
        handler.removeCallbacks(tick);
        stopForeground();
    }

    /**
     * Moves the end of the running timer by the given seconds; a negative value shortens it.
     */
    public void setTime(int incrementBy) {
        // Clamped at the start instant. A 90 s timer moved by -120 ends exactly at start, with
        // duration 0, and the next tick stops it.
        endMillis = Math.max(startMillis, endMillis + incrementBy * 1000L);
        changed = true;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    /**
     * The full length of the timer in seconds.
     */
    public int getDuration() {
        // Truncated: 90500 ms gives 90.
        return (int) ((endMillis - startMillis) / 1000);
    }

    public int getSecondsElapsed() {
        // Read from the clock and not capped at getDuration, so it keeps growing after the timer
        // ends.
        return (int) ((System.currentTimeMillis() - startMillis) / 1000);
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public ExerciseSet getCurrentExerciseSet() {
        return currentExerciseSet;
    }

    public void setCurrentExerciseSet(ExerciseSet currentExerciseSet) {
        this.currentExerciseSet = currentExerciseSet;
    }

    /**
     * Shows the timer notification while the app is in the background.
     */
    public void startForeground() {
        Notification notification = buildNotification();
        // With no local user or no workout, nothing is shown and inForeground stays false, so
        // ticks skip notification updates.
        if (notification != null) {
            NotificationApiHelper.startForeground(this, NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            inForeground = true;
        }
    }

    public void stopForeground() {
        inForeground = false;
        // STOP_FOREGROUND_REMOVE also removes the notification.
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    private void updateNotification() {
        Notification notification = buildNotification();
        if (notification != null) {
            getSystemService(android.app.NotificationManager.class).notify(NOTIFICATION_ID, notification);
        }
    }

    private Notification buildNotification() {
        User user = RealmDB.getInstance().getUser();
        if (user == null || workout == null) {
            return null;
        }
        // Floored at zero: a duration of 90 with 95 elapsed gives 0.
        int secondsToFinish = Math.max(0, getDuration() - getSecondsElapsed());
        return Notifications.getTimerNotificationOnly(this, user, secondsToFinish, workout);
    }
}
