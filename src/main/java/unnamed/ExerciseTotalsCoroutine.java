/*
 * Suspend lambda with two behaviours, chosen by caseId. In case 0 it launches two child coroutines
 * in the receiving CoroutineScope: one built from the node, callback holder and runner, and one
 * from the node and task. In case 1 it computes one total for an exercise, such as reps, volume or
 * distance, optionally limited to workouts that ended after a date, and returns it formatted for
 * the user's preferences. invoke calls create to build a fresh instance for each run, then runs
 * that instance's invokeSuspend with Unit.
 */
package unnamed;

import android.content.Context;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExerciseTotalsCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the behaviour: 0 launches the child coroutines and 1 computes a total. create,
     * invokeSuspend and invoke all branch on this value.
     */
    public final byte caseId;
    /**
     * These four slots hold different things depending on caseId. In case 0 they hold the node,
     * callback holder, runner and task. In case 1 they hold the total type, preferences, exercise
     * id and since date.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Left non-final because its content depends on the case. In case 0, create stores the
     * coroutine scope receiver here. In case 1, the constructor stores the loader here.
     */
    public Object scope;

    public ExerciseTotalsCoroutine(ReportingNode node, NodeCallbackHolder callbackHolder, ActionRunner runner, LambdaTask task, Continuation completion) {
        super(2, completion);
        this.caseId = (byte) 0;
        this.first = node;
        this.second = callbackHolder;
        this.third = runner;
        this.fourth = task;
    }

    public ExerciseTotalsCoroutine(sa2 loader, ExerciseTotalType totalType, UserPreferences preferences, String exerciseId, Date since, Continuation completion) {
        super(2, completion);
        this.caseId = (byte) 1;
        this.scope = loader;
        this.first = totalType;
        this.second = preferences;
        this.third = exerciseId;
        this.fourth = since;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte caseId = this.caseId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Case 0 needs the receiver scope, so the new instance takes value. Case 1 carries the
        // loader over and ignores value.
        switch (caseId) {
            case 0:
                ExerciseTotalsCoroutine exerciseTotalsCoroutine = new ExerciseTotalsCoroutine((ReportingNode) first, (NodeCallbackHolder) second, (ActionRunner) third, (LambdaTask) fourth, completion);
                exerciseTotalsCoroutine.scope = value;
                return exerciseTotalsCoroutine;
            default:
                return new ExerciseTotalsCoroutine((sa2) this.scope, (ExerciseTotalType) first, (UserPreferences) second, (String) third, (Date) fourth, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte caseId = this.caseId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result, before any work
                // starts.
                MiscUtilKt.throwIfFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ReportingNode reportingNode = (ReportingNode) first;
                // Both launches run in the same scope. Only the second launch's result is
                // returned, and the first launch's result is not kept.
                CoroutineLauncher.launch(coroutineScope, null, null, new MarshallSet(reportingNode, (NodeCallbackHolder) second, (ActionRunner) third, null, (byte) 2), 3);
                return CoroutineLauncher.launch(coroutineScope, null, null, new Coroutine(reportingNode, (LambdaTask) fourth, null, (byte) 5), 3);
            default:
                MiscUtilKt.throwIfFailure(result);
                sa2 loader = (sa2) this.scope;
                ExerciseTotalType exerciseTotalType = (ExerciseTotalType) first;
                // The loader supplies the Context as host and the ApiClient as state. Both are
                // cast, so a loader built with other types fails here with ClassCastException.
                Context context = (Context) loader.host;
                UserPreferences userPreferences = (UserPreferences) second;
                String str = (String) third;
                Date date = (Date) fourth;
                ApiClient apiClient = (ApiClient) loader.state;
                LocalStore localStore = apiClient.store;
                ExerciseLabel exerciseLabel = new ExerciseLabel(str);
                switch (exerciseTotalType) {
                    case TOTAL_REPS: {
                        RepsUnit repsUnit = RepsUnit.REPS;
                        // The result of queryTotal is cast to int, which drops any fractional
                        // part.
                        return DataClassBase.formatValue(repsUnit, context, userPreferences, exerciseLabel, (int) apiClient.queryTotal(str, repsUnit, date), false);
                    }
                    case TOTAL_VOLUME: {
                        // Positional query arguments: $0 and $1 are false for the two hidden
                        // flags, $2 is the warm-up tag name to exclude, $3 is true for completed
                        // sets, and $4 is the exercise id.
                        Object[] args = new Object[5];
                        args[1] = args[0] = Boolean.FALSE;
                        args[2] = SetType.WARM_UP.name();
                        args[3] = Boolean.TRUE;
                        args[4] = str;
                        RealmQueryResult query = localStore.query(ServiceHolder.impl.kClassOf(CellSetRealm.class),
                                "isHidden == $0 AND @links.SetGroup.cellSets.isHidden == $1 AND cellSetTag != $2 AND isCompleted == $3 AND @links.SetGroup.cellSets.exercise.id == $4",
                                Arrays.copyOf(args, 5));
                        double total = 0.0;
                        // With a since date, only sets whose workout ended strictly after that
                        // date are counted. A null date keeps the whole query.
                        for (CellSetRealm cellSet : (Iterable<CellSetRealm>) (Iterable) (date != null
                                ? query.query("@links.SetGroup.cellSets.@links.Workout.setGroups.endDate > $0",
                                InstantDates.toInstant(date)) : query).findAll()) {
                            // Volume of a set: (bodyweight share + weight scaled by the exercise's factor) * reps
                            double setVolume = 0.0;
                            SetGroupRealm setGroup = cellSet.getSetGroup();
                            if (setGroup != null) {
                                ExerciseRealm exercise = setGroup.getExercise();
                                if (exercise != null) {
                                    WorkoutRealm workout = setGroup.getWorkout();
                                    if (workout != null) {
                                        ExerciseCategory factors = exercise.getCategory();
                                        Double bodyweight = workout.getBodyWeight();
                                        double bodyweightValue = bodyweight != null ? bodyweight : 0.0;
                                        Integer reps = cellSet.getReps();
                                        // A set with no reps, or one missing its group, exercise
                                        // or workout, adds 0. Example: bodyweight 80, offset 0.5,
                                        // weight 20, no factor (so 1.0) and 10 reps give (80*0.5 +
                                        // 20*1.0)*10 = 600.
                                        if (reps != null) {
                                            Double weight = cellSet.getWeight();
                                            double weightValue = weight != null ? weight : 0.0;
                                            // A null category leaves both the factor and the
                                            // offset null. In that case bodyweight is ignored and
                                            // the weight counts at face value.
                                            Double multiplier = factors != null ? factors.getFactor() : null;
                                            Double fraction = factors != null ? factors.getOffset() : null;
                                            setVolume = (bodyweightValue * (fraction != null ? fraction : 0.0)
                                                    + weightValue * (multiplier != null ? multiplier : 1.0)) * reps;
                                        }
                                    }
                                }
                            }
                            total += setVolume;
                        }
                        return DataClassBase.formatValue(WeightType.WEIGHT, context, userPreferences, exerciseLabel, total, false);
                    }
                    // Assisted weight and added weight share one computation and one output
                    // category.
                    case TOTAL_WEIGHT_ASSISTED:
                    case TOTAL_WEIGHT_ADDED: {
                        Object[] idArgs = {str};
                        ReflectionBridge reflection = ServiceHolder.impl;
                        ExerciseRealm exerciseRealm = (ExerciseRealm) localStore.query(reflection.kClassOf(ExerciseRealm.class),
                                "id == $0", Arrays.copyOf(idArgs, 1)).first().find();
                        double total;
                        // An exercise id with no stored exercise gives a total of 0 instead of
                        // failing.
                        if (exerciseRealm != null) {
                            Exercise exercise = AppUtils2.toExercise(exerciseRealm);
                            Object[] args = new Object[5];
                            args[1] = args[0] = Boolean.FALSE;
                            args[2] = SetType.WARM_UP.name();
                            args[3] = Boolean.TRUE;
                            args[4] = str;
                            RealmQueryResult query = localStore.query(reflection.kClassOf(CellSetRealm.class),
                                    "isHidden == $0 AND @links.SetGroup.cellSets.isHidden == $1 AND cellSetTag != $2 AND isCompleted == $3 AND @links.SetGroup.cellSets.exercise.id == $4",
                                    Arrays.copyOf(args, 5));
                            total = 0.0;
                            for (CellSetRealm cellSet : (Iterable<CellSetRealm>) (Iterable) (date != null
                                    ? query.query("@links.SetGroup.cellSets.@links.Workout.setGroups.endDate > $0",
                                    InstantDates.toInstant(date)) : query).findAll()) {
                                // Weight only counts when the exercise has a weight column
                                ExerciseTag weightColumn = null;
                                // The first column whose cell type is a BoundedSumFormula is the
                                // one that counts. It depends only on the exercise, so the result
                                // is the same for every set.
                                for (Object column : exercise.cellTypeConfigs) {
                                    if (((ExerciseTag) column).cellType instanceof BoundedSumFormula) {
                                        weightColumn = (ExerciseTag) column;
                                        break;
                                    }
                                }
                                Double weight = weightColumn == null ? null : cellSet.getWeight();
                                double weightValue = weight != null ? weight : 0.0;
                                Integer reps = cellSet.getReps();
                                // Unlike volume, this ignores bodyweight and the category factors.
                                // Example: weight 12.5 with 8 reps adds 100, while null reps add
                                // 0.
                                total += weightValue * (reps != null ? reps : 0);
                            }
                        } else {
                            total = 0.0;
                        }
                        return DataClassBase.formatValue(WeightedBodyweightCategory.WEIGHTED_BODYWEIGHT, context, userPreferences, exerciseLabel, Double.valueOf(total), false);
                    }
                    case TOTAL_DURATION: {
                        DurationOption durationOption = DurationOption.DURATION;
                        // The duration total is cast to float before formatting.
                        return DataClassBase.formatValue(durationOption, context, userPreferences, exerciseLabel, (float) apiClient.queryTotal(str, durationOption, date), false);
                    }
                    case TOTAL_DISTANCE: {
                        DistanceDefinition distanceDefinition = DistanceDefinition.DISTANCE_TYPE;
                        // The distance total keeps full double precision and is boxed for
                        // formatValue.
                        return DataClassBase.formatValue(distanceDefinition, context, userPreferences, exerciseLabel, Double.valueOf(apiClient.queryTotal(str, distanceDefinition, date)), false);
                    }
                    default:
                        // Types not handled above call unexpectedBranch. The null return is
                        // reached only if that call returns normally.
                        BranchErrors.unexpectedBranch();
                        return null;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        byte caseId = this.caseId;
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // A fresh instance is created for each call, so in case 0 the receiver scope is stored on
        // the copy rather than on this instance. Both branches then run invokeSuspend on the copy
        // with Unit.
        Object created = create(continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                ExerciseTotalsCoroutine exerciseTotalsCoroutine = (ExerciseTotalsCoroutine) created;
                return exerciseTotalsCoroutine.invokeSuspend(unit);
            default:
                ExerciseTotalsCoroutine exerciseTotalsCoroutine2 = (ExerciseTotalsCoroutine) created;
                return exerciseTotalsCoroutine2.invokeSuspend(unit);
        }
    }
}
