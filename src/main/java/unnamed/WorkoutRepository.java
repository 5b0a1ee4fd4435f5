/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the constructor used
 * and the method called; each method casts them to the types it needs. In most methods primary is
 * a LocalStore and secondary a UserRealmRepository: they query, copy and write workouts,
 * templates, set groups, cells, folders and other records, and after most writes they post a
 * change event on ProxyRegistry.bus. Other methods treat the slots as an av6 saved-state registry,
 * a growable int array with a list of vh7 entries, SharedPreferences with a key or timer settings,
 * a fragment with its view, a split strategy, encoder maps or function objects. One method scans a
 * byte buffer for timestamps to choose a seek position. Calling a method meant for another role
 * casts the slots to the wrong types, so each instance only serves the methods that match how it
 * was built.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.firebase.encoders.EncodingException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.github.xilinjia.krdb.types.RealmInstant;

import io.reactivex.rxjava3.disposables.Disposable;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.sound.TimerSound;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

import timber.log.Timber;

public final class WorkoutRepository implements Callback, TimestampSeeker, Consumer, RealmLookup, Callbacks, ValueResolver, SessionProvider, SupportCallbacks
{
    public Object primary;

    public Object secondary;

    /**
     * With kind 15 the secondary slot gets a nested repository built with kind 14. That nested
     * call takes the default branch, so it holds only the registry and leaves its own secondary
     * null. Every other kind stores only the registry.
     */
    public WorkoutRepository(final av6 registry, final byte kind) {
        switch (kind) {
            case 15:
                this.primary = registry;
                this.secondary = new WorkoutRepository(registry, (byte)14);
                return;
            default:
                this.primary = registry;
                return;
        }
    }

    /**
     * Caps the query at one row before counting, so the count is 0 or 1. Callers learn only
     * whether a match exists, not how many.
     */
    public static boolean hasRows(final RealmQueryResult query) {
        return ((Number)query.limit(1).count().find()).longValue() > 0L;
    }

    /**
     * Wraps the character in a gq0 matcher inside an o14 strategy. The single-argument constructor
     * stores that strategy in secondary and puts hq0.t in primary.
     */
    public static WorkoutRepository onChar(final char separator) {
        final gq0 matcher = new gq0(separator);
        return new WorkoutRepository(new o14(matcher, (byte)26));
    }

    public static WorkoutRepository onString(final String separator) {
        // An empty separator fails here with IllegalArgumentException. A one-character separator
        // takes the char path, and longer ones go to a d5 strategy.
        Preconditions.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
        if (separator.length() == 1) {
            return onChar(separator.charAt(0));
        }
        return new WorkoutRepository(new d5(separator));
    }

    public static void insertAll(final LocalStore realm, final List objects) {
        // Iterates over a copy made by toList, so changes to the caller's list during copyToRealm
        // do not affect which objects get inserted.
        final Iterator iterator = CollectionsKt.toList(objects).iterator();
        while (iterator.hasNext()) {
            realm.copyToRealm(iterator.next());
        }
    }

    public static void deleteAll(final LocalStore realm, final List objects) {
        // Uses the same snapshot approach as insertAll: each element of the copied list is passed
        // to realm.delete in order.
        final Iterator iterator = CollectionsKt.toList(objects).iterator();
        while (iterator.hasNext()) {
            realm.delete(iterator.next());
        }
    }

    /**
     * Changes the graph in place so it can be stored as a new record. The workout, every set group
     * and every cell set get fresh random UUIDs. Server-change, backup, hidden and archived fields
     * are reset, and every cell is marked not completed.
     */
    public static void refreshIds(final LocalStore realm, final WorkoutRealm workoutRealm, final SetGroupType logType) {
        logType.getClass();
        String value = UUID.randomUUID().toString();
        value.getClass();
        workoutRealm.setId(value);
        workoutRealm.setLogType(logType);
        workoutRealm.setLastChangedOnServer(null);
        workoutRealm.setBackup(null);
        workoutRealm.setHidden(false);
        workoutRealm.setArchived(false);
        workoutRealm.updateLastChanged();
        for (final SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>)workoutRealm.getSetGroupsList()) {
            String value2 = UUID.randomUUID().toString();
            value2.getClass();
            setGroupRealm.setId(value2);
            if (setGroupRealm.getExercise() != null) {
                final Object[] args = new Object[1];
                final ExerciseRealm exerciseRealm = setGroupRealm.getExercise();
                exerciseRealm.getClass();
                args[0] = exerciseRealm.getId();
                // Swaps the embedded exercise for the stored exercise with the same id when one
                // exists, so the set group points at the stored row and not at a second copy.
                ExerciseRealm storedExercise = (ExerciseRealm)realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
                if (storedExercise == null) {
                    storedExercise = setGroupRealm.getExercise();
                }
                setGroupRealm.setExercise(storedExercise);
                final ExerciseRealm exercise = setGroupRealm.getExercise();
                exercise.getClass();
                for (final TagRealm tagRealm : (Iterable<TagRealm>)exercise.getTags()) {
                    // Only tags whose id is empty get a new UUID. Tags that already have an id
                    // keep it.
                    if (tagRealm.getId().length() == 0) {
                        String value3 = UUID.randomUUID().toString();
                        value3.getClass();
                        tagRealm.setId(value3);
                    }
                }
            }
            for (final CellSetRealm cellSetRealm : (Iterable<CellSetRealm>)setGroupRealm.getCellSets()) {
                String value4 = UUID.randomUUID().toString();
                value4.getClass();
                cellSetRealm.setId(value4);
                cellSetRealm.setCompleted(false);
                cellSetRealm.setCompletedAt(null);
                cellSetRealm.setLastChangedOnServer(null);
            }
        }
    }

    public static WorkoutRealm duplicateWorkout(final LocalStore realm, final WorkoutRealm workoutRealm, final SetGroupType logType) {
        // Throws for a log that is still in progress, before anything is written.
        if (workoutRealm.isInProgress()) {
            throw new IllegalStateException("Cannot duplicate logs in progress");
        }
        final WorkoutRealm workoutRealm2 = new WorkoutRealm();
        String value = UUID.randomUUID().toString();
        value.getClass();
        workoutRealm2.setId(value);
        workoutRealm2.updateLastChanged();
        workoutRealm2.setLogType(logType);
        workoutRealm2.setAccess(WorkoutStatusEnum.PRIVATE);
        // The copy's custom name is the localized pick from the source's name dictionary, or ""
        // when pickLocalized returns null.
        final String name = PickLocalizedKt.pickLocalized(workoutRealm.getNonNullNameDictionary());
        workoutRealm2.setCustomName((name != null) ? name : "");
        workoutRealm2.setHidden(false);
        workoutRealm2.getNotes().addAll(workoutRealm.getNotes());
        // Later changes go to the object copyToRealm returns, not to workoutRealm2.
        final WorkoutRealm workoutRealm3 = (WorkoutRealm)LocalStore.copyToRealm(realm, workoutRealm2);
        if (logType == SetGroupType.WORKOUT) {
            // A WORKOUT copy made from a TEMPLATE points its origin at the latest stored version
            // of that template. Any other source leaves origin null. The copy's timezone is the
            // device default at copy time.
            workoutRealm3.setOrigin((workoutRealm.getEnumLogType() == SetGroupType.TEMPLATE) ? ((WorkoutRealm)realm.findLatest(workoutRealm)) : null);
            workoutRealm3.setTimezoneId(TimeZone.getDefault().getID());
        }
        if (logType == SetGroupType.TEMPLATE) {
            // A TEMPLATE copy goes into the source's first folder only when that folder exists and
            // is not global. Otherwise it goes into the stored folder with id "my-templates".
            final FolderRealm folderRealm = CollectionsKt.firstOrNull(workoutRealm.getFolders());
            final FolderRealm folderRealm2;
            if (folderRealm != null) {
                folderRealm2 = (FolderRealm)realm.findLatest(folderRealm);
            }
            else {
                folderRealm2 = null;
            }
            if (folderRealm2 != null && !folderRealm2.isGlobal()) {
                workoutRealm3.addToFolder(folderRealm2);
            }
            else {
                final Object[] args = { "my-templates" };
                final FolderRealm folderRealm3 = (FolderRealm)realm.query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
                if (folderRealm3 == null) {
                    return workoutRealm3;
                }
                workoutRealm3.addToFolder(folderRealm3);
            }
        }
        for (final SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>)workoutRealm.getSetGroupsList()) {
            final ExerciseRealm exercise = setGroupRealm.getExercise();
            final ExerciseRealm exerciseRealm;
            if (exercise != null) {
                // The exercise is resolved to its latest stored version. A group with no exercise
                // leaves exerciseRealm null, and the copy then gets a null exercise.
                exerciseRealm = (ExerciseRealm)realm.findLatest(exercise);
            }
            else {
                exerciseRealm = null;
            }
            // Removed (hidden) set groups and those whose exercise is marked deleted are left out.
            // Groups with no exercise are still copied.
            if (setGroupRealm.isHidden() || exerciseRealm != null && exerciseRealm.isHidden()) {
                continue;
            }
            final SetGroupRealm setGroupRealm2 = new SetGroupRealm();
            final String value2 = UUID.randomUUID().toString();
            value2.getClass();
            setGroupRealm2.setId(value2);
            setGroupRealm2.setNotes(setGroupRealm.getNotes());
            // As with the workout, the managed object returned by copyToRealm is the one changed
            // and linked from here on.
            final SetGroupRealm setGroupRealm3 = (SetGroupRealm)LocalStore.copyToRealm(realm, setGroupRealm2);
            if (logType == SetGroupType.WORKOUT) {
                SetGroupRealm setGroupRealm4;
                // For a WORKOUT copy, each set group's origin is the source group itself when the
                // source is a template. Otherwise it is the source group's own origin, so copies
                // of copies keep pointing at the template's group.
                if (workoutRealm.getEnumLogType() == SetGroupType.TEMPLATE) {
                    setGroupRealm4 = setGroupRealm;
                }
                else {
                    setGroupRealm4 = setGroupRealm.getOrigin();
                }
                setGroupRealm3.setOrigin((setGroupRealm4 != null) ? ((SetGroupRealm)realm.findLatest(setGroupRealm4)) : null);
            }
            setGroupRealm3.setExercise(exerciseRealm);
            for (final String linkedId : (Iterable<String>)setGroupRealm.getLinkedIds()) {
                setGroupRealm3.getLinkedIds().add(linkedId);
            }
            for (final CellSetRealm cellSetRealm : (Iterable<CellSetRealm>)setGroupRealm.getCellSets()) {
                // Each cell copies its set type and values. Its id comes from addCellSet.
                final CellSetRealm b = setGroupRealm3.addCellSet(realm, -1);
                b.setCellSetTag(cellSetRealm.getCellSetTag());
                final SetStatus completed = SetStatus.COMPLETED;
                b.copyFields(cellSetRealm, completed, completed);
            }
            // Groups are appended in the source's order, leaving out skipped ones, so the copy
            // keeps the original sequence.
            workoutRealm3.getSetGroupsList().add(setGroupRealm3);
        }
        return workoutRealm3;
    }

    public static WorkoutRealm findInProgressWorkout(final LocalStore realm) {
        final Object[] args = { Boolean.TRUE, "WORKOUT" };
        // Compares logType against the string "WORKOUT" and returns the first match, or null when
        // no workout is in progress.
        return (WorkoutRealm)realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "inProgress == $0 AND logType == $1", Arrays.copyOf(args, 2)).first().find();
    }

    /**
     * Builds a descriptor key and stores its type info in the map held by the lj3 in secondary.
     * The callback must fill the f97 builder first, because parameters and return type are read
     * only after it returns.
     */
    public void registerMethod(final String name, final String qualifier, final Function1 function1) {
        final Map signatures = ((lj3)this.secondary).a;
        final f97 methodBuilder = new f97(this, name, qualifier);
        function1.invoke(methodBuilder);
        final String className = (String)this.primary;
        final ArrayList parameters;
        // Each parameter contributes its s string, and these are joined with no separator between
        // the parentheses.
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters = methodBuilder.b, 10));
        for (final vn5 parameter : (ArrayList<vn5>)parameters) {
            list.add((String)parameter.s);
        }
        final String s2 = (String)methodBuilder.c.s;
        s2.getClass();
        // Worked example: name "foo", parameter strings "I" and "J", return "V" give "foo(IJ)V". A
        // return string longer than one character is first passed through vn7.k with ';' and "L".
        final String s3 = new StringBuilder(name).append('(').append(String.join("", list)).append(')')
                .append(s2.length() > 1 ? vn7.k(';', "L", s2) : s2).toString();
        // The map key is the class name in primary, a dot, then the signature, for example
        // "Cls.foo(IJ)V". Registering the same key again replaces the earlier entry.
        final String key = new StringBuilder(className).append('.').append(s3).toString();
        final p68 returnInfo = (p68)methodBuilder.c.t;
        final ArrayList parameterInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
        for (final vn5 parameter : (ArrayList<vn5>)parameters) {
            parameterInfos.add((p68)parameter.t);
        }
        // Stores the return's p68 info, the parameters' p68 infos in declaration order, and the
        // builder's a field together under that key.
        signatures.put(key, new xy5(returnInfo, parameterInfos, methodBuilder.a));
    }

    /**
     * Counts WORKOUT logs that are finished (not in progress) and not hidden. Templates and
     * in-progress logs are excluded.
     */
    public int countActiveLogs() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[3];
        args[0] = "WORKOUT";
        args[2] = args[1] = Boolean.FALSE;
        return (int)((Number)realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "logType == $0 AND inProgress == $1 AND isHidden == $2", Arrays.copyOf(args, 3)).count().find()).longValue();
    }

    public ArrayList getArchivedTemplates() {
        // Starts from the non-hidden, not-in-progress template query and keeps only archived rows,
        // then converts each with toWorkoutDefault.
        final Iterable templates = this.getTemplatesQuery().query("isArchived == $0", Boolean.TRUE).findAll();
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(templates, 10));
        for (final WorkoutRealm workoutRealm : (Iterable<WorkoutRealm>)templates) {
            list.add(MiscUtilKt.toWorkoutDefault(workoutRealm));
        }
        return list;
    }

    public List getSetGroupsForExercise(final String exerciseId) {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { exerciseId };
        final ExerciseRealm exerciseRealm = (ExerciseRealm)realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
        // Returns an empty list when no exercise has this id, without querying set groups.
        if (exerciseRealm == null) {
            return CollectionsKt.emptyList();
        }
        final RealmQueryResult all = realm.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "exercise.id == $0", exerciseId);
        final Object[] hiddenArgs = { Boolean.FALSE };
        final RealmQueryResult visible = all.query("isHidden == $0", hiddenArgs);
        final User user = ((UserRealmRepository)this.secondary).getUser();
        // Keeps non-hidden set groups of the exercise that pass the current user's workout filter
        // (null when there is no user), sorted with SetComparators mode 12.
        final Iterable sorted = CollectionsKt.sortedWith(ParcelWriter.withWorkoutFilter(visible, "@links.Workout.setGroups.", (user != null) ? user.settings.workoutFilter : null).findAll(), new SetComparators((byte)12));
        final ArrayList list = new ArrayList<>();
        for (final SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>)sorted) {
            final ExerciseGroup group = MiscUtilKt.toSetGroupDefault(setGroupRealm);
            // Groups for which toSetGroupDefault returns null are dropped, so the result can be
            // shorter than the query.
            if (group != null) {
                list.add(group);
            }
        }
        return list;
    }

    public ArrayList getWorkoutsByStartDate() {
        // Returns every workout workoutsFor yields for the user, oldest startDate first, converted
        // with default flags.
        final Iterable workouts = LocationSource.workoutsFor((LocalStore)this.primary, (UserRealmRepository)this.secondary).sort("startDate", SortOrder.ASCENDING).findAll();
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
        for (final WorkoutRealm workoutRealm : (Iterable<WorkoutRealm>)workouts) {
            list.add(MiscUtilKt.toWorkoutDefault(workoutRealm));
        }
        return list;
    }

    /**
     * For each cell type of the exercise, keeps the single best completed cell as judged by
     * WorkoutCandidate.isBetter, and returns it with its workout's end date and body weight.
     * Returns an empty map for an unknown id.
     */
    public Map getLatestCellsByExercise(final String exerciseId) {
        exerciseId.getClass();
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { exerciseId };
        final ExerciseRealm exerciseRealm = (ExerciseRealm)realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
        if (exerciseRealm == null) {
            return MapsKt.emptyMap();
        }
        final LinkedHashMap groupCellsByExercise = this.groupCellsByExercise(exerciseRealm, exerciseId);
        final LinkedHashMap best = new LinkedHashMap<>();
        final ExerciseCategory config = exerciseRealm.getCategory();
        for (final Map.Entry entry : (Set<Map.Entry>)groupCellsByExercise.entrySet()) {
            final CellTypeEnum key = (CellTypeEnum)entry.getKey();
            for (final CellSetRealm cellSetRealm : (List<CellSetRealm>)entry.getValue()) {
                // The first cell seen for a type is taken as the best without comparison. Later
                // cells replace it only when isBetter says so.
                final CellSetRealm cellSetRealm2 = (CellSetRealm)best.get(key);
                if (cellSetRealm2 != null) {
                    final SetGroupRealm setGroup = cellSetRealm2.getSetGroup();
                    // If the current best has no set group or workout, or the candidate has no
                    // workout, the candidate is skipped and the current best stays.
                    if (setGroup == null) {
                        continue;
                    }
                    final ExerciseRealm exercise = setGroup.getExercise();
                    exercise.getClass();
                    // Both candidate and current best are built with the category of the current
                    // best's exercise, so they are compared under the same configuration.
                    final ExerciseCategory setConfig = exercise.getCategory();
                    final WorkoutRealm workout = setGroup.getWorkout();
                    if (workout == null) {
                        continue;
                    }
                    final SetGroupRealm candidateGroup = cellSetRealm.getSetGroup();
                    final WorkoutRealm candidateWorkout = (candidateGroup != null) ? candidateGroup.getWorkout() : null;
                    if (candidateWorkout == null) {
                        continue;
                    }
                    final CellSet candidateData = MiscUtilKt.toCellSetDefault(cellSetRealm);
                    final Date date = candidateWorkout.getEndDateTime();
                    date.getClass();
                    final Double bodyWeight = candidateWorkout.getBodyWeight();
                    final WorkoutCandidate workoutCandidate = new WorkoutCandidate(candidateData, setConfig, date, bodyWeight);
                    final CellSet currentData = MiscUtilKt.toCellSetDefault(cellSetRealm2);
                    final Date currentDate = workout.getEndDateTime();
                    currentDate.getClass();
                    final Double currentBodyWeight = workout.getBodyWeight();
                    // The final false argument is passed through to isBetter. Replacement happens
                    // only when it returns true, so ties keep the earlier cell.
                    if (WorkoutCandidate.isBetter(key, workoutCandidate, new WorkoutCandidate(currentData, setConfig, currentDate, currentBodyWeight), false)) {
                        best.put(key, cellSetRealm);
                    }
                    continue;
                }
                best.put(key, cellSetRealm);
            }
        }
        final int capacity = MapsKt.mapCapacity(best.size());
        // Sized with mapCapacity so the copy holds every entry without rehashing. LinkedHashMap
        // keeps the cell-type order of groupCellsByExercise.
        final Map result = new LinkedHashMap<>(capacity);
        for (final Map.Entry entry : (Set<Map.Entry>)best.entrySet()) {
            final Object key = entry.getKey();
            final CellSetRealm value = (CellSetRealm)entry.getValue();
            final SetGroupRealm setGroup = value.getSetGroup();
            setGroup.getClass();
            final WorkoutRealm workout = setGroup.getWorkout();
            workout.getClass();
            final CellSet data = MiscUtilKt.toCellSetDefault(value);
            final Date date = workout.getEndDateTime();
            date.getClass();
            final Double bodyWeight = workout.getBodyWeight();
            // Results use the looked-up exercise's own category, not the category used during
            // comparison.
            result.put(key, new WorkoutCandidate(data, config, date, bodyWeight));
        }
        return result;
    }

    public RealmQueryResult getNonSkeletonExercisesQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Matches exercises that are not skeletons and have at least one cell type config, then
        // applies RealmUtil.addServerChangeFilter.
        return RealmUtil.addServerChangeFilter(realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0))
                .query("isSkeleton == $0 AND cellTypeConfigs.@count > 0", Boolean.FALSE));
    }

    public ArrayList getWorkoutEndDates() {
        // Only workouts with an end date are loaded. Each RealmInstant is converted to a Date, in
        // query order.
        final Iterable workouts = LocationSource.workoutsFor((LocalStore)this.primary, (UserRealmRepository)this.secondary).query("endDate != nil").findAll();
        final ArrayList list = new ArrayList<>();
        for (final WorkoutRealm workoutRealm : (Iterable<WorkoutRealm>)workouts) {
            final RealmInstant instant = workoutRealm.getEndDate();
            Date date;
            if (instant != null) {
                date = InstantDates.toDate(instant);
            }
            else {
                date = null;
            }
            if (date != null) {
                list.add(date);
            }
        }
        return list;
    }

    public RealmQueryResult getNonGlobalFoldersQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Keeps non-global folders that have a type and no in-progress template, then applies the
        // server change filter.
        final RealmQueryResult query = realm.query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0))
                .query("isGlobal == $0", Boolean.FALSE);
        final Object[] noArgs = new Object[0];
        return RealmUtil.addServerChangeFilter(query.query("type != nil", noArgs).query("NONE template.inProgress == true"));
    }

    public Date getLastWorkoutDate(final String originId) {
        originId.getClass();
        // Returns the end time of the first completed workout whose origin has this id. No sort is
        // applied here, so "first" follows the query's own order. Returns null when there is no
        // match.
        final WorkoutRealm workoutRealm = (WorkoutRealm)this.getCompletedWorkoutsQuery().query("origin.id == $0", originId).limit(1).first().find();
        if (workoutRealm != null) {
            return workoutRealm.getEndDateTime();
        }
        return null;
    }

    public WorkoutRealm findWorkoutById(final String workoutId) {
        workoutId.getClass();
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { workoutId };
        // Looks up a workout by exact id with a one-row limit. Returns null when absent.
        return (WorkoutRealm)realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", Arrays.copyOf(args, 1)).limit(1).first().find();
    }

    public RealmQueryResult getMeasurementsQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Keeps measurements with no dataOrigin and applies the server change filter. The last
        // clause drops rows that are hidden and have never had a server change date.
        return RealmUtil.addServerChangeFilter(realm.query(Reflection.getOrCreateKotlinClass(MeasurementRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)).query("dataOrigin == nil"))
                .query("NOT (isHidden == $0 AND lastChangedOnServer == nil)", Boolean.TRUE);
    }

    /**
     * Returns, for each cell type in the exercise's category, the matching completed and
     * non-hidden cells, sorted with SetComparators mode 14. A null category gives an empty map.
     */
    public LinkedHashMap groupCellsByExercise(final ExerciseRealm exerciseRealm, final String exerciseId) {
        exerciseId.getClass();
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[2];
        args[0] = Boolean.TRUE;
        final Boolean notHidden = (Boolean)(args[1] = Boolean.FALSE);
        final RealmQueryResult completed = realm.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "isCompleted == $0 AND isHidden == $1", Arrays.copyOf(args, 2));
        final User user = ((UserRealmRepository)this.secondary).getUser();
        // The workout filter is reached through the cell's set group and then that group's
        // workout. The extra clause also requires the owning set group to be visible and to belong
        // to exerciseId.
        final Iterable cellSets = ParcelWriter.withWorkoutFilter(completed, "@links.SetGroup.cellSets.@links.Workout.setGroups.", (user != null) ? user.settings.workoutFilter : null)
                .query("@links.SetGroup.cellSets.isHidden == $0 AND @links.SetGroup.cellSets.exercise.id == $1", notHidden, exerciseId).findAll();
        final LinkedHashMap map = new LinkedHashMap<>();
        final ExerciseCategory config = exerciseRealm.getCategory();
        if (config != null) {
            for (final CellTypeEnum cellType : config.getCellTypes()) {
                final ArrayList list = new ArrayList<>();
                for (final Object cellSet : cellSets) {
                    // Matching uses the enum name against the cell's cellTypes strings, so one
                    // cell can appear under several types. Each list is built over the full
                    // result.
                    if (((CellSetRealm)cellSet).getCellTypes().contains(cellType.name())) {
                        list.add(cellSet);
                    }
                }
                map.put(cellType, CollectionsKt.sortedWith(list, new SetComparators((byte)14)));
            }
        }
        return map;
    }

    /**
     * Returns the visible set group of this exercise whose workout ended most recently before the
     * given workout. It can also be limited to the same origin. Returns null when the workout, the
     * exercise or any match is missing.
     */
    public ExerciseGroup findLatestSetGroup(final String workoutId, final String exerciseId, final boolean sameOrigin) {
        workoutId.getClass();
        exerciseId.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(workoutId);
        if (workoutById != null) {
            final LocalStore realm = (LocalStore)this.primary;
            final Object[] args = { exerciseId };
            final ExerciseRealm exerciseRealm = (ExerciseRealm)realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
            if (exerciseRealm != null) {
                final User user = ((UserRealmRepository)this.secondary).getUser();
                final RealmQueryResult all = realm.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "exercise.id == $0", exerciseId);
                final Object[] hiddenArgs = { Boolean.FALSE };
                RealmQueryResult query = ParcelWriter.withWorkoutFilter(all.query("isHidden == $0", hiddenArgs), "@links.Workout.setGroups.",
                        (user != null) ? user.settings.workoutFilter : null);
                // When the workout has an end date, only groups whose workout ended strictly
                // earlier count. Without one, groups of all dates are candidates.
                if (workoutById.getEndDateTime() != null) {
                    final Object[] dateArgs = new Object[1];
                    final Date endDate = workoutById.getEndDateTime();
                    endDate.getClass();
                    dateArgs[0] = InstantDates.toInstant(endDate);
                    query = query.query("@links.Workout.setGroups.endDate < $0", dateArgs);
                }
                if (sameOrigin && workoutById.getOriginWorkout() != null) {
                    final WorkoutRealm origin = workoutById.getOriginWorkout();
                    String originId;
                    // The origin id is read again defensively. If it is null, the workout's own id
                    // is used as the filter value.
                    if (origin == null || (originId = origin.getId()) == null) {
                        originId = workoutById.getId();
                    }
                    query = query.query("@links.Workout.setGroups.origin.id == $0", originId);
                }
                // Picks the set group whose workout ended last; missing dates count as the epoch.
                final Iterator iterator = query.findAll().iterator();
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                }
                else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        final WorkoutRealm latestWorkout = ((SetGroupRealm)latest).getWorkout();
                        Comparable latestDate;
                        if (latestWorkout == null || (latestDate = latestWorkout.getEndDateTime()) == null) {
                            // A group with no workout or no end date compares as the epoch, so any
                            // dated group beats it.
                            latestDate = new Date(0L);
                        }
                        do {
                            final Object next = iterator.next();
                            final WorkoutRealm nextWorkout = ((SetGroupRealm)next).getWorkout();
                            Comparable nextDate;
                            if (nextWorkout == null || (nextDate = nextWorkout.getEndDateTime()) == null) {
                                nextDate = new Date(0L);
                            }
                            // Replacement needs a strictly later date, so among equal dates the
                            // first in query order wins. Example: dates 5, 9, 9 keep the group
                            // dated 9 that was seen first.
                            if (latestDate.compareTo(nextDate) < 0) {
                                latest = next;
                                latestDate = nextDate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                final SetGroupRealm setGroupRealm = (SetGroupRealm)latest;
                if (setGroupRealm != null) {
                    return MiscUtilKt.toSetGroupDefault(setGroupRealm);
                }
            }
        }
        return null;
    }

    public zu6 getSavedStateProvider(final String key) {
        final av6 registry = (av6)this.primary;
        zu6 provider;
        // Reads the provider map under the registry's c lock, which registerSavedStateProvider and
        // saveState also hold. Returns null when the key is not registered.
        synchronized (registry.c) {
            provider = (zu6)registry.d.g(key);
        }
        return provider;
    }

    public ArrayList getWorkoutsWithReminders() {
        // Keeps the user's workouts that have a reminder offset, sorted by ascending startDate.
        final Iterable workouts = LocationSource.workoutsFor((LocalStore)this.primary, (UserRealmRepository)this.secondary).query("reminderMinutesBefore != nil").sort("startDate", SortOrder.ASCENDING).findAll();
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
        for (final WorkoutRealm workoutRealm : (Iterable<WorkoutRealm>)workouts) {
            list.add(MiscUtilKt.toWorkoutDefault(workoutRealm));
        }
        return list;
    }

    /**
     * Works like getSetGroupsForExercise, except the caller supplies the user and the sort
     * direction. The user must be non-null because its settings are read directly.
     */
    public List getSetGroupsSorted(final String exerciseId, final SortDirection direction, final User user) {
        exerciseId.getClass();
        direction.getClass();
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { exerciseId };
        final ExerciseRealm exerciseRealm = (ExerciseRealm)realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
        if (exerciseRealm == null) {
            return CollectionsKt.emptyList();
        }
        final RealmQueryResult all = realm.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "exercise.id == $0", exerciseId);
        final Object[] hiddenArgs = { Boolean.FALSE };
        final RealmQueryResult query = ParcelWriter.withWorkoutFilter(all.query("isHidden == $0", hiddenArgs), "@links.Workout.setGroups.", user.settings.workoutFilter);
        // ASCENDING uses SetComparators mode 15. Any other direction uses mode 16.
        final Iterable sorted = direction == SortDirection.ASCENDING ? CollectionsKt.sortedWith(query.findAll(), new SetComparators((byte)15))
                : CollectionsKt.sortedWith(query.findAll(), new SetComparators((byte)16));
        final ArrayList list = new ArrayList<>();
        for (final SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>)sorted) {
            final ExerciseGroup group = MiscUtilKt.toSetGroupDefault(setGroupRealm);
            if (group != null) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * Local changes still waiting for sync: any row of the seven unsynced queries.
     */
    public boolean hasPendingChanges() {
        return this.hasAnyRecords();
    }

    public boolean hasAnyRecords() {
        // Uses || so evaluation stops at the first query with a row. Queries run in the order
        // users, exercises, workouts, widgets, folders, tags, measurements.
        return hasRows(this.getUsersQuery()) || hasRows(this.getNonSkeletonExercisesQuery()) || hasRows(this.getActiveWorkoutsQuery()) || hasRows(this.getWidgetsQuery()) || hasRows(this.getNonGlobalFoldersQuery()) || hasRows(this.getTagsQuery()) || hasRows(this.getMeasurementsQuery());
    }

    public long countAllRecords() {
        // Unlike hasAnyRecords, all seven queries run and their counts are summed as longs.
        final long longValue = ((Number)this.getUsersQuery().count().find()).longValue();
        final long longValue2 = ((Number)this.getNonSkeletonExercisesQuery().count().find()).longValue() + longValue;
        final long longValue3 = ((Number)this.getActiveWorkoutsQuery().count().find()).longValue() + longValue2;
        final long longValue4 = ((Number)this.getWidgetsQuery().count().find()).longValue() + longValue3;
        final long longValue5 = ((Number)this.getNonGlobalFoldersQuery().count().find()).longValue() + longValue4;
        final long longValue6 = ((Number)this.getTagsQuery().count().find()).longValue() + longValue5;
        return ((Number)this.getMeasurementsQuery().count().find()).longValue() + longValue6;
    }

    public RealmQueryResult getTagsQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Keeps non-global tags, applies the server change filter, then drops hidden tags that
        // have never had a server change date.
        return RealmUtil.addServerChangeFilter(realm.query(Reflection.getOrCreateKotlinClass(TagRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0))
                .query("isGlobal == $0", Boolean.FALSE))
                .query("NOT (isHidden == $0 AND lastChangedOnServer == nil)", Boolean.TRUE);
    }

    public RealmQueryResult getUsersQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Returns all users passed through the server change filter, with no other condition.
        return RealmUtil.addServerChangeFilter(realm.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)));
    }

    public List getFolderWorkouts(final String folderId) {
        folderId.getClass();
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { folderId };
        final FolderRealm folderRealm = (FolderRealm)realm.query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
        // An unknown folder id gives an empty list, not null.
        if (folderRealm == null) {
            return CollectionsKt.emptyList();
        }
        // The folder's templates that are neither hidden nor archived.
        final List templates = folderRealm.getTemplate();
        final ArrayList list = new ArrayList<>();
        for (final WorkoutRealm workoutRealm : (List<WorkoutRealm>)templates) {
            if (!workoutRealm.isHidden() && !workoutRealm.isArchived()) {
                list.add(MiscUtilKt.toWorkoutDefault(workoutRealm));
            }
        }
        return list;
    }

    public RealmQueryResult getWidgetsQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        // Returns all widgets passed through the server change filter, with no other condition.
        return RealmUtil.addServerChangeFilter(realm.query(Reflection.getOrCreateKotlinClass(WidgetRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)));
    }

    @Override
    public void playSound(final int n) {
        // Index n selects a sound from the array in primary. The settings activity in secondary is
        // the context for MediaPlayer.
        final TimerSound soundEffect = ((TimerSound[])this.primary)[n];
        final SettingsActivity settingsActivity = (SettingsActivity)this.secondary;
        soundEffect.getClass();
        // NONE is a valid choice that plays nothing.
        if (soundEffect == TimerSound.NONE) {
            return;
        }
        final MediaPlayer create = MediaPlayer.create(settingsActivity, soundEffect.getFileResource());
        // MediaPlayer.create returns null when it cannot prepare the resource. The failure is
        // logged through Timber with the sound's name and nothing is played.
        if (create == null) {
            Timber.e(new NullPointerException("MediaPlayer.create() returned null.\nthis=" + soundEffect.name()));
            return;
        }
        create.setOnCompletionListener(new PlayerListeners((byte)1));
        create.start();
    }

    public Workout getInProgressWorkoutEntry() {
        final ConversionFlags flags = new ConversionFlags(31);
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = { Boolean.TRUE, "WORKOUT" };
        // Uses the same in-progress query as findInProgressWorkout with an explicit one-row limit,
        // then converts with ConversionFlags 31. Returns null when nothing is in progress.
        final WorkoutRealm workoutRealm = (WorkoutRealm)realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "inProgress == $0 AND logType == $1", Arrays.copyOf(args, 2)).limit(1).first().find();
        if (workoutRealm != null) {
            return MiscUtilKt.toWorkout(workoutRealm, flags);
        }
        return null;
    }

    public RealmQueryResult getActiveWorkoutsQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[0];
        final RealmQueryResult all = realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0));
        final Object[] progressArgs = new Object[1];
        final Object[] skeletonArgs = new Object[1];
        final Object[] globalArgs = new Object[1];
        final Boolean no = Boolean.FALSE;
        globalArgs[0] = no;
        skeletonArgs[0] = no;
        final RealmQueryResult query = all.query("isGlobal == $0", globalArgs);
        progressArgs[0] = no;
        // Keeps workouts that are not global, not skeletons, not in progress and have no backup,
        // then applies the server change filter. The last clause drops hidden workouts that have
        // never had a server change date.
        return RealmUtil.addServerChangeFilter(query.query("isSkeleton == $0", skeletonArgs).query("inProgress == $0", progressArgs).query("backup == nil"))
                .query("NOT (isHidden == $0 AND lastChangedOnServer == nil)", Boolean.TRUE);
    }

    @Override
    public b30 a(final fi2 input, final long targetTimestamp) {
        final long position = input.getPosition();
        // The window is the smaller of 20000 and the bytes left before input.r(), so near the end
        // a shorter window is read.
        final int n2 = (int)Math.min(20000L, input.r() - position);
        final zo5 buffer = (zo5)this.secondary;
        buffer.J(n2);
        input.C(buffer.a, 0, n2);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // -9223372036854775807 serves as the "no timestamp" marker, both for lastTimestamp and for
        // y66.c's result.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.a() >= 4) {
            final byte[] data = buffer.a;
            // Where the four bytes at the current offset do not read as 442, the scan moves on one
            // byte at a time until they do.
            if (BinarySearchSeeker.b(buffer.b, data) != 442) {
                buffer.N(1);
                continue;
            }
            buffer.N(4);
            final long c = y66.c(buffer);
            if (c != -9223372036854775807L) {
                final long timestamp = ((nz7)this.primary).b(c);
                // If the very first timestamp found is already past the target, the result has
                // code -1 with that timestamp and the window start. A later one past the target
                // returns code 0 at the last offset recorded before it.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new b30(-1, timestamp, position);
                    }
                    return new b30(0, -9223372036854775807L, position + lastPackStart);
                }
                lastTimestamp = timestamp;
                lastPackStart = buffer.b;
                // Also stops early with code 0 when the timestamp is within 100000 below the
                // target. Example: target 1,000,000 and timestamps 850,000 then 950,000. The first
                // sets lastTimestamp and continues because 950,000 is not above the target. The
                // second fails the first check, but 1,050,000 exceeds the target, so the scan
                // returns there.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new b30(0, -9223372036854775807L, position + lastPackStart);
                }
            }
            final int limit = buffer.c;
            // Skips the rest of the pack header and the system header and packets that follow it.
            skipPack: {
                if (buffer.a() < 10) {
                    // Too few bytes for the fixed header: the offset jumps to the limit, which
                    // ends the outer loop.
                    buffer.M(limit);
                }
                else {
                    buffer.N(9);
                    // After skipping nine bytes, the low three bits of the next byte give how many
                    // more bytes to skip.
                    final int stuffingLength = buffer.z() & 0x7;
                    if (buffer.a() < stuffingLength) {
                        buffer.M(limit);
                    }
                    else {
                        buffer.N(stuffingLength);
                        if (buffer.a() >= 4) {
                            final byte[] data2 = buffer.a;
                            // When the next start code is 443, its 4 bytes and a length field are
                            // skipped, then that many bytes. If the length runs past the data, the
                            // offset jumps to the limit.
                            if (BinarySearchSeeker.b(buffer.b, data2) == 443) {
                                buffer.N(4);
                                final int headerLength = buffer.G();
                                if (buffer.a() < headerLength) {
                                    buffer.M(limit);
                                    break skipPack;
                                }
                                buffer.N(headerLength);
                            }
                            while (buffer.a() >= 4) {
                                final byte[] data3 = buffer.a;
                                final int startCode = BinarySearchSeeker.b(buffer.b, data3);
                                // Keeps skipping packets while the start code has the 0x000001
                                // prefix and is neither 442 nor 441. Each skip is clamped to the
                                // buffer limit.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.N(4);
                                if (buffer.a() < 2) {
                                    buffer.M(limit);
                                    break;
                                }
                                final int packetLength = buffer.G();
                                buffer.M(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        }
                        else {
                            buffer.M(limit);
                        }
                    }
                }
            }
            // Records where this unit's data ended, for the code -2 result below.
            lastPackEnd = buffer.b;
        }
        if (lastTimestamp != -9223372036854775807L) {
            // Every timestamp found was below the target: code -2 returns the last timestamp and
            // the offset after its unit. With no timestamp at all, b30.e is returned.
            return new b30(-2, lastTimestamp, position + lastPackEnd);
        }
        return b30.e;
    }

    /**
     * Counts completed workouts per week, keyed "week,weekYear", for the last n weeks counting the
     * current one. Workouts outside that window can still be counted while there is no empty week.
     * Returns an empty map when no completed workout exists.
     */
    public HashMap getWeeklyCounts(final int firstDayOfWeek, final int n) {
        final List workouts = this.getCompletedWorkoutsQuery().findAll();
        final HashMap hashMap = new HashMap<>(n);
        if (workouts.size() != 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(firstDayOfWeek);
            String weekKey = calendar.get(Calendar.WEEK_OF_YEAR) + "," + CalendarUtils.weekYear(calendar);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            int i = 0;
            // Moves the calendar back n-1 weeks to find the window's first week. Example: n=4 in
            // week 20 gives week 17. For n of 0 or less, Math.min keeps the current week.
            calendar.add(Calendar.WEEK_OF_YEAR, Math.min(0, -n + 1));
            final int firstWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            final int firstYear = CalendarUtils.weekYear(calendar);
            List list = new ArrayList<>();
            for (; i < workouts.size(); i++) {
                final WorkoutRealm workoutRealm = (WorkoutRealm)workouts.get(i);
                calendar.setTime(workoutRealm.getEndDateTime());
                // Each workout's week is computed in its own stored timezone when it has one,
                // otherwise in the device default.
                TimeZone timeZone = TimeZone.getDefault();
                if (workoutRealm.getTimezoneId() != null) {
                    timeZone = TimeZone.getTimeZone(workoutRealm.getTimezoneId());
                }
                calendar.setTimeZone(timeZone);
                final String string = calendar.get(Calendar.WEEK_OF_YEAR) + "," + CalendarUtils.weekYear(calendar);
                final int workoutWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                final int workoutYear = CalendarUtils.weekYear(calendar);
                // Workouts are grouped in runs of consecutive rows with the same key. A run's size
                // is stored when the key changes or at the last workout.
                if (string.equals(weekKey)) {
                    list.add(workoutRealm);
                    if (i == workouts.size() - 1) {
                        hashMap.put(string, list.size());
                    }
                }
                else {
                    if (list.size() > 0) {
                        hashMap.put(weekKey, list.size());
                    }
                    final int yearDifference = workoutYear - firstYear;
                    // For a workout before the window's first week, the method returns early if
                    // more than one week separates its week from the previous one, since that
                    // means an empty week lies between. Example: previous week 10 and this one
                    // week 7 gives a gap of 3, so the method stops. Week 9 would continue.
                    if (yearDifference <= 0 && (yearDifference < 0 || workoutWeek < firstWeek)) {
                        final int gap = week - calendar.get(Calendar.WEEK_OF_YEAR);
                        // A negative gap means the weeks crossed a year boundary, so the
                        // calendar's maximum week count is added before the test.
                        if (gap < 0 ? calendar.getActualMaximum(Calendar.WEEK_OF_YEAR) + gap > 1 : gap > 1) {
                            return hashMap;
                        }
                    }
                    final ArrayList nextWeek = new ArrayList<>();
                    nextWeek.add(workoutRealm);
                    if (i == workouts.size() - 1) {
                        hashMap.put(string, nextWeek.size());
                    }
                    list = nextWeek;
                    weekKey = string;
                    week = workoutWeek;
                }
            }
        }
        return hashMap;
    }

    @Override
    public void accept(final Object o) {
        final Boolean b = (Boolean)o;
        // Launches a coroutine in the scope from primary that runs the Function2 from secondary
        // with the received Boolean. It returns without waiting for it to finish.
        BuildersKt.launch((CoroutineScope)this.primary, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock((Function2)this.secondary, b, null, (byte)9));
    }

    public void deleteWorkoutById(final String s) {
        // Runs IdWriteBlock mode 16 with this id in a write transaction. Unlike deleteWorkout, it
        // does no lookup and posts no event.
        s.getClass();
        ((LocalStore)this.primary).write(new IdWriteBlock(s, (byte)16));
    }

    @Override
    public Object resolve(final Object o) {
        // Delegates to the Function1 in secondary, while resolveWith uses the Function2 in
        // primary.
        return ((Function1)this.secondary).invoke(o);
    }

    /**
     * Runs ClearWriteBlock mode 23 in a single write transaction and posts no event.
     */
    public void clearAll() {
        ((LocalStore)this.primary).write(new ClearWriteBlock((byte)23));
    }

    @Override
    public Object resolveWith(final ResolverContext ju6, final Object o) {
        return ((Function2)this.primary).invoke(ju6, o);
    }

    /**
     * Opens a gap of n2 slots at index n. Entries from n move right by n2, the gap is filled with
     * -1, and every vh7 whose position is at least n moves up by n2. Nothing happens when the
     * array is null or n is past its end.
     */
    public void removeIntRange(final int n, final int n2) {
        final int[] b = (int[])this.primary;
        if (b != null && n < b.length) {
            final int end = n + n2;
            // ensureCapacity may replace the array, so it is read again afterwards and the earlier
            // reference is not used.
            this.ensureCapacity(end);
            final int[] b2 = (int[])this.primary;
            // Example: [a,b,c,d,e,f] with n=1, n2=2 becomes [a,-1,-1,b,c,d]. Entries shifted past
            // the array's end are dropped.
            System.arraycopy(b2, n, b2, end, b2.length - n - n2);
            Arrays.fill((int[])this.primary, n, end, -1);
            final List b3 = (ArrayList)this.secondary;
            if (b3 != null) {
                for (int i = b3.size() - 1; i >= 0; --i) {
                    final vh7 vh7 = (vh7)((ArrayList)this.secondary).get(i);
                    final int s = vh7.s;
                    if (s >= n) {
                        vh7.s = s + n2;
                    }
                }
            }
        }
    }

    @Override
    public void e() {
        // Reloads the buffer in secondary with the contents and length of pf8.b.
        final zo5 buffer = (zo5)this.secondary;
        final byte[] b = pf8.b;
        buffer.K(b.length, b);
    }

    /**
     * Removes the n2 slots starting at n. Later entries move left, the freed tail is filled with
     * -1, vh7 entries inside the removed range are dropped, and those after it move down by n2.
     */
    public void removeRangeAndShift(final int n, final int n2) {
        final int[] b = (int[])this.primary;
        if (b != null && n < b.length) {
            final int n3 = n + n2;
            this.ensureCapacity(n3);
            final int[] b2 = (int[])this.primary;
            // Example: [a,b,c,d,e,f] with n=1, n2=2 becomes [a,d,e,f,-1,-1].
            System.arraycopy(b2, n3, b2, n, b2.length - n - n2);
            final int[] b4 = (int[])this.primary;
            Arrays.fill(b4, b4.length - n2, b4.length, -1);
            final List b3 = (ArrayList)this.secondary;
            if (b3 != null) {
                // Walks the list from the end so removing an index does not skip the next element.
                for (int i = b3.size() - 1; i >= 0; --i) {
                    final vh7 vh7 = (vh7)((ArrayList)this.secondary).get(i);
                    final int s = vh7.s;
                    if (s >= n) {
                        if (s < n3) {
                            ((ArrayList)this.secondary).remove(i);
                        }
                        else {
                            vh7.s = s - n2;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
        ((DialogFragment)this.secondary).dismiss();
    }

    /**
     * Marks every slot with -1, the same empty value ensureCapacity uses, and drops the vh7 list
     * entirely.
     */
    public void reset() {
        final int[] b = (int[])this.primary;
        if (b != null) {
            Arrays.fill(b, -1);
        }
        this.secondary = null;
    }

    /**
     * Creates a routine named s and asks the view to open it. When the settings forbid adding
     * workouts, only an error event is sent and nothing is written.
     */
    public void createRoutine(final String s) {
        final TemplatesViewModel viewModel = ((TemplateListFragment)this.primary).getViewModel();
        final Channel h = viewModel.getEventChannel();
        if (!viewModel.getSettings().canAddWorkout()) {
            // trySendBlocking blocks the calling thread until the channel accepts the event or is
            // closed.
            ChannelsKt.trySendBlocking(h, new ShowErrorEvent(new DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE)));
            return;
        }
        final WorkoutRepository b = (WorkoutRepository)viewModel.getDatabase();
        b.getClass();
        final String value = UUID.randomUUID().toString();
        value.getClass();
        ((LocalStore)b.primary).write(new CreateWriteBlock(s, value, (byte)2));
        final WorkoutRealm workoutById = b.findWorkoutById(value);
        // Reads the routine back by the generated id. getClass throws NullPointerException if the
        // write did not store it.
        workoutById.getClass();
        final Workout record = MiscUtilKt.toWorkoutDefault(workoutById);
        ChannelsKt.trySendBlocking(h, new OpenRoutineEvent(record.id));
    }

    /**
     * Returns the restored bundle for key s once and removes it, so a second call for the same key
     * returns null. It is only allowed after performRestore has run.
     */
    public Bundle consumeRestoredState(final String s) {
        final av6 registry = (av6)this.primary;
        if (registry.g) {
            final Bundle f = registry.f;
            if (f == null) {
                return null;
            }
            Bundle bundle;
            if (f.containsKey(s)) {
                bundle = f.getBundle(s);
                // A key that is present with no bundle is treated as an error, and MiscUtilKt.throwMissingSavedState runs
                // before throwing.
                if (bundle == null) {
                    MiscUtilKt.throwMissingSavedState(s);
                    throw null;
                }
            }
            else {
                bundle = null;
            }
            f.remove(s);
            // When the last key is consumed, the whole restored bundle is dropped, and saveState
            // no longer merges it.
            if (f.isEmpty()) {
                registry.f = null;
            }
            return bundle;
        }
        throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    }

    public void updateMenuTitles(final Menu menu) {
        // The "globalFolderVisible" preference defaults to true, so with no stored value the item
        // offers to hide the example templates.
        final boolean boolean1 = PreferenceManager.getDefaultSharedPreferences(((TemplateListFragment)this.primary).requireContext()).getBoolean("globalFolderVisible", true);
        final MenuItem item = menu.findItem(R.id.action_show_global_folder);
        if (item != null) {
            item.setTitle(boolean1 ? R.string.templates__hide_example_templates : R.string.templates__show_example_templates);
        }
        final RecyclerView.LayoutManager layoutManager = ((RecyclerView)this.secondary).getLayoutManager();
        GridLayoutManager gridLayoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager)layoutManager;
        }
        else {
            gridLayoutManager = null;
        }
        // The layout toggle title is set only for a GridLayoutManager. One span reads as a list,
        // so the title offers the grid view. Other layout managers leave the item unchanged.
        if (gridLayoutManager != null) {
            final MenuItem item2 = menu.findItem(R.id.action_toggle_layout);
            if (item2 != null) {
                item2.setTitle(gridLayoutManager.getSpanCount() == 1 ? R.string.all__view_as_grid : R.string.all__view_as_list);
            }
        }
    }

    public void saveAsTemplate(final String s, final String s2) {
        s.getClass();
        s2.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(s);
        // An unknown workout id returns without writing or posting an event.
        if (workoutById == null) {
            return;
        }
        ((LocalStore)this.primary).write(new TemplateWriteBlock(this, workoutById, s2, (byte)3));
        // The INSERT_TEMPLATE event carries an empty id, not the template's id.
        final Event event = new Event(Workout.class, EventKind.INSERT_TEMPLATE, "");
        ProxyRegistry.bus.post(event);
    }

    public void navigateToWorkout(final String s) {
        final TemplatesViewModel viewModel = ((TemplateListFragment)this.primary).getViewModel();
        final Channel h = viewModel.getEventChannel();
        // A null id means start a new workout. If one is already in progress, the task is handed
        // to the view inside a ConfirmStartEvent instead of running now.
        if (s == null) {
            final StartWorkoutTask task = new StartWorkoutTask(viewModel, (byte)26);
            if (((WorkoutRepository)viewModel.getDatabase()).getInProgressWorkoutEntry() != null) {
                ChannelsKt.trySendBlocking(h, new ConfirmStartEvent(task));
                return;
            }
            task.run();
            return;
        }
        ChannelsKt.trySendBlocking(h, new OpenWorkoutEvent(s));
    }

    public Workout createWorkout(final String s) {
        // The id is generated here so the same id can go into the write block, the INSERT event
        // and the read-back.
        final String id = StringUtils.newId();
        ((LocalStore)this.primary).write(new CreateWriteBlock(id, s, (byte)3));
        final Event event = new Event(Workout.class, EventKind.INSERT, id);
        ProxyRegistry.bus.post(event);
        final WorkoutRealm workoutById = this.findWorkoutById(id);
        // Throws NullPointerException if the write stored nothing under this id.
        workoutById.getClass();
        return MiscUtilKt.toWorkoutDefault(workoutById);
    }

    /**
     * Loads the nested saved-state bundle from bundle into the registry. This is allowed once, and
     * only while the owner's lifecycle is below STARTED.
     */
    public void performRestore(final Bundle bundle) {
        final av6 registry = (av6)this.primary;
        final ob4 owner = registry.a;
        // Runs registry.a() first when the e flag is still false.
        if (!registry.e) {
            registry.a();
        }
        if (owner.E().i.compareTo(hb4.STARTED) < 0) {
            if (!registry.g) {
                Bundle bundle2 = null;
                // A missing or null outer bundle stores null. A key that is present but holds no
                // bundle ends in throwMissingSavedState and a throw.
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    bundle2 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    if (bundle2 == null) {
                        MiscUtilKt.throwMissingSavedState("androidx.lifecycle.BundlableSavedStateRegistry.key");
                        throw null;
                    }
                }
                registry.f = bundle2;
                registry.g = true;
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        throw new IllegalStateException("performRestore cannot be called when owner is " + owner.E().i);
    }

    @Override
    public void performAction() {
        ((Function0)this.primary).invoke();
        ((DialogFragment)this.secondary).dismiss();
    }

    /**
     * Writes into bundle every registered provider's state plus any restored state not yet
     * consumed, under one nested key. Nothing is added when both are empty.
     */
    public void saveState(final Bundle bundle) {
        final av6 registry = (av6)this.primary;
        final Bundle k = BundleKt.bundleOf(new kotlin.Pair[0]);
        final Bundle f = registry.f;
        if (f != null) {
            // Unconsumed restored entries go in first, so a provider with the same key overwrites
            // them.
            k.putAll(f);
        }
        synchronized (registry.c) {
            final l55 d = registry.d;
            final Object[] b = d.b;
            final Object[] c = d.c;
            final long[] a = d.a;
            // lastGroup is the index of the last control word read. The array holds one more word
            // after it.
            final int lastGroup = a.length - 2;
            // Walks the occupied slots of the provider map, eight control bytes per group.
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = a[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for every group before lastGroup and 7 for lastGroup
                        // itself. Example: group - lastGroup = -1 gives ~(-1) = 0, shifted 0, so
                        // 8. A difference of 0 gives ~0 = -1, shifted to 1, so 7.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            // A slot byte below 128 counts as holding an entry. The key and
                            // provider sit at index group*8 + j in the parallel b and c arrays.
                            if ((0xffL & slots) < 128L) {
                                final int index = (group << 3) + j;
                                final Object o = b[index];
                                final zu6 provider = (zu6)c[index];
                                final String s = (String)o;
                                final Bundle a2 = provider.a();
                                s.getClass();
                                k.putBundle(s, a2);
                            }
                            // Shifts the next slot's byte into the low eight bits for the
                            // following test.
                            slots >>= 8;
                        }
                        // A group with fewer than 8 slots can only be lastGroup, so the walk ends
                        // there.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        if (!k.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", k);
        }
    }

    @Override
    public void onError(final Exception ex) {
        // Called when a Picasso load fails. It starts a new load of the profile's avatar URL,
        // cropped to a circle and fitted to the view, into the history item's avatar image.
        final RequestCreator request = Picasso.get().load(((UserProfile)this.primary).avatar);
        request.transform(new CircleCropTransform());
        request.fit();
        request.into((ImageView)((HistoryItemViewHolder)this.secondary).binding.avatarImage, new ImageCallbacks((byte)6));
    }

    public void registerSavedStateProvider(final String s, final zu6 provider) {
        final av6 registry = (av6)this.primary;
        synchronized (registry.c) {
            // Registration is checked and done under the same lock, so a second provider for a key
            // always fails with IllegalArgumentException.
            if (registry.d.b(s)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.d.n(s, provider);
        }
    }

    public void deleteWorkout(final String s) {
        s.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(s);
        // An unknown id returns silently: no write and no event.
        if (workoutById == null) {
            return;
        }
        ((LocalStore)this.primary).write(new DeleteWriteBlock(workoutById, (byte)2));
        // Posts a DELETE event with an empty id after the write transaction.
        final Event event = new Event(Workout.class, EventKind.DELETE, "");
        ProxyRegistry.bus.post(event);
    }

    /**
     * Takes a template out of the archive.
     */
    public void restoreTemplate(final String s) {
        // IdWriteBlock mode 18 runs without looking up the id first. The UPDATE_TEMPLATE event
        // carries the template id.
        s.getClass();
        ((LocalStore)this.primary).write(new IdWriteBlock(s, (byte)18));
        final Event event = new Event(Workout.class, EventKind.UPDATE_TEMPLATE, s);
        ProxyRegistry.bus.post(event);
    }

    public void updateTemplateName(final String s, final String s2) {
        s.getClass();
        s2.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(s);
        // An unknown id returns without writing or posting.
        if (workoutById == null) {
            return;
        }
        ((LocalStore)this.primary).write(new TemplateWriteBlock(workoutById, s2, (byte)2));
        final Event event = new Event(Workout.class, EventKind.UPDATE_TEMPLATE, s);
        ProxyRegistry.bus.post(event);
    }

    public void deleteTemplate(final String s) {
        // No lookup is done first, so the DELETE_TEMPLATE event is posted even if the id matched
        // nothing.
        s.getClass();
        ((LocalStore)this.primary).write(new IdWriteBlock(s, (byte)14));
        final Event event = new Event(Workout.class, EventKind.DELETE_TEMPLATE, s);
        ProxyRegistry.bus.post(event);
    }

    public void enableSavedStateRecreation() {
        // Only allowed while the registry's h flag is set. Afterwards it throws
        // IllegalStateException.
        if (((av6)this.primary).h) {
            final ij provider = (ij)this.secondary;
            // Creates the ij recreator on first use and keeps it in secondary for later calls.
            this.secondary = provider == null ? new ij(this) : provider;
            try {
                // Passing null here means the no-argument constructor, so ea4 must declare one or
                // the call fails with IllegalArgumentException.
                ea4.class.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + ea4.class.getSimpleName()
                        + " must have default constructor in order to be automatically recreated", e);
            }
            final ij recreator = (ij)this.secondary;
            if (recreator != null) {
                final String name = ea4.class.getName();
                ((LinkedHashSet)recreator.b).add(name);
            }
            return;
        }
        throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
    }

    public Workout createTemplateFromWorkout(final Workout record, final String folderId) {
        record.getClass();
        folderId.getClass();
        final WorkoutRealm workoutRealm = MiscUtilKt.toWorkoutRealm(record);
        ((LocalStore)this.primary).write(new TemplateWriteBlock(this, workoutRealm, folderId, (byte)1));
        final Event event = new Event(Workout.class, EventKind.INSERT_TEMPLATE, "");
        ProxyRegistry.bus.post(event);
        // The template is read back by the id MiscUtilKt.toWorkoutRealm assigned.
        final WorkoutRealm workoutById = this.findWorkoutById(workoutRealm.getId());
        // Throws NullPointerException if nothing was stored under that id.
        workoutById.getClass();
        return MiscUtilKt.toWorkoutDefault(workoutById);
    }

    /**
     * A successful image load needs no follow-up here.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void setWeightUnit(final int n) {
        final AccountViewModel viewModel = ((SettingsActivity)this.secondary).viewModel20;
        final TimerSound soundEffect = ((TimerSound[])this.primary)[n];
        viewModel.getClass();
        soundEffect.getClass();
        UserRepository b;
        final UserRepository provider = b = viewModel.userRepository;
        final User user = ((UserRealmRepository)b).getUser();
        // Needs a current user. With none, getClass throws NullPointerException before anything is
        // saved.
        user.getClass();
        UserRepository.updateSettings(provider, UserSettings.copy(user.settings, null, 0, null, false, false, false, false, false, soundEffect.getValue(), false, 767));
    }

    public void insertTemplate(final String s) {
        s.getClass();
        ((LocalStore)this.primary).write(new IdWriteBlock((byte)15, this, s));
        final Event event = new Event(Workout.class, EventKind.INSERT_TEMPLATE, "");
        ProxyRegistry.bus.post(event);
    }

    /**
     * Stores n under the key string held in secondary. The property argument is only null-checked.
     */
    public void saveLastSyncTime(final KProperty property, final long n) {
        property.getClass();
        final SharedPreferences sharedPreferences = (SharedPreferences)this.primary;
        final String s = (String)this.secondary;
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.getClass();
        edit.putLong(s, n);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process sees the value.
        edit.apply();
    }

    @Override
    public op t(final a12 request, final Looper looper, final np dispatcher, final pd2 listener) {
        // Requests for which a12.c is true are served by d07, others by the SessionProvider held.
        if (a12.c(request.a)) {
            return new d07((f07)this.secondary, request.d);
        }
        return ((SessionProvider)this.primary).t(request, looper, dispatcher, listener);
    }

    public CustomTimerState loadCustomTimer() {
        // Returns null when no workout is in progress. The custom timer is only reported together
        // with such a workout.
        final WorkoutRealm inProgressWorkout = findInProgressWorkout((LocalStore)this.primary);
        Date pauseDate = null;
        TimerRange timerRange = null;
        if (inProgressWorkout == null) {
            return null;
        }
        final Workout record = MiscUtilKt.toWorkout(inProgressWorkout, new ConversionFlags(23));
        final Date startDate = inProgressWorkout.getStartDate() != null ? InstantDates.toDate(inProgressWorkout.getStartDate()) : null;
        final SharedPreferences sharedPreferences = (SharedPreferences)this.secondary;
        final long end = sharedPreferences.getLong("lw:customTimer:end", 0L);
        Long endTime = end;
        // An end time of 0 or less means no timer is stored, and timerRange stays null.
        if (end <= 0L) {
            endTime = null;
        }
        if (endTime != null) {
            final long longValue = endTime;
            // start is read as stored. If only the end key exists, a missing start defaults to 0,
            // the epoch.
            final long long1 = sharedPreferences.getLong("lw:customTimer:start", 0L);
            final Date date = new Date(long1);
            final Date date2 = new Date(longValue);
            final long pause = sharedPreferences.getLong("lw:customTimer:pause", 0L);
            Number pauseTime = pause;
            // A pause of 0, which saveCustomTimer writes when there is no pause, is read back as
            // no pause.
            if (pause <= 0L) {
                pauseTime = null;
            }
            if (pauseTime != null) {
                final long pauseMillis = pauseTime.longValue();
                pauseDate = new Date(pauseMillis);
            }
            timerRange = new TimerRange(date, date2, pauseDate);
        }
        return new CustomTimerState(record, startDate, timerRange);
    }

    /** The template list's Duplicate: a template copy named "<name> Copy" (WorkDatabaseTask 15). */
    public void duplicateTemplate(final String templateId) {
        ((LocalStore)this.primary).write(new WorkDatabaseTask(templateId, (byte)15));
    }

    public Workout copyWorkout(final String s) {
        s.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(s);
        if (workoutById != null) {
            // The jh6 holder is filled with the new copy's id inside the write block and read
            // after it.
            final jh6 copyId = new jh6();
            ((LocalStore)this.primary).write(new CopyWriteBlock(this, workoutById, copyId));
            final Event event = new Event(Workout.class, EventKind.INSERT, "");
            ProxyRegistry.bus.post(event);
            final Object s2 = copyId.s;
            s2.getClass();
            final WorkoutRealm workoutById2 = this.findWorkoutById((String)s2);
            workoutById2.getClass();
            return MiscUtilKt.toWorkoutDefault(workoutById2);
        }
        // When the source id is unknown, the message is reported through Sentry's io.sentry.m.l
        // and the method returns null.
        io.sentry.m.l("workout not found");
        return null;
    }

    public List splitToList(final CharSequence charSequence) {
        charSequence.getClass();
        // The strategy in secondary produces the pieces lazily. They are collected in order and
        // returned as an unmodifiable list.
        final Iterator iterator = ((bh7)this.secondary).e(this, charSequence);
        final ArrayList list = new ArrayList<>();
        while (true) {
            final ah7 parts = (ah7)iterator;
            if (!parts.hasNext()) {
                return Collections.unmodifiableList(list);
            }
            list.add((String)parts.next());
        }
    }

    public void encode(final su0 value, final ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        // The context gets the stream and both encoder maps from the two slots. Only the encoder
        // registered for su0 is used here.
        final q66 context = new q66(stream, encoders = (HashMap)this.primary, (HashMap)this.secondary);
        final y32 encoder = (qf5)encoders.get(su0.class);
        // With no encoder for su0, EncodingException is thrown before anything is written to the
        // stream.
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(su0.class));
        }
        encoder.a(value, context);
    }

    public WorkflowFlow observeWorkouts(final CoroutineScope scope, final Function1 listener) {
        // Registers a ChangeCallback for Workout events that calls listener within scope. The
        // returned flow wraps the Disposable handle.
        final Disposable handle = ProxyRegistry.newProxy(new Class[] { Workout.class }, new ChangeCallback(scope, listener, (byte)1));
        return new WorkflowFlow(handle, (byte)5);
    }

    /**
     * Makes index position valid in the int array, creating or growing it and filling new slots
     * with -1.
     */
    public void ensureCapacity(final int position) {
        final int[] b = (int[])this.primary;
        if (b == null) {
            // A missing array is created with room for the larger of position and 10, plus one
            // slot.
            final int[] created = new int[Math.max(position, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= b.length) {
            int length;
            // Doubles the length until it exceeds position. Example: length 10 and position 25 go
            // 10, 20, 40.
            for (length = b.length; length <= position; length *= 2) {}
            System.arraycopy(b, 0, this.primary = new int[length], 0, b.length);
            final int[] grown = (int[])this.primary;
            Arrays.fill(grown, b.length, grown.length, -1);
        }
    }

    public void setWorkoutHidden(final String s, final boolean flag) {
        s.getClass();
        final WorkoutRealm workoutById = this.findWorkoutById(s);
        // An unknown id returns without writing or posting.
        if (workoutById == null) {
            return;
        }
        ((LocalStore)this.primary).write(new FlagWriteBlock(workoutById, flag));
        final EventKind kind = EventKind.UPDATE_TEMPLATE;
        final WorkoutRealm origin = workoutById.getOriginWorkout();
        String originId;
        // The UPDATE_TEMPLATE event carries the workout's origin id, or "" when there is no
        // origin.
        if (origin == null || (originId = origin.getId()) == null) {
            originId = "";
        }
        final Event event = new Event(Workout.class, kind, originId);
        ProxyRegistry.bus.post(event);
    }

    public ArrayList getRecentWorkouts(final int count, final ConversionFlags options) {
        // Takes the first count workouts that have an end date, in the query's order (no sort
        // applied here), and converts them with the given options.
        final Iterable workouts = CollectionsKt.take(LocationSource.workoutsFor((LocalStore)this.primary, (UserRealmRepository)this.secondary).query("endDate != nil").findAll(), count);
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
        for (final WorkoutRealm workoutRealm : (Iterable<WorkoutRealm>)workouts) {
            list.add(MiscUtilKt.toWorkout(workoutRealm, options));
        }
        return list;
    }

    public RealmQueryResult getTemplatesQuery() {
        final LocalStore realm = (LocalStore)this.primary;
        final Object[] args = new Object[3];
        args[0] = "TEMPLATE";
        args[2] = args[1] = Boolean.FALSE;
        // Selects templates that are not hidden and not in progress. Archived templates are
        // included.
        return realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "logType == $0 AND isHidden == $1 AND inProgress == $2",
                Arrays.copyOf(args, 3));
    }

    public void saveCustomTimer(final TimerRange range) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.secondary).edit();
        edit.getClass();
        // A null range removes all three keys, so loadCustomTimer reports no timer.
        if (range == null) {
            edit.remove("lw:customTimer:start");
            edit.remove("lw:customTimer:end");
            edit.remove("lw:customTimer:pause");
        }
        else {
            edit.putLong("lw:customTimer:start", range.start.getTime());
            edit.putLong("lw:customTimer:end", range.end.getTime());
            final Date c = range.pause;
            // No pause is stored as 0, which loadCustomTimer treats as absent.
            edit.putLong("lw:customTimer:pause", c != null ? c.getTime() : 0L);
        }
        edit.apply();
    }

    public RealmQueryResult getCompletedWorkoutsQuery() {
        // Completed workouts need both the flag and an end date. The user filter comes from
        // workoutsFor.
        return LocationSource.workoutsFor((LocalStore)this.primary, (UserRealmRepository)this.secondary).query("isCompleted == $0 AND endDate != nil", Boolean.TRUE);
    }

    /**
     * Note the order: the first argument goes to secondary and the second to primary.
     */
    public WorkoutRepository(final Object secondary, final Object primary, final boolean swapped) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public WorkoutRepository(final Object primary, final Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Used by onChar and onString. The strategy is kept in secondary and splitToList reads it from
     * there.
     */
    public WorkoutRepository(final bh7 strategy) {
        this.secondary = strategy;
        this.primary = hq0.t;
    }

    /**
     * Both slots stay null. ensureCapacity and reset accept a null primary.
     */
    public WorkoutRepository() {
    }

    /** The store (primary) WearSyncManager writes the watch's workouts to. */
    public LocalStore getRealm() {
        return (LocalStore) this.primary;
    }

    /** Deletes the in-progress workout with this id in the write transaction; false when there is none. */
    public boolean deleteInProgress(final LocalStore realm, final String id) {
        // A workout with this id that is not in progress does not match, and false is returned.
        final Object workout = realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0 AND inProgress == $1", id, Boolean.TRUE).first().find();
        if (workout == null) {
            return false;
        }
        realm.delete(workout);
        return true;
    }

    /**
     * Stores the watch's workout in the write transaction as the sync download stores a server
     * workout (toWorkoutRealm, set groups pointed at the stored exercises), unless another workout
     * is in progress here or the stored copy is as new or newer than updatedAt.
     */
    public SnapshotResult applyRemoteWorkout(final LocalStore realm, final Workout workout, final Date updatedAt) {
        final WorkoutRealm inProgress = findInProgressWorkout(realm);
        // A workout already in progress with the same id does not block the update.
        if (inProgress != null && !inProgress.getId().equals(workout.id)) {
            return new OtherWorkoutInProgress();
        }
        final WorkoutRealm stored = (WorkoutRealm) realm.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", workout.id).first().find();
        if (stored != null) {
            final long storedChange = stored.getLastChangedDate().getTime();
            // Compares millisecond times. Example: stored 2000 and incoming 1000 gives Stale, 2000
            // and 2000 gives Unchanged, 2000 and 3000 goes on to store.
            if (storedChange > updatedAt.getTime()) {
                return StaleSnapshot.INSTANCE;
            }
            if (storedChange == updatedAt.getTime()) {
                return UnchangedSnapshot.INSTANCE;
            }
        }
        final WorkoutRealm workoutRealm = MiscUtilKt.toWorkoutRealm(workout);
        for (final Object item : workoutRealm.getSetGroupsList()) {
            final SetGroupRealm setGroupRealm = (SetGroupRealm) item;
            final ExerciseRealm exercise = setGroupRealm.getExercise();
            // Each set group's exercise is swapped for the stored exercise with the same id, or
            // null when none is stored.
            setGroupRealm.setExercise(exercise == null ? null : (ExerciseRealm) realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", exercise.getId()).first().find());
        }
        // Setting lastChanged to updatedAt means that applying the same snapshot again returns
        // UnchangedSnapshot.
        workoutRealm.setLastChanged(InstantDates.toInstant(updatedAt));
        LocalStore.copyToRealm(realm, workoutRealm);
        // The first flag is true when no workout with this id was stored before. The second is
        // true when the incoming workout is not in progress.
        return new SnapshotApplied(stored == null, !workout.inProgress);
    }
}
