/*
 * Function applied to a LocalStore transaction that maintains personal-record markers on stored
 * sets; the mode byte chooses one of three jobs. Any mode other than 0 or 1 clears every set's
 * record list, or only for sets in workouts ending on or after the date when a date is given. Mode
 * 0 deletes the workouts whose import time equals the date. Mode 1 rebuilds records: it first
 * refuses to run while any finished workout has a stale cache. It then builds a baseline of the
 * best set per exercise and record type from the sets already marked since the user's statistics
 * date. Last, it walks workouts in end-date order, marking each best set that beats the current
 * baseline and raising the baseline as it goes.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.BestSetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.github.xilinjia.krdb.types.RealmInstant;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class PersonalRecordUpdate implements Function1
{
    /**
     * 0 deletes imported workouts, 1 recomputes records, and any other value clears record
     * markers.
     */
    public final byte mode;
    /**
     * Mode 0 needs it non-null for the exact importedAt match; mode 1 needs it non-null because
     * every candidate workout's end date is compared against it.
     */
    public final Date date;

    /** Marked sets in the order their workouts ended, so a later set of a repeated key wins. */
    private static final Comparator<Object> BY_WORKOUT_END = (a, b) -> {
        // Sets whose set group, workout or end date is missing sort before all dated sets and tie
        // with one another.
        final SetGroupRealm groupA = ((CellSetRealm)a).getSetGroup();
        final SetGroupRealm groupB = ((CellSetRealm)b).getSetGroup();
        final WorkoutRealm workoutA = groupA != null ? groupA.getWorkout() : null;
        final WorkoutRealm workoutB = groupB != null ? groupB.getWorkout() : null;
        final Date endA = workoutA != null ? workoutA.getEndDateTime() : null;
        final Date endB = workoutB != null ? workoutB.getEndDateTime() : null;
        return endA == null ? (endB == null ? 0 : -1) : (endB == null ? 1 : endA.compareTo(endB));
    };
    
    /**
     * Always selects mode 1, the recompute path; the repository argument is not stored.
     */
    public PersonalRecordUpdate(final WidgetRepository widgetRepository, final Date date) {
        this.mode = 1;
        this.date = date;
    }
    
    public PersonalRecordUpdate(final Date date, final byte mode) {
        this.mode = mode;
        this.date = date;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final byte mode = this.mode;
        final Date date = this.date;
        // Mode 0 and 1 are the explicit cases; every other mode value falls to the default branch,
        // which clears markers.
        switch (mode) {
            default: {
                final LocalStore realmTransaction = (LocalStore)o;
                final String[] array = new String[0];
                // Selects only sets that already carry at least one record name.
                final RealmQueryResult query = realmTransaction.query(CellSetRealm.class, "personalRecords.@count > 0", Arrays.copyOf(array, array.length));
                RealmQueryResult realmQuery;
                // With a date, the query follows the links from set to set group to workout and
                // keeps sets whose workout ended at or after that date; without one, all marked
                // sets are cleared.
                if (date != null) {
                    final String s = "@links.SetGroup.cellSets.@links.Workout.setGroups.endDate >= $0";
                    final DateHolder dc = RealmInstantConverter.fromDate(date);
                    realmQuery = query.query(s, dc);
                }
                else {
                    realmQuery = query;
                }
                final Iterator iterator = realmQuery.findAll().iterator();
                while (iterator.hasNext()) {
                    ((CellSetRealm)iterator.next()).getPersonalRecords().clear();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final LocalStore realmTransaction2 = (LocalStore)o;
                final DateHolder dc2 = RealmInstantConverter.fromDate(date);
                final Object[] array3 = new Object[1];
                array3[0] = dc2;
                // Matches importedAt exactly, so only workouts stamped with this very instant are
                // removed.
                final RealmQueryResult query2 = realmTransaction2.query(WorkoutRealm.class, "importedAt == $0", Arrays.copyOf(array3, array3.length));
                final List<WorkoutRealm> workouts = (List)query2.findAll();
                for (final WorkoutRealm workoutRealm : workouts) {
                    // Deletion goes through the workout's own deleteWorkout method rather than a
                    // bulk delete on the query.
                    workoutRealm.deleteWorkout();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final LocalStore realmTransaction3 = (LocalStore)o;
                // One false value serves as both the inProgress and the isHidden query argument
                // below.
                final boolean b = false;
                final Object[] array5 = new Object[2];
                array5[0] = "WORKOUT";
                array5[1] = b;
                // A workout counts as dirty when it is a finished, non-backup WORKOUT log whose
                // lastCacheChanged is missing or differs from lastChanged.
                final RealmQueryResult dirtyQuery = realmTransaction3.query(WorkoutRealm.class, "logType == $0 AND inProgress == $1 AND backup == nil AND endDate != nil AND (lastCacheChanged == nil OR lastCacheChanged != lastChanged)", Arrays.copyOf(array5, array5.length));
                // Records are only rebuilt once every workout's cache is up to date
                if (!((QueryResults)dirtyQuery.find()).isEmpty()) {
                    Timber.e("Workouts with dirty cache during PR update. Is sync parsing new workouts concurrently?");
                    // This path returns null instead of Unit.INSTANCE, so a caller can tell that
                    // the update was skipped.
                    return null;
                }
                // The statistics date comes from the first user row; a missing user or a missing
                // date falls back to the epoch, so that every workout is in range.
                final UserRealm userRealm = (UserRealm)realmTransaction3.query(UserRealm.class, "TRUEPREDICATE", new Object[0]).first().find();
                Date h;
                if (userRealm != null) {
                    final RealmInstant statisticsDate = userRealm.getStatisticsDate();
                    if (statisticsDate == null) {
                        h = null;
                    }
                    else {
                        h = InstantDates.toDate(statisticsDate);
                    }
                    if (h == null) {
                        h = new Date(0L);
                    }
                }
                else {
                    h = new Date(0L);
                }
                // The baseline holds marked sets from workouts ending on or after the statistics
                // date, sorted by workout end so that the latest set for a key is stored last.
                final Iterable sortedSets = CollectionsKt.sortedWith(realmTransaction3.query(CellSetRealm.class, "personalRecords.@count > 0", Arrays.copyOf(new Object[0], 0)).query("@links.SetGroup.cellSets.@links.Workout.setGroups.endDate >= $0", RealmInstantConverter.fromDate(h)).findAll(), BY_WORKOUT_END);
                // Baseline keyed by the pair (exercise id, record type); each value is the
                // candidate set to beat.
                final LinkedHashMap<ObjectPair, WorkoutCandidate> m = new LinkedHashMap<ObjectPair, WorkoutCandidate>();
                for (final CellSetRealm cellSetRealm : (Iterable<CellSetRealm>)sortedSets) {
                    final Iterable personalRecords = cellSetRealm.getPersonalRecords();
                    final int size = CollectionsKt.collectionSizeOrDefault(personalRecords, 10);
                    final ArrayList list = new ArrayList<GoalType>(size);
                    for (final String s2 : (Iterable<String>)personalRecords) {
                        // GoalType.valueOf throws IllegalArgumentException for a stored name that
                        // is not a constant, which aborts the whole update.
                        list.add(GoalType.valueOf(s2));
                    }
                    for (final GoalType prType : (ArrayList<GoalType>)list) {
                        // Sets with no set group, no workout or no exercise are left out of the baseline.
                        final SetGroupRealm setGroup = cellSetRealm.getSetGroup();
                        if (setGroup != null) {
                            final WorkoutRealm workout = setGroup.getWorkout();
                            if (workout != null && setGroup.getExercise() != null) {
                                final ExerciseRealm exercise = setGroup.getExercise();
                                String id = null;
                                if (exercise != null) {
                                    id = exercise.getId();
                                }
                                final ObjectPair key = new ObjectPair(id, prType);
                                final CellSet cellSet = MiscUtilKt.toCellSetDefault(cellSetRealm);
                                final ExerciseRealm exercise2 = setGroup.getExercise();
                                final ExerciseCategory categoryEnum = exercise2.getCategory();
                                final Date endDateTime = workout.getEndDateTime();
                                final Double bodyWeight = workout.getBodyWeight();
                                final WorkoutCandidate value = new WorkoutCandidate(cellSet, categoryEnum, endDateTime, bodyWeight);
                                // Later puts overwrite earlier ones: two marked sets of exercise E
                                // for the same type, in workouts ending on day 1 and on day 3,
                                // leave the day 3 set as the baseline.
                                m.put(key, value);
                            }
                        }
                    }
                }
                final Object[] array6 = new Object[0];
                // Repeats the statistics-date lookup with the same epoch fallback for the workout
                // query.
                final UserRealm userRealm3 = (UserRealm)realmTransaction3.query(UserRealm.class, "TRUEPREDICATE", array6).first().find();
                Date h2;
                if (userRealm3 != null) {
                    final RealmInstant statisticsDate2 = userRealm3.getStatisticsDate();
                    if (statisticsDate2 == null) {
                        h2 = null;
                    }
                    else {
                        h2 = InstantDates.toDate(statisticsDate2);
                    }
                    if (h2 == null) {
                        h2 = new Date(0L);
                    }
                }
                else {
                    h2 = new Date(0L);
                }
                final Object[] array7 = new Object[4];
                array7[0] = "WORKOUT";
                array7[1] = b;
                array7[2] = b;
                array7[3] = RealmInstantConverter.fromDate(h2);
                // Candidate workouts are finished, visible, not in progress, not backups and ended
                // on or after the statistics date, sorted oldest first so that each one is judged
                // against records set before it.
                final Iterable iterable2 = realmTransaction3.query(WorkoutRealm.class, "logType == $0 AND inProgress == $1 AND isHidden == $2 AND backup == nil AND endDate != nil AND endDate >= $3", Arrays.copyOf(array7, array7.length)).sort("endDate", SortOrder.ASCENDING).find();
                final ArrayList<WorkoutRealm> c = new ArrayList<WorkoutRealm>();
                for (final WorkoutRealm workoutRealm2 : (Iterable<WorkoutRealm>)iterable2) {
                    final Date endDateTime2 = workoutRealm2.getEndDateTime();
                    // Narrows the workouts to those ending at or after this.date; the query
                    // guarantees a non-null end date, so compareTo is only at risk from a null
                    // this.date.
                    if (endDateTime2.compareTo(date) >= 0) {
                        c.add(workoutRealm2);
                    }
                }
                for (final WorkoutRealm workoutRealm3 : c) {
                    final Iterable bestSets = workoutRealm3.getBestSets();
                    // Sizes the map for the number of best sets, with a floor of 16: for 5 best
                    // sets, mapCapacity returns (int)(5 / 0.75 + 1) = 7, which is raised to 16.
                    final int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bestSets, 10));
                    final int n2 = 16;
                    int capacity;
                    if (mapCapacity < 16) {
                        capacity = n2;
                    }
                    else {
                        capacity = mapCapacity;
                    }
                    final LinkedHashMap<ObjectPair, WorkoutCandidate> m2 = new LinkedHashMap<ObjectPair, WorkoutCandidate>(capacity);
                    for (final BestSetRealm bestSetRealm : (Iterable<BestSetRealm>)bestSets) {
                        final CellSetRealm cellSetRealm2 = bestSetRealm.getSet();
                        final SetGroupRealm setGroupRealm = cellSetRealm2.getSetGroup();
                        final ExerciseRealm exerciseRealm = bestSetRealm.getExercise();
                        final String id2 = exerciseRealm.getId();
                        // Keys use the best set's own exercise and stored record type; a repeated
                        // key within one workout keeps the last best set.
                        final ObjectPair key2 = new ObjectPair(id2, GoalType.valueOf(bestSetRealm.getPrType()));
                        final CellSetRealm cellSetRealm3 = bestSetRealm.getSet();
                        final CellSet cellSet2 = MiscUtilKt.toCellSetDefault(cellSetRealm3);
                        final ExerciseRealm exercise4 = setGroupRealm.getExercise();
                        final ExerciseCategory categoryEnum2 = exercise4.getCategory();
                        final Date endDateTime3 = workoutRealm3.getEndDateTime();
                        final Double bodyWeight2 = workoutRealm3.getBodyWeight();
                        final WorkoutCandidate value2 = new WorkoutCandidate(cellSet2, categoryEnum2, endDateTime3, bodyWeight2);
                        m2.put(key2, value2);
                    }
                    int n3 = 0;
                    // Walks a copy of the workout's map, in insertion order.
                    final Iterator<Map.Entry<ObjectPair, WorkoutCandidate>> iterator6 = new LinkedHashMap<ObjectPair, WorkoutCandidate>(m2).entrySet().iterator();
                    while (iterator6.hasNext()) {
                        final Map.Entry<ObjectPair, WorkoutCandidate> entry = iterator6.next();
                        final ObjectPair entryKey = entry.getKey();
                        final WorkoutCandidate workoutCandidate = entry.getValue();
                        final WorkoutCandidate workoutCandidate2 = m.get(entryKey);
                        final GoalType goalType = (GoalType)entryKey.second;
                        // Compares this workout's candidate with the current baseline for the key,
                        // which is null when no earlier record exists.
                        final boolean better = MathUtils.isBetter(goalType, workoutCandidate, workoutCandidate2, false);
                        if (better) {
                            // Raising the baseline right away means later workouts in the loop
                            // must beat this set, not the older record.
                            m.put(entryKey, workoutCandidate);
                            // The candidate holds a converted CellSet, so the stored set is
                            // fetched again by id in order to change its record list.
                            final CellSetRealm cellSetRealm4 = (CellSetRealm)realmTransaction3.query(CellSetRealm.class, "id == $0", new Object[] { workoutCandidate.cellSet.id }).first().find();
                            if (cellSetRealm4 != null) {
                                final String name = goalType.name();
                                // Only additions that the collection reports as a change are
                                // counted, so a name that is already present does not raise the
                                // count.
                                if (cellSetRealm4.getPersonalRecords().add(name)) {
                                    ++n3;
                                }
                            }
                        }
                    }
                    if (n3 > 0) {
                        final String id3 = workoutRealm3.getId();
                        // Logs only workouts that gained at least one record.
                        Timber.d("Added %d PRs to workout %s", n3, id3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
