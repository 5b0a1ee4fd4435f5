/*
 * Reads exercises, measurements, tags and warm-up formulas from the LocalStore held in realm,
 * turns the stored records into app model objects, and writes inserted or merged exercises back.
 * Each lookup builds a query on the record class key with positional $0, $1 arguments, optionally
 * sorts it, and fetches either every match or only the first. Writes run through realm.write with
 * an action object, and an Event is posted on ProxyRegistry.bus only after that call returns. The
 * static create…Store methods register listeners through ProxyRegistry and hand back the
 * subscription wrapped in a WorkflowFlow.
 */
package unnamed;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.reactivex.rxjava3.disposables.Disposable;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.warmupFormula.WarmUpFormulaRealm;
import io.sydarix.lib.exercises.MergeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ExerciseMeasurementRepository {
    /**
     * Every query and write goes through this store; both constructors set it.
     */
    public final LocalStore realm;

    /**
     * Returns every exercise that has a cached name and is not hidden, sorted A to Z by that name;
     * it is static so it can run against any store.
     */
    public static RealmQueryResult getExercises(LocalStore store) {
        Object[] queryArgs = new Object[]{Boolean.FALSE};
        return store.query(ServiceHolder.impl.classKeyFor(ExerciseRealm.class), "cachedName != nil AND isHidden == $0", Arrays.copyOf(queryArgs, queryArgs.length))
                .orderBy("cachedName", SortOrder.ASCENDING).fetch();
    }

    /**
     * Exact match on the cached name, taking the first hit and returning null when none matches;
     * unlike getExercises, hidden exercises are not excluded.
     */
    public Exercise findExerciseByName(String name) {
        Object[] queryArgs = new Object[]{name};
        ExerciseRealm realmExercise = (ExerciseRealm) this.realm.query(ServiceHolder.impl.classKeyFor(ExerciseRealm.class), "cachedName == $0", Arrays.copyOf(queryArgs, queryArgs.length)).first().fetchOne();
        if (realmExercise != null) {
            return AppUtils2.toExercise(realmExercise);
        }
        return null;
    }

    /**
     * Three outcomes: null for an unknown id, a SkeletonExercise holding only the id for a
     * skeleton record, otherwise the converted exercise in a LoadedExercise.
     */
    public ExerciseSet findExerciseWrapper(String withId) {
        Object[] queryArgs = new Object[]{withId};
        ExerciseRealm realmExercise = (ExerciseRealm) this.realm.query(ServiceHolder.impl.classKeyFor(ExerciseRealm.class), "id == $0", Arrays.copyOf(queryArgs, queryArgs.length)).first().fetchOne();
        if (realmExercise == null) {
            return null;
        }
        if (realmExercise.isSkeleton()) {
            return new SkeletonExercise(withId);
        }
        return new LoadedExercise<>(AppUtils2.toExercise(realmExercise));
    }

    /**
     * Raw record by id, or null; mergeExercises fetches both of its records through here.
     */
    public ExerciseRealm findExerciseRealm(String exerciseId) {
        Object[] queryArgs = new Object[]{exerciseId};
        return (ExerciseRealm) this.realm.query(ServiceHolder.impl.classKeyFor(ExerciseRealm.class), "id == $0", Arrays.copyOf(queryArgs, queryArgs.length)).first().fetchOne();
    }

    /**
     * Same three outcomes as findExerciseWrapper, but a loaded exercise also carries its
     * last-performed date and performed count in ExerciseStats.
     */
    public ExerciseSet findExerciseResult(String searchByExerciseId) {
        Object[] queryArgs = new Object[]{searchByExerciseId};
        ExerciseRealm realmExercise = (ExerciseRealm) this.realm.query(ServiceHolder.impl.classKeyFor(ExerciseRealm.class), "id == $0", Arrays.copyOf(queryArgs, queryArgs.length)).first().fetchOne();
        Date lastPerformed = null;
        if (realmExercise == null) {
            return null;
        }
        if (realmExercise.isSkeleton()) {
            return new SkeletonExercise(searchByExerciseId);
        }

        Exercise exercise = AppUtils2.toExercise(realmExercise);
        RealmInstant lastPerformedRaw = realmExercise.get_lastPerformed();
        if (lastPerformedRaw != null) {
            lastPerformed = InstantDates.toDate(lastPerformedRaw);
        }

        return new LoadedExercise<>(new ExerciseStats(exercise, lastPerformed, realmExercise.getPerformedCount()));
    }

    /**
     * Takes the newest visible weight measurement that started strictly before maxDate: the query
     * sorts by start date descending and keeps one row, so a measurement starting exactly at
     * maxDate is not counted. A null maxDate skips the query.
     */
    public double getLatestBodyweight(Date maxDate) {
        if (maxDate != null) {
            Object[] queryArgs = new Object[]{Boolean.FALSE, MeasurementType.WEIGHT.code, RealmInstantConverter.fromDate(maxDate)};
            MeasurementRealm measurement = (MeasurementRealm) this.realm.query(ServiceHolder.impl.classKeyFor(MeasurementRealm.class), "isHidden == $0 AND measurementTypeValue == $1 AND startDate < $2", Arrays.copyOf(queryArgs, queryArgs.length))
                    .orderBy("startDate", SortOrder.DESCENDING).limitTo(1).first().fetchOne();

            if (measurement != null) {
                return measurement.getValue();
            }
        }

        // Default bodyweight when no earlier measurement exists.
        return 70.0;
    }

    /**
     * Converts each measurement of the type, keeping the newest-first order of
     * queryMeasurementsByType.
     */
    public ArrayList getMeasurementsByType(MeasurementType type) {
        Iterable measurements = this.queryMeasurementsByType(type);
        // collectionSizeOrDefault gives the result's size when it is a Collection and 10
        // otherwise; it only sets the initial capacity.
        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measurements, 10));
        for (MeasurementRealm measurement : (Iterable<MeasurementRealm>) measurements) {
            results.add(AppUtils.convertMeasurement(measurement));
        }

        return results;
    }

    /**
     * Visible measurements of one type, newest start date first; measurementType must not be null,
     * since its code is read.
     */
    public RealmQueryResult queryMeasurementsByType(MeasurementType measurementType) {
        Object[] queryArgs = new Object[]{Boolean.FALSE, measurementType.code};
        return this.realm.query(ServiceHolder.impl.classKeyFor(MeasurementRealm.class), "isHidden == $0 AND measurementTypeValue == $1", Arrays.copyOf(queryArgs, queryArgs.length))
                .orderBy("startDate", SortOrder.DESCENDING).fetch();
    }

    /**
     * Maps every visible tag to a Tag with its id, name map, color and flags, in the order the
     * store returns them.
     */
    public ArrayList getAllTags() {
        Object[] queryArgs = new Object[]{Boolean.FALSE};
        RealmQueryResult tags = this.realm.query(ServiceHolder.impl.classKeyFor(TagRealm.class), "isHidden == $0", Arrays.copyOf(queryArgs, queryArgs.length)).fetch();
        int capacity = CollectionsKt.collectionSizeOrDefault(tags, 10);
        ArrayList results = new ArrayList<>(capacity);
        Iterable iterable = tags;

        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            TagRealm current = (TagRealm) iterator.next();

            String id = current.getId();
            Map names = current.getNameDictionary();
            String color = current.getColor();
            boolean global = current.isGlobal();
            boolean hidden = current.isHidden();

            RealmInstant created = current.getCreated();
            // A missing creation instant becomes a null date.
            Date creationDate = created != null ? InstantDates.toDate(created) : null;

            results.add(new Tag(id, (LinkedHashMap) names, color, global, hidden, creationDate));
        }

        return results;
    }

    public ArrayList getWarmUpFormulas() {
        Object[] queryArgs = new Object[0];
        // TRUEPREDICATE matches every formula and no sort is applied.
        RealmQueryResult formulas = this.realm.query(ServiceHolder.impl.classKeyFor(WarmUpFormulaRealm.class), "TRUEPREDICATE", Arrays.copyOf(queryArgs, queryArgs.length)).fetch();

        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(formulas, 10));
        Iterable iterable = formulas;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            WarmUpFormulaRealm formula = (WarmUpFormulaRealm) iterator.next();

            results.add(new WarmUpFormula(formula.getId(), formula.getPercentage(), formula.getReps()));
        }

        return results;
    }

    /**
     * Runs one store write with both records, destination first, then posts
     * UPDATE_EXERCISES_MERGED under the Workout class. Both exercises must share the same
     * primaryConfig, or a MergeException is thrown before anything is written.
     */
    public void mergeExercises(String destinationExercise, String origExercise) {
        try {
            ExerciseRealm destination = this.findExerciseRealm(destinationExercise);
            ExerciseRealm source = this.findExerciseRealm(origExercise);
            if (AppUtils2.toExercise(source).primaryConfig != AppUtils2.toExercise(destination).primaryConfig) {
                throw new MergeException("It's not possible to merge measurements with different cellTypes");
            }

            RealmActionFunction mergeAction = new RealmActionFunction(destination, source, (byte) 1);
            this.realm.write(mergeAction);
            // Reached only if the write returned without throwing.
            Event payload = new Event(Workout.class, EventKind.UPDATE_EXERCISES_MERGED, "");
            ProxyRegistry.bus.post(payload);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes all given exercises in one store write, then posts an INSERT event under the Exercise
     * class; insertArray and resetExercise both go through here.
     */
    public void insertList(List exercises) {
        RealmSyncAction insertAction = new RealmSyncAction(exercises, (byte) 4);
        this.realm.write(insertAction);
        Event payload = new Event(Exercise.class, EventKind.INSERT, "");
        ProxyRegistry.bus.post(payload);
    }

    /** Drops the user's own name and instructions of the exercise, as the edit screen's reset does. */
    public void resetExercise(String exerciseId) {
        // The id must name a stored exercise: for an unknown id findExerciseWrapper returns null,
        // and this line then throws a NullPointerException.
        Exercise exercise = (Exercise) findExerciseWrapper(exerciseId).get();
        // Copies the exercise with the "custom" key removed from both its name map and its
        // instructions map, then saves the copy through insertList.
        insertList(CollectionsKt.listOf(Exercise.copy$default(exercise, kotlin.collections.MapsKt.minus(exercise.name, "custom"),
                kotlin.collections.MapsKt.minus(exercise.instructions, "custom"), false, null, null, null, null, null, 4095 - 6)));
    }

    public static void insertArray(ExerciseMeasurementRepository repository, Exercise[] exercises) {
        // ArraysKt.asList wraps the array as a list without copying it.
        repository.insertList(ArraysKt.asList(exercises));
    }

    public ExerciseMeasurementRepository(LocalStore realm, byte variant) {
        switch (variant) {
            case 2:
                this.realm = realm;
                return;
            case 3:
                this.realm = realm;
                return;
            default:
                this.realm = realm;
                return;
        }
    }

    public ExerciseMeasurementRepository(LocalStore realm, UserRepository realmProvider) {
        this.realm = realm;
    }

    public static WorkflowFlow createExerciseStore(CoroutineScope initialState, Function1 onError) {
        // Listens for events on the Exercise class, the class insertList posts under, and wraps
        // the returned Disposable in a WorkflowFlow.
        Disposable proxy = ProxyRegistry.newProxy(new Class[]{Exercise.class}, new TaggedDispatcher(initialState, onError, (byte) 12));
        return new WorkflowFlow(proxy, (byte) 0);
    }

    public static WorkflowFlow createMeasurementStore(Function0 onAction) {
        // Same pattern for MeasurementRealm events, with onAction handed to the dispatcher and
        // variant 2 of WorkflowFlow.
        Disposable proxy = ProxyRegistry.newProxy(new Class[]{MeasurementRealm.class}, new TaggedCallbackDispatcher(onAction, (byte) 13));
        return new WorkflowFlow(proxy, (byte) 2);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
