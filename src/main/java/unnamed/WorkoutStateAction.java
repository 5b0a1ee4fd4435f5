package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The write that finishes a workout (WorkoutTimerStore.updateWorkoutState; the invoke argument is
 * the open write transaction). For a logged workout, completeSets completes its unchecked sets
 * (the FINISH choice for incomplete sets), otherwise they are dropped; the workout then ends now as a
 * completed one (getCompletedWorkoutsQuery), leaves progress and its running rest timers stop.
 */
public final class WorkoutStateAction implements Function1 {
    public final WorkoutRealm workout;
    public final WorkoutTimerStore store;
    public final boolean completeSets;

    public WorkoutStateAction(WorkoutRealm workout, WorkoutTimerStore store, boolean completeSets) {
        this.workout = workout;
        this.store = store;
        this.completeSets = completeSets;
    }

    @Override
    public final Object invoke(Object o) {
        LocalStore realm = (LocalStore) o;
        WorkoutRealm latest = (WorkoutRealm) realm.findLatest(this.workout);
        if (latest == null) {
            return Unit.INSTANCE;
        }
        if (latest.getEnumLogType() == SetGroupType.WORKOUT) {
            for (SetGroupRealm setGroup : latest.getNamedSetGroups()) {
                // A copy, as removing a set changes the group's list.
                for (CellSetRealm cellSet : new ArrayList<CellSetRealm>(setGroup.getCellSets())) {
                    if (cellSet.isCompleted()) {
                        continue;
                    }
                    if (this.completeSets) {
                        cellSet.setCompleted(true);
                        cellSet.fillCurrentFromPredicted();
                    } else {
                        cellSet.removeFromSetGroup();
                    }
                }
            }
            latest.setEndDateTime(new Date());
            latest.setCompleted(true);
        }
        latest.setInProgress(false);
        latest.updateLastChanged();
        this.store.stopRunningTimers(realm, latest);
        return Unit.INSTANCE;
    }
}
