/*
 * Implements WorkoutTimerRepository on top of a LocalStore and SharedPreferences. Four instance
 * methods look up a workout or set by id with the same "id == $0" query, return silently when
 * nothing matches, hand the object to an action run by realmStore.write, and then emit on the
 * shared static eventBus: TRUE after value and timer edits, FALSE after completion and workout
 * state changes. The custom timer lives in three "lw:customTimer:" preference keys, read by
 * getCustomTimer and removed by stopRunningTimers. The static helpers change the Realm objects
 * they are given and run no query or emit of their own.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.xilinjia.krdb.types.RealmInstant;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class WorkoutTimerStore implements WorkoutTimerRepository {
    public static final EventFlow eventBus;
    public final SharedPreferences preferences;
    public final Provider settingsProvider;
    public final LocalStore realmStore;
    public final UserRepository dispatcher;

    static {
        // No replay and one extra buffer slot with DROP_OLDEST: a new collector sees no earlier
        // signal, and a slow collector keeps only the latest pending one instead of holding up the
        // emitter.
        final Object source = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        eventBus = new EventFlow(source);
    }

    /**
     * The component factory is kept as a Provider, and every get() on it is cast to
     * UserPreferences.
     */
    public WorkoutTimerStore(final SharedPreferences preferences, final ComponentFactory2 componentFactory2, final LocalStore realmStore, final UserRepository dispatcher) {
        this.preferences = preferences;
        this.settingsProvider = componentFactory2;
        this.realmStore = realmStore;
        this.dispatcher = dispatcher;
    }

    // Stores a non-zero rest duration; a completed set gets its timer restarted from now.
    public static void applyRestTimer(final CellSetRealm cellSetRealm, final long duration) {
        // A zero duration changes nothing, so the set keeps whatever rest timer it already had.
        if (duration != 0L) {
            // The duration is stored as float seconds through toMillis and a division by 1000:
            // 90000 ms become 90.0.
            cellSetRealm.setRestTimer((float)(DurationOps.toMillis(duration) / 1000.0));
            if (cellSetRealm.isCompleted()) {
                cellSetRealm.setStartDate(InstantDates.toInstant(new Date()));
                cellSetRealm.setEndDate(InstantDates.toInstant(new Date()));
            }
        }
    }

    /**
     * Looks up the effective rest timer in whole seconds for the set's tag style and exercise and
     * stores it through applyRestTimer; a result of 0 leaves the set as it was.
     */
    public static void applyDefaultRestTimer(final WorkoutTimerStore workoutTimerStore, final CellSetRealm cellSetRealm) {
        // The method reference binds its receiver at once, so the set's group and exercise are
        // read here, and a null one throws NullPointerException before the preferences are asked.
        final Object resolve = ((UserPreferences)workoutTimerStore.settingsProvider.get()).effectiveRestTimer(cellSetRealm.getTagStyle(), cellSetRealm.getSetGroup().getExercise()::getId);
        final DurationUnit seconds = DurationUnit.SECONDS;
        final long toDurationFromInt = DurationMath.toDuration(((Number)resolve).intValue(), seconds);
        workoutTimerStore.getClass();
        applyRestTimer(cellSetRealm, toDurationFromInt);
    }

    // Clears the superset index of every group that shares it with neither neighbour.
    public static void clearOrphanSuperSets(final WorkoutRealm workoutRealm) {
        final List namedSetGroups = workoutRealm.getNamedSetGroups();
        final int size = namedSetGroups.size();
        for (int i = 0; i < size; ++i) {
            // getOrNull yields null before the first and after the last group, so an end group
            // only has to match its single neighbour to keep its index.
            final SetGroupRealm setGroupRealm = (SetGroupRealm)CollectionsKt.getOrNull(namedSetGroups, i - 1);
            final SetGroupRealm setGroupRealm2 = (SetGroupRealm)namedSetGroups.get(i);
            final SetGroupRealm setGroupRealm3 = (SetGroupRealm)CollectionsKt.getOrNull(namedSetGroups, i + 1);
            // Indices 1, 1, 2 clear only the third. A group cleared earlier in the loop already
            // differed from this one, so clearing in place doesn't change later results.
            if (!Objects2.areEqual(setGroupRealm2.getSuperSetIndex(), (setGroupRealm == null) ? null : setGroupRealm.getSuperSetIndex()) && !Objects2.areEqual(setGroupRealm2.getSuperSetIndex(), (setGroupRealm3 == null) ? null : setGroupRealm3.getSuperSetIndex())) {
                setGroupRealm2.setSuperSetIndex(null);
            }
        }
    }

    // Applies epoch-millisecond timestamps as start, end and pause dates; null clears a date.
    public static void setTimerDates(final CellSetRealm cellSetRealm, final Long n, final Long n2, final Long n3) {
        final Date date = null;
        Date date2;
        // Parameters run pause, start, end, but the dates are set start, end, pause; an n2 of
        // 60000 becomes a start one minute after the epoch.
        if (n2 != null) {
            final long longValue = n2;
            date2 = new Date(longValue);
        }
        else {
            date2 = null;
        }
        Object startDate;
        if (date2 != null) {
            startDate = InstantDates.toInstant(date2);
        }
        else {
            startDate = null;
        }
        cellSetRealm.setStartDate((RealmInstant)startDate);
        Date date3;
        if (n3 != null) {
            final long longValue2 = n3;
            date3 = new Date(longValue2);
        }
        else {
            date3 = null;
        }
        cellSetRealm.setEndDate(date3 != null ? InstantDates.toInstant(date3) : null);
        Date date4;
        if (n != null) {
            final long longValue3 = n;
            date4 = new Date(longValue3);
        }
        else {
            date4 = null;
        }
        Object pauseDate;
        if (date4 != null) {
            pauseDate = InstantDates.toInstant(date4);
        }
        else {
            pauseDate = date;
        }
        cellSetRealm.setPauseDate((RealmInstant)pauseDate);
    }

    public final void completeCellSet(final String id, final boolean b, final RestTimerAction restTimerAction) {
        final Object cellSet = this.realmStore.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", new Object[] { id }).first().find();
        if (cellSet == null) {
            return;
        }
        this.realmStore.write(new WorkoutSyncAction((CellSetRealm)cellSet, b, this, restTimerAction, (byte)0));
        WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
    }

    /**
     * Returns the weight, raised to the exercise's bar weight when lower: with a minimum of 20, 15
     * becomes 20 and 25 stays 25; a NaN weight fails the comparison and comes back unchanged.
     */
    public final double coerceAtLeastBarWeight(final double weight, final ExerciseRealm exerciseRealm) {
        final UserPreferences userPreferences = (UserPreferences)this.settingsProvider.get();
        final double doubleValue = ((Number)userPreferences.get(DefaultValueKind.zeroDoubleDefault, exerciseRealm::getId)).doubleValue();
        final WeightUnit weightUnit = (WeightUnit)userPreferences.get(WeightUnitKey.KEY, exerciseRealm::getId);
        final double convertWeight = ((BarType)userPreferences.get(DefaultValueKind.customDefault, exerciseRealm::getId)).convertWeight(doubleValue, weightUnit);
        final WeightUnit kilograms = WeightUnit.KILOGRAMS;
        kilograms.getClass();
        final double minimum = weightUnit.convert(convertWeight, kilograms);
        if (weight < minimum) {
            return minimum;
        }
        return weight;
    }

    public final CellSet getCellSet(final String id) {
        final Object cellSet = this.realmStore.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", new Object[] { id }).first().find();
        CellSet cellSetDefault;
        if (cellSet != null) {
            cellSetDefault = MiscUtilKt.toCellSetDefault((CellSetRealm)cellSet);
        }
        else {
            cellSetDefault = null;
        }
        return cellSetDefault;
    }

    /**
     * Returns the stored custom timer only while its end is now or later; a missing end key reads
     * as 0, the epoch, so with nothing stored the result is null.
     */
    public final TimerRange getCustomTimer() {
        final SharedPreferences preferences = this.preferences;
        final Date date = new Date(preferences.getLong("lw:customTimer:start", 0L));
        final Date date2 = new Date(preferences.getLong("lw:customTimer:end", 0L));
        // A pause of 0 or less, including a missing key, gives a null pause date.
        final long value = preferences.getLong("lw:customTimer:pause", 0L);
        Long value2 = value;
        if (value <= 0L) {
            value2 = null;
        }
        Date date3;
        if (value2 != null) {
            final long longValue = value2;
            date3 = new Date(longValue);
        }
        else {
            date3 = null;
        }
        final TimerRange customTimer = new TimerRange(date, date2, date3);
        // compareTo >= 0 keeps a timer whose end equals the current millisecond.
        if (date2.compareTo(new Date()) >= 0) {
            return customTimer;
        }
        return null;
    }

    public final ExerciseGroup getSetGroup(final String id) {
        final Object setGroup = this.realmStore.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "id == $0", new Object[] { id }).first().find();
        ExerciseGroup setGroupDefault;
        if (setGroup != null) {
            setGroupDefault = MiscUtilKt.toSetGroupDefault((SetGroupRealm)setGroup);
        }
        else {
            setGroupDefault = null;
        }
        return setGroupDefault;
    }

    public final void updateWorkoutState(final String id, final boolean b) {
        final Object workout = this.realmStore.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", new Object[] { id }).first().find();
        if (workout == null) {
            return;
        }
        this.realmStore.write(new WorkoutStateAction((WorkoutRealm)workout, this, b));
        WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
    }

    // Ends every running rest timer of the workout and clears the stored custom timer.
    public final void stopRunningTimers(final LocalStore measurementQuery, final WorkoutRealm workoutRealm) {
        // Selects the sets of this workout that have a rest timer and are still running, meaning
        // their end is after now or they are paused; the workout is reached through backlinks from
        // set to SetGroup to Workout.
        final List runningSets = measurementQuery.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "TRUEPREDICATE", new Object[0]).query("restTimer != nil").query("@links.SetGroup.cellSets.@links.Workout.setGroups.id == $0", new Object[] { workoutRealm.getId() }).query("(endDate > $0 OR pauseDate != nil)", InstantDates.toInstant(new Date())).find();
        // One timestamp serves all sets, so they end at the same moment; it can be slightly later
        // than the one used in the query.
        final Date date = new Date();
        for (final CellSetRealm cellSetRealm : (List<CellSetRealm>)runningSets) {
            // findLatest resolves each result in measurementQuery and gives null for a set that no
            // longer exists, which is skipped.
            final CellSetRealm cellSetRealm2 = (CellSetRealm)measurementQuery.findLatest(cellSetRealm);
            if (cellSetRealm2 == null) {
                continue;
            }
            // Ending now and clearing the pause puts the set outside the running condition of the
            // query above.
            cellSetRealm2.setEndDate(InstantDates.toInstant(date));
            cellSetRealm2.setPauseDate(null);
        }
        // With the keys removed getCustomTimer reads an end of 0 and returns null; apply updates
        // memory at once and writes to disk in the background.
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.getClass();
        edit.remove("lw:customTimer:start");
        edit.remove("lw:customTimer:end");
        edit.remove("lw:customTimer:pause");
        edit.apply();
    }

    public final void setCellSetValue(final String id, final ValueFormatter2 timerPrompt, final Object obj, final boolean b, final boolean b2) {
        final Object cellSet = this.realmStore.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", new Object[] { id }).first().find();
        if (cellSet == null) {
            return;
        }
        // The updater receives b2 before this store and b after it, not in the order the
        // parameters are declared.
        this.realmStore.write(new CellSetRealmUpdater((CellSetRealm)cellSet, timerPrompt, obj, b2, this, b));
        WorkoutTimerStore.eventBus.emit(Boolean.TRUE);
    }

    /**
     * Only the workout is required; a null or unknown cellSetId passes a null set to
     * TimerSaveAction.
     */
    public final void updateWorkoutTimer(final String workoutId, final String cellSetId, final Long n, final Long n2, final Long endDate, final boolean b) {
        Object cellSet;
        final Object workout = this.realmStore.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", new Object[] { workoutId }).first().find();
        if (workout == null) {
            return;
        }
        if (cellSetId != null) {
            cellSet = this.realmStore.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", new Object[] { cellSetId }).first().find();
        }
        else {
            cellSet = null;
        }
        // The timestamps go in as endDate, n, then n2 after the set, unlike their declared order.
        this.realmStore.write(new TimerSaveAction((WorkoutRealm)workout, endDate, n, this, (CellSetRealm)cellSet, n2, b));
        WorkoutTimerStore.eventBus.emit(Boolean.TRUE);
    }
}
