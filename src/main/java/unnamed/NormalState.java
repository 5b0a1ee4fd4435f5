/*
 * Workout-screen state holding items, name, dates, timer, selection info and the never-sleep flag,
 * with value-based equals, hashCode and toString. copy always takes the new list. It uses the
 * passed timer unless bit 8 of the mask is set, in which case it keeps the source's timer; every
 * other field comes from the source. Example: copy(s, list, t, 0) uses t, while copy(s, list, t,
 * 8) keeps s.timer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NormalState extends WorkoutEvent {
    public final List items;

    public final String workoutName;

    public final ObjectPair workoutDates;

    public final TimerState timer;

    public final ExerciseCallback selectionInfo;
    public final boolean neverSleepDisplay;

    public NormalState(List items, String workoutName, ObjectPair workoutDates, TimerState timer, ExerciseCallback selectionInfo, boolean z) {
        super();
        // A null items list throws here. workoutName is dereferenced in equals and hashCode, so a
        // null name fails there instead.
        items.getClass();
        this.items = items;
        this.workoutName = workoutName;
        this.workoutDates = workoutDates;
        this.timer = timer;
        this.selectionInfo = selectionInfo;
        this.neverSleepDisplay = z;
    }

    /**
     * The passed list becomes the new state's items directly, whatever the mask.
     */
    public static NormalState copy(NormalState normalState, ArrayList arrayList, TimerState timerState, int i) {
        String str = normalState.workoutName;
        ObjectPair workoutDatesState = normalState.workoutDates;
        if ((i & 8) != 0) {
            timerState = normalState.timer;
        }
        TimerState timerState2 = timerState;
        ExerciseCallback selectionInfo = normalState.selectionInfo;
        boolean z = normalState.neverSleepDisplay;
        return new NormalState(arrayList, str, workoutDatesState, timerState2, selectionInfo, z);
    }

    /**
     * items, dates, timer and selection info may be compared through Objects2.areEqual; the name
     * is compared with equals and the flag with ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalState)) {
            return false;
        }
        NormalState normalState = (NormalState) obj;
        return Objects2.areEqual(this.items, normalState.items) && this.workoutName.equals(normalState.workoutName) && Objects2.areEqual(this.workoutDates, normalState.workoutDates) && Objects2.areEqual(this.timer, normalState.timer) && Objects2.areEqual(this.selectionInfo, normalState.selectionInfo) && this.neverSleepDisplay == normalState.neverSleepDisplay;
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null, and the running hash is multiplied by 31 before
        // each next field, so the same fields always give the same hash.
        int h = StringBuilders.hashWithInt(this.workoutName.hashCode(), this.items.hashCode() * 31, 31);
        ObjectPair workoutDatesState = this.workoutDates;
        int hashCode = (h + (workoutDatesState == null ? 0 : workoutDatesState.hashCode())) * 31;
        TimerState timerState = this.timer;
        int hashCode2 = (hashCode + (timerState == null ? 0 : timerState.hashCode())) * 31;
        ExerciseCallback selectionInfoState = this.selectionInfo;
        return Boolean.hashCode(this.neverSleepDisplay) + ((hashCode2 + (selectionInfoState != null ? selectionInfoState.hashCode() : 0)) * 31);
    }

    /**
     * The text starts with "Normal(" rather than the class name.
     */
    public final String toString() {
        return "Normal(items=" + this.items + ", workoutName=" + this.workoutName + ", workoutDates=" + this.workoutDates + ", timer=" + this.timer + ", selectionInfo=" + this.selectionInfo + ", neverSleepDisplay=" + this.neverSleepDisplay + ")";
    }
}
