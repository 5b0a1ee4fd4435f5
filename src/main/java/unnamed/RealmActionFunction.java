/*
 * Packs many unrelated one-argument callbacks into one Function1: kind picks the branch, and first
 * and second hold the values each branch captured. The workout, widget and user branches receive a
 * LocalStore as the argument. They resolve their captured objects to live copies with findLatest
 * or id queries, change them, and stamp a last-changed time on the owning workout, user or widget.
 * Other branches insert WorkManager rows through DAOs or run compiled SQL updates, feed LiveData,
 * drive Compose recomposition and attachment, deliver credential errors, fling and draw. A caller
 * picks the branch through a constructor, and passing an argument of the wrong type to invoke
 * fails at that branch's cast.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.CredentialManagerCallback;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.model.WorkTypeConverters;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import io.github.xilinjia.krdb.types.RealmInstant;

/**
 * Single-argument callback whose action is selected by {@code kind}; most actions run inside a Realm write.
 */
public final class RealmActionFunction implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 to 26 each have a case, and any other value falls
     * through to the default drawing branch. Only the constructors set it.
     */
    public final byte kind;

    /**
     * First captured value; its type depends on kind (a DAO, a stored object to re-resolve, a
     * composition, an executor and so on), and invoke casts it without checking.
     */
    public final Object first;

    /**
     * Second captured value, cast per branch like first. In branch 8 it is an out-parameter that
     * receives the new workout id; in branch 11 it is a cause that may be null.
     */
    public final Object second;

    /**
     * Builds branch 8. Only the workout and the handle are kept, and the caller reads the copied
     * workout's id from sourceHandle after the callback has run.
     */
    public RealmActionFunction(WorkoutRepository workoutRepository, WorkoutRealm workoutRealm, Ref.ObjectRef sourceHandle) {
        this.kind = (byte) 8;
        this.first = workoutRealm;
        this.second = sourceHandle;
    }

    /**
     * Builds branch 9, pairing the incoming workout with the time that becomes its stored
     * last-changed stamp; only these two values are kept.
     */
    public RealmActionFunction(Workout workout, Date lastChanged, WorkoutRepository workoutRepository) {
        this.kind = (byte) 9;
        this.first = workout;
        this.second = lastChanged;
    }

    /**
     * General constructor: the caller must pass the byte of the branch whose casts match obj and
     * obj2.
     */
    public RealmActionFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        try {
            switch (this.kind) {
                case 0: {
                    // Branches 0, 16, 21, 24 and 25 each pass their captured entity to the
                    // captured DAO's insert method and ignore p.
                    PreferenceDao preferenceWriter = (PreferenceDao) this.first;
                    Preference preference = (Preference) this.second;
                    preferenceWriter.insertPreference(preference);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Moves set groups from one exercise to another. Both exercises must still
                    // exist in this store version; if either is missing, nothing changes and Unit
                    // is returned.
                    ExerciseRealm fromExercise = (ExerciseRealm) this.first;
                    ExerciseRealm toExercise = (ExerciseRealm) this.second;
                    LocalStore store = (LocalStore) p;
                    ExerciseRealm liveFromExercise = (ExerciseRealm) store.findLatest(fromExercise);
                    if (liveFromExercise == null) {
                        return Unit.INSTANCE;
                    }
                    ExerciseRealm liveToExercise = (ExerciseRealm) store.findLatest(toExercise);
                    if (liveToExercise == null) {
                        return Unit.INSTANCE;
                    }
                    // Only set groups that belong to a non-global workout are moved. Groups with
                    // no workout or with a global one stay on the source exercise.
                    Iterable links = liveFromExercise.getSetGroups();
                    ArrayList matching = new ArrayList<>();
                    Iterator iterator = links.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        WorkoutRealm workout = ((SetGroupRealm) next).getWorkout();
                        if (workout != null && !workout.isGlobal()) {
                            matching.add(next);
                        }
                    }
                    for (SetGroupRealm setGroupRealm : (List<SetGroupRealm>) (List) CollectionUtils.toList(matching)) {
                        // Each moved group's workout is non-null because the filter required it,
                        // so its stamp is updated once per moved group: a workout with three moved
                        // groups is stamped three times.
                        setGroupRealm.setExercise(liveToExercise);
                        WorkoutRealm workout = setGroupRealm.getWorkout();
                        workout.updateLastChanged();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Applies rest times by tag style. The map sends a cell set's tag style to
                    // whole seconds, and a style missing from the map leaves that cell set
                    // untouched.
                    SetGroupRealm setGroupRealm = (SetGroupRealm) this.first;
                    LinkedHashMap map = (LinkedHashMap) this.second;
                    LocalStore store = (LocalStore) p;
                    SetGroupRealm liveSetGroup = (SetGroupRealm) store.findLatest(setGroupRealm);
                    if (liveSetGroup != null) {
                        for (CellSetRealm cellSetRealm : (Iterable<CellSetRealm>) liveSetGroup.getCellSets()) {
                            Integer num = (Integer) map.get(cellSetRealm.getTagStyle());
                            if (num != null) {
                                int intValue = num;
                                if (cellSetRealm.getRestTimer() != null) {
                                    RealmInstant startDate = cellSetRealm.getStartDate();
                                    // Sets that already have a timer and have started keep their rest time.
                                    if ((startDate != null ? InstantDates.toDate(startDate) : null) != null) {
                                        continue;
                                    }
                                }
                                // A zero entry clears the timer instead of storing 0: a map value
                                // of 90 stores 90.0f, while 0 stores null. A set that has a timer
                                // but no start date is overwritten.
                                cellSetRealm.setRestTimer(intValue != 0 ? Float.valueOf(intValue) : null);
                            }
                        }
                        WorkoutRealm workout = liveSetGroup.getWorkout();
                        if (workout != null) {
                            workout.updateLastChanged();
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when the set group is gone or has no workout. In the second case the
                    // rest times above are already written, but no stamp is set.
                    return null;
                }
                case 3: {
                    // Resets one cell set's rest timer to the default from WorkoutTimerStore, then
                    // stamps the workout that owns its set group. Null means the cell set, its
                    // group or the workout was missing.
                    CellSetRealm cellSetRealm = (CellSetRealm) this.first;
                    WorkoutTimerStore workoutTimerStore = (WorkoutTimerStore) this.second;
                    LocalStore store = (LocalStore) p;
                    CellSetRealm liveCellSet = (CellSetRealm) store.findLatest(cellSetRealm);
                    if (liveCellSet != null) {
                        WorkoutTimerStore.applyDefaultRestTimer(workoutTimerStore, liveCellSet);
                        SetGroupRealm setGroup = liveCellSet.getSetGroup();
                        if (setGroup != null) {
                            WorkoutRealm workout = setGroup.getWorkout();
                            if (workout != null) {
                                workout.updateLastChanged();
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    return null;
                }
                case 4: {
                    // Copies the source cell set onto the target, passing COMPLETED for both
                    // status arguments, and copies the tag type separately. Unit is returned
                    // whenever the target exists, even when the source is gone and nothing was
                    // copied.
                    CellSetRealm targetCellSet = (CellSetRealm) this.first;
                    CellSetRealm sourceCellSet = (CellSetRealm) this.second;
                    LocalStore store = (LocalStore) p;
                    CellSetRealm liveTarget = (CellSetRealm) store.findLatest(targetCellSet);
                    if (liveTarget != null) {
                        CellSetRealm liveSource = (CellSetRealm) store.findLatest(sourceCellSet);
                        if (liveSource != null) {
                            liveTarget.copyFields(liveSource, SetStatus.COMPLETED, SetStatus.COMPLETED);
                            liveTarget.setTagType(liveSource.getTagType());
                            SetGroupRealm setGroup = liveTarget.getSetGroup();
                            if (setGroup != null) {
                                WorkoutRealm workout = setGroup.getWorkout();
                                if (workout != null) {
                                    workout.updateLastChanged();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    } else {
                        return null;
                    }
                }
                case 5: {
                    // Workout-wide version of branch 3: every cell set in every group returned by
                    // getNamedSetGroups gets the default rest timer, and then the workout is
                    // stamped once.
                    WorkoutRealm workoutRealm = (WorkoutRealm) this.first;
                    WorkoutTimerStore workoutTimerStore = (WorkoutTimerStore) this.second;
                    LocalStore store = (LocalStore) p;
                    WorkoutRealm liveWorkout = (WorkoutRealm) store.findLatest(workoutRealm);
                    if (liveWorkout != null) {
                        for (SetGroupRealm setGroupRealm : liveWorkout.getNamedSetGroups()) {
                            Iterator cellSetIterator = setGroupRealm.getCellSets().iterator();
                            while (cellSetIterator.hasNext()) {
                                WorkoutTimerStore.applyDefaultRestTimer(workoutTimerStore, (CellSetRealm) cellSetIterator.next());
                            }
                        }
                        liveWorkout.updateLastChanged();
                        return Unit.INSTANCE;
                    } else {
                        return null;
                    }
                }
                case 6: {
                    // Writes preference values for one exercise source into the user's stored
                    // preferences. The user changed is the first one returned by the match-all
                    // query.
                    LinkedHashMap preferencesToSet = (LinkedHashMap) this.first;
                    ExerciseSource source = (ExerciseSource) this.second;
                    LocalStore store = (LocalStore) p;
                    UserRealm userRealm = (UserRealm) CollectionUtils.firstOrNull(store.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(new Object[0], 0)).findAll());
                    UserPreferences userPreferences = userRealm.getPreferencesObject();
                    // Every map entry is put under the captured source. The whole preferences
                    // object is then serialised to JSON, and that string replaces the stored one.
                    for (Map.Entry entry : (Set<Map.Entry>) preferencesToSet.entrySet()) {
                        userPreferences.put(source, (PreferenceKey) entry.getKey(), (Integer) entry.getValue());
                    }
                    userRealm.setPreferences(JsonProvider.getConverter().toJson(userPreferences));
                    userRealm.updateLastChanged();
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Upserts every given widget by id, then renumbers the visible ones.
                    Widget[] widgets = (Widget[]) this.first;
                    LocalStore store = (LocalStore) p;
                    for (Widget widget : widgets) {
                        String id = widget.id;
                        // An empty id goes to throwIllegalState and the branch returns null, so
                        // widgets after it in the array are not processed.
                        if (id.length() <= 0) {
                            MultiTypeDispatcher.throwIllegalState("Widget id cannot be empty");
                            return null;
                        }
                        // Looks the widget up by id and inserts a new row when none matches, so a
                        // second call with the same widgets updates them rather than duplicating
                        // them.
                        WidgetRealm widgetRealm = (WidgetRealm) store.query(Reflection.getOrCreateKotlinClass(WidgetRealm.class), "id == $0", Arrays.copyOf(new Object[]{id}, 1)).first().unwrap();
                        if (widgetRealm == null) {
                            widgetRealm = (WidgetRealm) LocalStore.insert(store, new WidgetRealm(id));
                        }
                        CardCategory cardCategory = widget.type;
                        // The type is stored as the enum constant's name, or null when the widget
                        // has no type.
                        widgetRealm.setType(cardCategory != null ? cardCategory.name() : null);
                        // A widget without parameters (workouts per week) stores empty ones.
                        ExerciseReference exerciseReference = widget.parameters != null ? widget.parameters : new ExerciseReference(null, null, null);
                        WidgetRealm.Parameters dbParameters = new WidgetRealm.Parameters(exerciseReference.exerciseId, exerciseReference.chartType, exerciseReference.showTrendLine);
                        widgetRealm.setParameters(JsonProvider.getConverter().toJson(dbParameters));
                        widgetRealm.setIndex(widget.index);
                        widgetRealm.setHidden(widget.isHidden);
                        Date date = widget.created;
                        widgetRealm.setCreated(date != null ? InstantDates.toInstant(date) : null);
                        // Each written widget gets the current time as its last-changed stamp,
                        // whatever its created date is.
                        widgetRealm.setLastChanged(InstantDates.toInstant(new Date()));
                    }
                    // Renumber the visible widgets so their stored indexes follow their sort order.
                    QueryResults sorted = store.query(Reflection.getOrCreateKotlinClass(WidgetRealm.class), "isHidden == $0", Arrays.copyOf(new Object[]{false}, 1)).sortBy("index", SortOrder.ASCENDING).findAll();
                    int size = sorted.getSize();
                    for (int i = 0; i < size; i++) {
                        QueryResults results = sorted;
                        // Example: visible indexes 0, 3 and 7 become 0, 1 and 2. The widget
                        // already at 0 keeps its stamp, and the other two get new last-changed
                        // times. Hidden widgets are left out of the query and keep their stored
                        // index.
                        if (((WidgetRealm) results.get(i)).getIndex() != i) {
                            ((WidgetRealm) results.get(i)).setIndex(i);
                            ((WidgetRealm) results.get(i)).setLastChanged(InstantDates.toInstant(new Date()));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Copies the workout as a WORKOUT-type log and starts the copy. The copy's id
                    // is written into the handle so the caller can find it after the write
                    // returns.
                    WorkoutRealm workoutRealm = (WorkoutRealm) this.first;
                    Ref.ObjectRef sourceHandle = (Ref.ObjectRef) this.second;
                    LocalStore store = (LocalStore) p;
                    WorkoutRealm duplicateWorkout = WorkoutRepository.duplicateWorkout(store, workoutRealm, SetGroupType.WORKOUT);
                    duplicateWorkout.startWorkout();
                    sourceHandle.element = duplicateWorkout.getId();
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Applies an in-progress workout: its fields, set groups and cell sets replace the stored ones.
                    Workout workout = (Workout) this.first;
                    Date lastChanged = (Date) this.second;
                    LocalStore store = (LocalStore) p;
                    // The lookup by the incoming id decides between insert and update, and the
                    // checks below pick the result before anything is written.
                    WorkoutRealm existing = (WorkoutRealm) store.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", Arrays.copyOf(new Object[]{workout.id}, 1)).first().unwrap();
                    if (existing != null) {
                        // A stored workout that is finished or hidden is not overwritten and
                        // yields Skipped.
                        if (!existing.isInProgress() || existing.isHidden()) {
                            return Skipped.instance;
                        }
                        // Equal times count as outdated: a stored stamp equal to the incoming one
                        // gives Outdated, and only a strictly later incoming time is applied.
                        if (!existing.getLastChangedDate().before(lastChanged)) {
                            return Outdated.instance;
                        }
                    } else {
                        // When there is no stored copy, another in-progress workout blocks the
                        // insert. Its id is returned in Existing instead of a second workout being
                        // created.
                        WorkoutRealm inProgress = WorkoutRepository.findInProgressWorkout(store);
                        if (inProgress != null) {
                            return new Existing(inProgress.getId());
                        }
                    }
                    WorkoutRealm target;
                    if (existing == null) {
                        target = (WorkoutRealm) LocalStore.insert(store, new WorkoutRealm(workout.id));
                    } else {
                        target = existing;
                    }
                    // From here the target is forced to an active, visible, unfinished WORKOUT
                    // log, and its scalar fields are replaced by the incoming ones, nulls
                    // included.
                    target.setLogType(SetGroupType.WORKOUT);
                    target.setInProgress(true);
                    target.setHidden(false);
                    target.setCompleted(false);
                    target.setNameDictionary(workout.name);
                    target.setAccess(workout.access != null ? workout.access.name() : null);
                    target.setStartDateTime(workout.startDate);
                    target.setEndDateTime(workout.endDate);
                    target.setTimezoneId(workout.timezoneId);
                    Date created = workout.created;
                    target.setCreated(created != null ? InstantDates.toInstant(created) : null);
                    // Notes are replaced wholesale, not merged.
                    target.getNotes().clear();
                    target.getNotes().addAll(workout.notes);
                    // The origin link is set only when none exists yet. An origin id with no
                    // matching workout sets the link to null.
                    if (target.getOriginWorkout() == null) {
                        String originId = workout.originId;
                        if (originId != null) {
                            target.setOrigin((WorkoutRealm) store.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", originId).first().unwrap());
                        }
                    }
                    // Snapshot taken before the list is cleared below; it is needed to find the
                    // groups that the incoming workout no longer contains.
                    Iterable previousSetGroups = CollectionUtils.toList(target.getSetGroupsList());
                    Iterable exerciseGroups = workout.setGroups;
                    ArrayList setGroups = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(exerciseGroups, 10));
                    Iterator groupIterator = exerciseGroups.iterator();
                    boolean exerciseCreated = false;
                    while (groupIterator.hasNext()) {
                        ExerciseGroup exerciseGroup = (ExerciseGroup) groupIterator.next();
                        // Each incoming group is upserted by id, so a group keeps its identity and
                        // its row is reused on every apply.
                        SetGroupRealm setGroupRealm = (SetGroupRealm) store.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "id == $0", exerciseGroup.id).first().unwrap();
                        if (setGroupRealm == null) {
                            setGroupRealm = (SetGroupRealm) LocalStore.insert(store, new SetGroupRealm(exerciseGroup.id));
                        }
                        ExerciseSet exerciseSet = exerciseGroup.exercise;
                        String exerciseId;
                        // The exercise id comes from the loaded exercise's value or from the
                        // skeleton's own id; any other subtype throws
                        // NoWhenBranchMatchedException.
                        if (exerciseSet instanceof LoadedExercise) {
                            exerciseId = ((Exercise) ((LoadedExercise) exerciseSet).value).id;
                        } else {
                            if (!(exerciseSet instanceof SkeletonExercise)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            exerciseId = ((SkeletonExercise) exerciseSet).id;
                        }
                        ExerciseRealm currentExercise = setGroupRealm.getExercise();
                        boolean exerciseInserted;
                        // The exercise is looked up only when the id differs from the group's
                        // current one, so an unchanged exercise needs no query.
                        if (!Intrinsics.areEqual(currentExercise != null ? currentExercise.getId() : null, exerciseId)) {
                            ExerciseRealm exerciseRealm = (ExerciseRealm) store.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", exerciseId).first().unwrap();
                            if (exerciseRealm == null) {
                                // Unknown exercise: store a hidden placeholder until the full exercise arrives.
                                ExerciseRealm skeleton = new ExerciseRealm(exerciseId);
                                skeleton.setHidden(true);
                                skeleton.setSkeleton(true);
                                exerciseRealm = (ExerciseRealm) LocalStore.insert(store, skeleton);
                                exerciseInserted = true;
                            } else {
                                exerciseInserted = false;
                            }
                            setGroupRealm.setExercise(exerciseRealm);
                        } else {
                            exerciseInserted = false;
                        }
                        setGroupRealm.setSuperSetIndex(exerciseGroup.superSetIndex);
                        setGroupRealm.setHidden(exerciseGroup.isHidden);
                        setGroupRealm.getNotes().clear();
                        setGroupRealm.getNotes().addAll(exerciseGroup.notes);
                        // Snapshot of the old cell sets, needed after the list is cleared to find
                        // the ones to delete.
                        Iterable previousCellSets = CollectionUtils.toList(setGroupRealm.getCellSets());
                        Iterable cellSets = exerciseGroup.cellSets;
                        ArrayList cellSetRealms = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cellSets, 10));
                        Iterator cellSetIterator = cellSets.iterator();
                        while (cellSetIterator.hasNext()) {
                            CellSet cellSet = (CellSet) cellSetIterator.next();
                            // Cell sets are upserted by id like groups. Every field is then
                            // overwritten from the incoming set, including nulls for absent dates
                            // and values.
                            CellSetRealm cellSetRealm = (CellSetRealm) store.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", cellSet.id).first().unwrap();
                            if (cellSetRealm == null) {
                                cellSetRealm = (CellSetRealm) LocalStore.insert(store, new CellSetRealm(cellSet.id));
                            }
                            cellSetRealm.setCompleted(cellSet.isCompleted);
                            cellSetRealm.setHidden(cellSet.isHidden);
                            cellSetRealm.setTagType(cellSet.cellSetTag);
                            // Personal records are replaced by the names of the incoming GoalType
                            // constants.
                            cellSetRealm.getPersonalRecords().clear();
                            List personalRecords = cellSetRealm.getPersonalRecords();
                            Iterable goals = cellSet.personalRecords;
                            ArrayList goalNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(goals, 10));
                            for (GoalType goalType : (Iterable<GoalType>) goals) {
                                goalNames.add(goalType.name());
                            }
                            personalRecords.addAll(goalNames);
                            Date startDate = cellSet.startDate;
                            cellSetRealm.setStartDate(startDate != null ? InstantDates.toInstant(startDate) : null);
                            cellSetRealm.setEndDate(cellSet.endDate != null ? InstantDates.toInstant(cellSet.endDate) : null);
                            Date pauseDate = cellSet.pauseDate;
                            cellSetRealm.setPauseDate(pauseDate != null ? InstantDates.toInstant(pauseDate) : null);
                            cellSetRealm.setWeight(cellSet.weight);
                            cellSetRealm.setPredictedWeight(cellSet.predictedWeight);
                            cellSetRealm.setReps(cellSet.reps);
                            cellSetRealm.setPredictedReps(cellSet.predictedReps);
                            cellSetRealm.setRpe(cellSet.rpe);
                            cellSetRealm.setPredictedRpe(cellSet.predictedRpe);
                            cellSetRealm.setDistance(cellSet.distance);
                            cellSetRealm.setPredictedDistance(cellSet.predictedDistance);
                            cellSetRealm.setDuration(cellSet.duration);
                            cellSetRealm.setPredictedDuration(cellSet.predictedDuration);
                            cellSetRealm.setRestTimer(cellSet.restTimer);
                            cellSetRealms.add(cellSetRealm);
                        }
                        // The group's cell set list is replaced in incoming order.
                        setGroupRealm.getCellSets().clear();
                        setGroupRealm.getCellSets().addAll(cellSetRealms);
                        HashSet keptCellSetIds = new HashSet<>();
                        for (CellSetRealm cellSetRealm : (ArrayList<CellSetRealm>) cellSetRealms) {
                            keptCellSetIds.add(cellSetRealm.getId());
                        }
                        ArrayList removedCellSets = new ArrayList<>();
                        // Cell sets that were in this group before but are missing from the
                        // incoming group are deleted: old ids a, b and c with incoming a and c
                        // delete b.
                        for (Object obj : previousCellSets) {
                            if (!keptCellSetIds.contains(((CellSetRealm) obj).getId())) {
                                removedCellSets.add(obj);
                            }
                        }
                        WorkoutRepository.deleteAll(store, removedCellSets);
                        // Sticky flag: it becomes true once any group in this apply inserted a
                        // placeholder exercise and stays true for the later groups.
                        if (!exerciseCreated && !exerciseInserted) {
                            exerciseCreated = false;
                        } else {
                            exerciseCreated = true;
                        }
                        setGroups.add(setGroupRealm);
                    }
                    target.getSetGroupsList().clear();
                    target.getSetGroupsList().addAll(setGroups);
                    HashSet keptSetGroupIds = new HashSet<>();
                    for (SetGroupRealm setGroupRealm : (ArrayList<SetGroupRealm>) setGroups) {
                        keptSetGroupIds.add(setGroupRealm.getId());
                    }
                    ArrayList removedSetGroups = new ArrayList<>();
                    // Set groups dropped from the workout are deleted, and so are all their cell
                    // sets.
                    for (Object obj : previousSetGroups) {
                        if (!keptSetGroupIds.contains(((SetGroupRealm) obj).getId())) {
                            removedSetGroups.add(obj);
                        }
                    }
                    for (SetGroupRealm setGroupRealm : (ArrayList<SetGroupRealm>) removedSetGroups) {
                        WorkoutRepository.deleteAll(store, setGroupRealm.getCellSets());
                        store.delete(setGroupRealm);
                    }
                    // Stamped with the incoming time rather than the current one, so replaying the
                    // same update afterwards hits the Outdated check.
                    target.setLastChanged(InstantDates.toInstant(lastChanged));
                    // The first flag is true when the workout row was inserted in this call.
                    return new Applied(existing == null, exerciseCreated);
                }
                case 10: {
                    // Reports p to the composition as a read value, then passes it to the consumer
                    // when one was captured.
                    ControlledComposition composition = (ControlledComposition) this.first;
                    ValueConsumer consumer = (ValueConsumer) this.second;
                    composition.recordReadOf(p);
                    if (consumer != null) {
                        consumer.accept(p);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Completion handler for the recomposition loop: p is the error it finished
                    // with, and second is the cause recorded earlier.
                    RecomposeLoop recomposeLoop = (RecomposeLoop) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable error = (Throwable) p;
                    synchronized (recomposeLoop.failureCoordinator) {
                        // The completion error is added to the cause as a suppressed exception
                        // unless it is a CancellationException. For example, cause IOException
                        // with p IllegalStateException gives an IOException carrying one
                        // suppressed exception, while p CancellationException leaves the cause as
                        // it was.
                        if (cause != null) {
                            if (error != null) {
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    cause.addSuppressed(error);
                                }
                            }
                        } else {
                            cause = null;
                        }
                        // Written under the same lock as the ShutDown state, so code holding that
                        // lock sees both together. A null cause is stored as null.
                        recomposeLoop.failureCause = cause;
                        MutableStateFlow state = recomposeLoop.state;
                        Recomposer.State shutDown = Recomposer.State.ShutDown;
                        state.setValue(shutDown);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Executor executor = (Executor) this.first;
                    // Delivers the credential error on the captured executor, not on the thread
                    // that invoked this branch.
                    CredentialManagerCallback resultCallback = (CredentialManagerCallback) this.second;
                    GetCredentialException getCredentialException = (GetCredentialException) p;
                    executor.execute(() -> resultCallback.onError(getCredentialException));
                    return Unit.INSTANCE;
                }
                case 13: {
                    FlingTarget flingTarget = (FlingTarget) this.first;
                    ThirdSourceHandle thirdSourceHandle = (ThirdSourceHandle) this.second;
                    VelocityEvent event = (VelocityEvent) p;
                    // One axis of the packed velocity is chosen by the orientation and negated
                    // when the event is reversed, and the fling starts with that value.
                    float sign = event.reversed ? -1.0f : 1.0f;
                    long velocity = event.velocity;
                    flingTarget.fling(VelocityMath.times(thirdSourceHandle.orientation == Orientation.Horizontal ? VelocityMath.selectAxis(velocity, 1) : VelocityMath.selectAxis(velocity, 2), sign), 1);
                    return Unit.INSTANCE;
                }
                case 14: {
                    DrawTarget drawTarget = (DrawTarget) this.first;
                    DrawParams drawParams = (DrawParams) this.second;
                    // Renders p into the captured target at offset 0, 0, using the parameters'
                    // pixel ratio.
                    CanvasRenderer.render((CanvasRenderer) p, drawTarget, 0, 0, drawParams.pixelRatio, 4);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Function2 function2 = (Function2) this.first;
                    ActionHolder actionHolder = (ActionHolder) this.second;
                    StateChange stateChange = (StateChange) p;
                    // Calls the two-argument function with the current state value and with the
                    // change value mapped through the holder's transform.
                    function2.invoke(stateChange.state.getValue(), ((Function1) actionHolder.transform).invoke(stateChange.value));
                    return Unit.INSTANCE;
                }
                case 16: {
                    DependencyDao recordWriter = (DependencyDao) this.first;
                    Dependency recordEntry = (Dependency) this.second;
                    recordWriter.insertDependency(recordEntry);
                    return Unit.INSTANCE;
                }
                case 17:
                    ((MutableLiveData) this.first).setValue(((Function1) this.second).invoke(p));
                    return Unit.INSTANCE;
                case 18: {
                    MutableLiveData observableValue = (MutableLiveData) this.first;
                    Ref.BooleanRef initState = (Ref.BooleanRef) this.second;
                    Object current = observableValue.getValue();
                    // Forward the first value always, later ones only when they differ.
                    if (initState.element || current == null && p != null || current != null && !current.equals(p)) {
                        initState.element = false;
                        observableValue.setValue(p);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    ActionHolder actionHolder = (ActionHolder) this.first;
                    String prefix = (String) this.second;
                    // Returns a Boolean telling whether the transformed value starts with the
                    // prefix, ignoring case: "Bench Press" with the prefix "bench" gives true.
                    return StringsKt.startsWith((String) ((Function1) actionHolder.transform).invoke(p), prefix, true);
                }
                case 20: {
                    FloatAnimatable floatAnimatable = (FloatAnimatable) this.first;
                    Function1 function1 = (Function1) this.second;
                    float value = floatAnimatable.currentValue;
                    // Cleared before the callback runs, so each accumulated amount is handed on
                    // once, and a reentrant call sees zero.
                    floatAnimatable.currentValue = 0.0f;
                    function1.invoke(value);
                    return Unit.INSTANCE;
                }
                case 21: {
                    SystemIdInfoDao alarmWriter = (SystemIdInfoDao) this.first;
                    SystemIdInfo alarmInfo = (SystemIdInfo) this.second;
                    alarmWriter.insertSystemIdInfo(alarmInfo);
                    return Unit.INSTANCE;
                }
                case 22: {
                    WorkInfo.State workStateHolder = (WorkInfo.State) this.first;
                    String workSpecId = (String) this.second;
                    SupportSQLiteDatabase connection = (SupportSQLiteDatabase) p;
                    // Returns the number of updated rows, which is 0 when no work spec has this
                    // id. The statement is closed even when binding or executing fails.
                    SupportSQLiteStatement statement = connection.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        // The state is stored as the integer that WorkTypeConverters assigns to
                        // it.
                        statement.bindLong(1, WorkTypeConverters.stateToInt(workStateHolder));
                        statement.bindString(2, workSpecId);
                        changes = statement.executeUpdateDelete();
                    } finally {
                        try {
                            statement.close();
                        } catch (java.io.IOException ignored) {
                        }
                    }
                    return changes;
                }
                case 23: {
                    Data outputData = (Data) this.first;
                    String workSpecId = (String) this.second;
                    SupportSQLiteDatabase connection = (SupportSQLiteDatabase) p;
                    // Same pattern as branch 22, but it stores the serialised output data and
                    // returns Unit instead of a count.
                    SupportSQLiteStatement statement = connection.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        statement.bindBlob(1, Data.toByteArrayInternalV1(outputData));
                        statement.bindString(2, workSpecId);
                        statement.executeUpdateDelete();
                    } finally {
                        try {
                            statement.close();
                        } catch (java.io.IOException ignored) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    WorkProgressDao progressWriter = (WorkProgressDao) this.first;
                    WorkProgress progressEntry = (WorkProgress) this.second;
                    progressWriter.insert(progressEntry);
                    return Unit.INSTANCE;
                }
                case 25: {
                    WorkTagDao tagWriter = (WorkTagDao) this.first;
                    WorkTag tagEntry = (WorkTag) this.second;
                    tagWriter.insert(tagEntry);
                    return Unit.INSTANCE;
                }
                case 26: {
                    ComposeHolder composeHolder = (ComposeHolder) this.first;
                    Function2 content = (Function2) this.second;
                    AttachEvent event = (AttachEvent) p;
                    // A disposed holder ignores attach events.
                    if (!composeHolder.disposed) {
                        LifecycleOwner lifecycleOwner = event.lifecycleOwner();
                        View view = event.view;
                        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                        // Content is stored before any lifecycle work, so it is updated even when
                        // this call does not touch the composition.
                        composeHolder.content = content;
                        // The first event only registers the holder as a lifecycle observer. Later
                        // events set the content directly once the lifecycle has reached at least
                        // CREATED.
                        if (composeHolder.registry == null) {
                            // Observers must be registered on the view's own thread.
                            if (!Intrinsics.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                                // Off the view's thread, the registration is posted to the view
                                // instead of being done here.
                                view.post(new AttachRunnable(composeHolder, lifecycle, (byte) 12));
                            } else {
                                composeHolder.registry = lifecycle;
                                lifecycle.addObserver(composeHolder);
                            }
                        } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                            Composition composition = composeHolder.composition;
                            HolderContent holderContent = new HolderContent(composeHolder, event, content, (byte) 3);
                            composition.setContent((Function2) new ComposableLambdaImpl(-1723985096, true, holderContent));
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Draws the renderer into the target, then a rectangle from the origin over
                    // the target's full size with the style's stroke width.
                    DrawTarget drawTarget = (DrawTarget) this.first;
                    DrawStyle drawStyle = (DrawStyle) this.second;
                    CanvasRenderer canvasRenderer = (CanvasRenderer) p;
                    float strokeWidth = drawStyle.strokeWidth;
                    canvasRenderer.draw(drawTarget);
                    drawTarget.drawRect(SizeValue.of(0L, drawTarget.size), strokeWidth, null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, as invoke declares no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
