/*
 * Saves timer start, end and pause times for a workout inside a LocalStore callback. It resolves
 * the latest copies of the workout and of the optional cell set, then writes the times to the cell
 * set when one is given, or to shared preferences otherwise. Finally it marks the workout changed.
 */
package unnamed;

import android.content.SharedPreferences;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes timer state through a LocalStore. Returns null when the workout does not resolve,
 * and Unit otherwise.
 */
public final class TimerSaveAction implements Function1 {
    public final Long endTime;
    public final Long startTime;
    public final CellSetRealm cellSet;
    public final WorkoutRealm workout;
    public final Long pauseTime;
    public final WorkoutTimerStore store;
    public final boolean updateDuration;

    public TimerSaveAction(WorkoutRealm workoutRealm, Long endTime, Long pauseTime, WorkoutTimerStore workoutTimerStore, CellSetRealm cellSetRealm, Long startTime, boolean updateDuration) {
        this.workout = workoutRealm;
        this.endTime = endTime;
        this.pauseTime = pauseTime;
        this.store = workoutTimerStore;
        this.cellSet = cellSetRealm;
        this.startTime = startTime;
        this.updateDuration = updateDuration;
    }

    @Override
    public final Object invoke(Object measurement) {
        LocalStore realm = (LocalStore) measurement;
        WorkoutRealm workoutRealm = (WorkoutRealm) realm.findLatest(this.workout);
        if (workoutRealm == null) {
            return null;
        }
        Long l = this.endTime;
        // Running timers are stopped only when an end time is given with no pause time.
        if (l != null && this.pauseTime == null) {
            this.store.stopRunningTimers(realm, workoutRealm);
        }
        CellSetRealm cellSetRealm = this.cellSet;
        if (cellSetRealm != null) {
            CellSetRealm liveCellSet = (CellSetRealm) realm.findLatest(cellSetRealm);
            // A cell set that no longer resolves is skipped silently, yet the workout is still
            // marked changed below.
            if (liveCellSet != null) {
                WorkoutTimerStore.setTimerDates(liveCellSet, this.pauseTime, this.startTime, l);
                // The rest timer stores whole seconds via Math.rint, which rounds halves to even:
                // start 1 000 and end 91 500 give 90.5, stored as 90.0.
                if (this.updateDuration && l != null && this.startTime != null) {
                    liveCellSet.setRestTimer((float) Math.rint((l - this.startTime) / 1000.0f));
                }
            }
        } else {
            SharedPreferences.Editor editor = this.store.preferences.edit();
            // Null times are written as 0 under the three custom timer keys, and apply saves them
            // asynchronously.
            editor.putLong("lw:customTimer:start", this.startTime != null ? this.startTime.longValue() : 0L);
            editor.putLong("lw:customTimer:end", l != null ? l.longValue() : 0L);
            editor.putLong("lw:customTimer:pause", this.pauseTime != null ? this.pauseTime.longValue() : 0L);
            editor.apply();
        }
        workoutRealm.updateLastChanged();
        return Unit.INSTANCE;
    }
}
