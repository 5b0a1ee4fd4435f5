/*
 * Keeps a foreground rest-timer service in step with the workout in progress. The pending alarm
 * time is stored in shared preferences as a long, with 0 meaning none. If no workout is in
 * progress, scheduleTimer stops the service and cancels the completion alarm. Otherwise it takes
 * the running set timer and the stored custom timer, keeps the unpaused ones that still end in the
 * future, and sends the end of the latest-started one. lastScheduledTime prevents a restart when
 * that end time has not changed.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import io.sydarix.strong.ui.log_workout.LogWorkoutReceiver;
import io.sydarix.strong.ui.log_workout.RestTimerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class RestTimerAlarmScheduler {
    public final Context context;
    /**
     * End time last sent to the service; null until the first start and after the service is
     * stopped.
     */
    public Long lastScheduledTime;
    public final WorkoutTimerStore timerStore;
    public final AlarmManager alarmManager;
    public final RealmLookup realmLookup;

    public RestTimerAlarmScheduler(final Context context, final AlarmManager alarmManager, final WorkoutRepository workoutRepository, final WorkoutTimerStore timerStore) {
        Objects.requireNonNull(workoutRepository);
        this.context = context;
        this.alarmManager = alarmManager;
        this.realmLookup = workoutRepository;
        this.timerStore = timerStore;
    }

    public final void cancelTimer() {
        Timber.v("Cancelling pending timer");
        this.savePendingTimer(null);
    }

    /**
     * A stored value of zero or less reads as no timer, so the 0 written by savePendingTimer(null)
     * comes back as null.
     */
    public final Long getPendingTimer() {
        final long long1 = AppHelpers2.getAppPreferences(this.context).getLong("LogWorkoutAlarmUseCase:pendingTimer", 0L);
        Long value;
        if (long1 > 0L) {
            value = long1;
        }
        else {
            value = null;
        }
        return value;
    }

    public final void savePendingTimer(final Long n) {
        final SharedPreferences appPreferences = AppHelpers2.getAppPreferences(this.context);
        Objects.requireNonNull(appPreferences);
        final SharedPreferences.Editor edit = appPreferences.edit();
        Objects.requireNonNull(edit);
        long long1;
        if (n != null) {
            long1 = n;
        }
        else {
            long1 = 0L;
        }
        edit.putLong("LogWorkoutAlarmUseCase:pendingTimer", long1);
        edit.apply();
    }

    public final void scheduleTimer() {
        final Long pendingTimer = this.getPendingTimer();
        // A pending time more than 200 ms in the past means its alarm was missed, so it is
        // cleared. For example, stored 10000 with the clock at 10250 is late by 250 ms.
        if (pendingTimer != null && pendingTimer + 200L < System.currentTimeMillis()) {
            final Timber.Forest logTree = Timber.Forest;
            logTree.i("Timer is late by %sms", System.currentTimeMillis() - pendingTimer);
            logTree.w("Alarm did not fire");
            this.cancelTimer();
        }
        final Workout inProgressWorkoutEntry = ((WorkoutRepository) this.realmLookup).getInProgressWorkoutEntry();
        final Context context = this.context;
        if (inProgressWorkoutEntry == null) {
            Timber.i("Workout null, stopping service");
            this.cancelTimer();
            // An equal broadcast PendingIntent (same receiver, action and request code 0) is
            // rebuilt because AlarmManager.cancel removes alarms whose intent matches it.
            final Intent intent = new Intent(context, LogWorkoutReceiver.class);
            intent.setAction("ACTION_ON_TIMER_COMPLETE");
            intent.putExtra("EXTRA_MILLIS", (Serializable)null);
            final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 167772160);
            Objects.requireNonNull(broadcast);
            this.alarmManager.cancel(broadcast);
            this.lastScheduledTime = null;
            // A failure to stop the service is logged, not thrown.
            try {
                context.stopService(new Intent(context, RestTimerService.class));
            }
            catch (Exception ex) {
                Timber.e(ex, "Error stopping RestTimerService");
            }
            return;
        }
        // Sets from every exercise group are flattened in order before the search.
        final Iterable<ExerciseGroup> setGroups = (Iterable<ExerciseGroup>) inProgressWorkoutEntry.setGroups;
        final ArrayList list = new ArrayList<>();
        for (final ExerciseGroup exerciseGroup : setGroups) {
            CollectionsKt.addAll(list, exerciseGroup.cellSets);
        }
        // first set whose rest timer is currently running
        final Iterator iterator = list.iterator();
        CellSet next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = (CellSet) iterator.next();
        } while (next.restTimer == null || !next.isTimerRunning());
        Timer activeTimer;
        if (next != null) {
            if (next.restTimer == null) {
                MultiTypeDispatcher.throwIllegalState("CellSet does not have a rest timer");
                return;
            }
            // A running set must have start and end dates; a missing one throws
            // NullPointerException.
            activeTimer = new Timer(next, Objects.requireNonNull(next.startDate), Objects.requireNonNull(next.endDate), next.pauseDate);
        }
        else {
            activeTimer = null;
        }
        final TimerRange customTimer = this.timerStore.getCustomTimer();
        // The custom timer has no set, and filterNotNull drops whichever timer is absent, leaving
        // zero, one or two.
        final ArrayList timers = (ArrayList) ArraysKt.filterNotNull(new Timer[] { activeTimer, (customTimer != null) ? new Timer((CellSet)null, customTimer.start, customTimer.end, customTimer.pause) : null });
        final ArrayList<Timer> list2 = new ArrayList<Timer>();
        for (final Object item : timers) {
            final Timer timer = (Timer) item;
            // Paused timers and timers already past their end are dropped.
            if (timer.pauseDate != null || timer.endDate.getTime() < System.currentTimeMillis()) {
                continue;
            }
            list2.add(timer);
        }
        // timer with the latest start
        Timer latest = null;
        final Iterator<Timer> iterator2 = list2.iterator();
        if (iterator2.hasNext()) {
            latest = iterator2.next();
            if (iterator2.hasNext()) {
                Comparable maxStart = latest.startDate;
                do {
                    final Timer candidate = iterator2.next();
                    final Comparable start = candidate.startDate;
                    // Only a strictly later start wins, so on a tie the set timer, listed first,
                    // is kept.
                    if (maxStart.compareTo(start) < 0) {
                        latest = candidate;
                        maxStart = start;
                    }
                } while (iterator2.hasNext());
            }
        }
        Date endDate;
        long time;
        // With no timer left the time is 0, and 0 is still sent to the service as the scheduled
        // time.
        if (latest != null && (endDate = latest.endDate) != null) {
            time = endDate.getTime();
        }
        else {
            time = 0L;
        }
        final Long lastScheduledTime = this.lastScheduledTime;
        // The service is restarted only when the time differs from the last one sent; e.g. two
        // calls that both pick end 5000 start it once.
        if (lastScheduledTime == null || lastScheduledTime.longValue() != time) {
            Timber.i("Starting foreground service with scheduledTime=%s", time);
            this.lastScheduledTime = time;
            try {
                // lastScheduledTime is set before the attempt, so after a failure a later call
                // with the same time does not start the service again.
                context.startForegroundService(new Intent(context, RestTimerService.class).putExtra("EXTRA_MILLIS", time).putExtra("foreground", true));
            }
            catch (Exception ex2) {
                Timber.wtf(ex2, "Error starting foreground RestTimerService");
            }
        }
    }
}
