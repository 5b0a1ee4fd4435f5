/*
 * Packs twenty-six unrelated coroutine bodies into one SuspendLambda subclass, with the byte kind
 * choosing which body runs; each call site builds an instance that holds its captured argument, an
 * optional receiver and the kind. The coroutine machinery calls invoke with an input value and a
 * continuation. invoke casts the input to the type that kind expects, asks create for a fresh copy
 * bound to that continuation, and runs invokeSuspend on the copy. invokeSuspend switches on kind
 * again and runs the chosen body to the end in one call, returning its value or Unit. The bodies
 * cover screen event handling, widget preference upkeep, CSV import, blocking helpers, stream
 * copies and workout record summaries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.glance.session.SessionManagerScope;
import androidx.glance.session.SessionWorker;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.imports.ImportCsvUseCase;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.os_widgets.WorkoutPerWeekWidget;
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.jvm.internal.Reflection;
import io.sydarix.strong.util.formatters.FormatterHelper;
import kotlin.enums.EnumEntries;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Response;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.io.input.BOMInputStream;

import sun.misc.Unsafe;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;

/**
 * Suspend lambda shared by several call sites; {@code kind} selects which body runs.
 */
public final class MultiCaseSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * The per-run input. For kinds 0, 1, 3, 8 to 10, 12 to 16 and 23 to 25, create sets it to the
     * value handed to invoke, such as a scope, an event or preferences. For the kinds built with
     * the four-argument constructor it is fixed at construction and copied into each run.
     */
    public Object receiver;
    /**
     * Value captured by the call site. Each kind casts it to its own type, such as an activity, an
     * exercise id or an input stream.
     */
    public final Object argument;
    /**
     * Selects the body in create, invoke and invokeSuspend. Kind 25, and any value above 24,
     * reaches the default branches.
     */
    public final byte kind;

    /**
     * Used when the receiver is only known at run time; create fills it in after building the
     * copy. Arity 2 matches the two parameters of Function2.
     */
    public MultiCaseSuspendLambda(Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Used when both values are captured up front, so create can copy them and ignore its own
     * input.
     */
    public MultiCaseSuspendLambda(Object receiver, Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Builds a new instance bound to the given continuation, so each run has its own fields and
     * this instance can be started again. For kinds whose body reads a run-time input, obj becomes
     * the copy's receiver. For kinds 2, 4 to 7, 11 and 17 to 22, the copy takes this receiver and
     * argument, and obj is dropped. Each cast checks that argument has the type its body expects,
     * so a mismatched kind fails here with ClassCastException.
     */
    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        byte b = this.kind;
        Object obj2 = this.argument;
        Continuation continuation22 = continuation2;
        switch (b) {
            case 0: {
                // Kinds that need a run-time input keep the captured argument and take the invoke
                // value as their receiver.
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((ActivityIntro) obj2, continuation22, (byte) 0);
                lambda.receiver = obj;
                return lambda;
            }
            case 1: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((ExerciseRecordsDetailActivity) obj2, continuation22, (byte) 1);
                lambda.receiver = obj;
                return lambda;
            }
            case 2:
                // Receiver and argument are copied; the scope that invoke hands in is not kept,
                // because this body never reads it.
                return new MultiCaseSuspendLambda((ExerciseSearchPresenter) this.receiver, (String) obj2, continuation22, (byte) 2);
            case 3: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((ExpandedWorkoutActivity) obj2, continuation22, (byte) 3);
                lambda.receiver = obj;
                return lambda;
            }
            case 4:
                return new MultiCaseSuspendLambda((Workout) this.receiver, (ExerciseRecordsCalculator) obj2, continuation22, (byte) 4);
            case 5:
                return new MultiCaseSuspendLambda((TemplateSaveRequest) this.receiver, (String) obj2, continuation22, (byte) 5);
            case 6:
                return new MultiCaseSuspendLambda((StateStore) this.receiver, (WorkoutEvent) obj2, continuation22, (byte) 6);
            case 7:
                return new MultiCaseSuspendLambda((StateStore) this.receiver, (WorkoutAction) obj2, continuation22, (byte) 7);
            case 8: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((FullScreenChartActivity) obj2, continuation22, (byte) 8);
                lambda.receiver = obj;
                return lambda;
            }
            case 9: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((ArrayList) obj2, continuation22, (byte) 9);
                lambda.receiver = obj;
                return lambda;
            }
            case 10: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((Set) obj2, continuation22, (byte) 10);
                lambda.receiver = obj;
                return lambda;
            }
            case 11:
                return new MultiCaseSuspendLambda((InputStream) this.receiver, (WorkoutCsvImporter) obj2, continuation22, (byte) 11);
            case 12: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((Function0) obj2, continuation22, (byte) 12);
                lambda.receiver = obj;
                return lambda;
            }
            case 13: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((ChartState) obj2, continuation22, (byte) 13);
                lambda.receiver = obj;
                return lambda;
            }
            case 14: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((LifecycleCoroutineScopeImpl) obj2, continuation22, (byte) 14);
                lambda.receiver = obj;
                return lambda;
            }
            case 15: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((LogWorkoutActivity) obj2, continuation22, (byte) 15);
                lambda.receiver = obj;
                return lambda;
            }
            case 16: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((WorkoutStateFragment) obj2, continuation22, (byte) 16);
                lambda.receiver = obj;
                return lambda;
            }
            case 17:
                return new MultiCaseSuspendLambda((Context) this.receiver, (String) obj2, continuation22, (byte) 17);
            case 18:
                return new MultiCaseSuspendLambda((List) this.receiver, (List) obj2, continuation22, (byte) 18);
            case 19:
                return new MultiCaseSuspendLambda((CallFactoryNetworkClient) this.receiver, (HttpRequest) obj2, continuation22, (byte) 19);
            case 20:
                return new MultiCaseSuspendLambda((File) this.receiver, (InputStream) obj2, continuation22, (byte) 20);
            case 21:
                return new MultiCaseSuspendLambda((WorkoutSummaryBuilder) this.receiver, (WorkoutCacheSync) obj2, continuation22, (byte) 21);
            case 22:
                return new MultiCaseSuspendLambda((ExerciseSetsBuilder) this.receiver, (WeightUnit) obj2, continuation22, (byte) 22);
            case 23: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((Function2) obj2, continuation22, (byte) 23);
                lambda.receiver = obj;
                return lambda;
            }
            case 24: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((SessionWorker) obj2, continuation22, (byte) 24);
                lambda.receiver = obj;
                return lambda;
            }
            // Any kind above 24 is rebuilt as kind 25, so later switches take their default
            // branches.
            default: {
                MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((TrackedValue) obj2, continuation22, (byte) 25);
                lambda.receiver = obj;
                return lambda;
            }
        }
    }

    /**
     * Entry point used by the coroutine machinery: obj is the input value and obj2 is the
     * continuation. Every branch takes the same three steps: cast the input, create a fresh copy,
     * then run the copy with Unit as its resumption value. The casts check the expected input type
     * per kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                // Kind 3 is driven by detail-screen events rather than a scope, so the event
                // itself becomes the copy's receiver.
                WorkoutDetailEvent event = (WorkoutDetailEvent) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, event)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                // Kinds 9 and 10 act as preference update functions. The current
                // MutablePreferences is their input, and their return value is the updated
                // preferences.
                MutablePreferences preferences = (MutablePreferences) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, preferences)).invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                final MutablePreferences updateData = (MutablePreferences) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, updateData)).invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                final ChartBuilderBase chartBuilderBase = (ChartBuilderBase) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, chartBuilderBase)).invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                final WorkoutStep workoutState = (WorkoutStep) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, workoutState)).invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                final WorkoutStep workoutState2 = (WorkoutStep) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, workoutState2)).invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 22: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 23: {
                final CoroutineScope scope = (CoroutineScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 24: {
                final SessionManagerScope sessionStore = (SessionManagerScope) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, sessionStore)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final TrackedValue trackedValue = (TrackedValue) obj;
                return ((MultiCaseSuspendLambda) create((Continuation) obj2, trackedValue)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Runs the body for kind, with obj as the resumption result. No body pauses, so each call runs
     * to its end and returns a value or Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Any throwable from a body, including checked ones such as IOException, is rethrown
        // unchanged through sneakyThrow at the bottom.
        try {
            byte b = this.kind;
            // Step constants are read once up front; only kinds 15 and 16 compare against them.
            WorkoutStep levelSkip = WorkoutStep.SKIP;
            WorkoutStep stateContinue = WorkoutStep.CONTINUE;
            WorkoutStep cancelled = WorkoutStep.CANCELLED;
            Object obj2 = this.argument;

            switch (b) {
                case 0: {
                    CoroutineScope p = (CoroutineScope) this.receiver;
                    // Every body passes the resumption result to this helper before its own work;
                    // invoke always passes Unit.
                    CoroutineUtils.throwIfFailure(obj);
                    ActivityIntro intro = (ActivityIntro) obj2;
                    // Starts two tasks built from the same intro screen, with sub-kinds 0 and 1,
                    // in the receiver scope. The body returns after launching them and does not
                    // wait for either.
                    CoroutineLauncher.launch(p, null, null, new IntroStartupTask(intro, null, (byte) 0), 3);
                    CoroutineLauncher.launch(p, null, null, new IntroStartupTask(intro, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineScope p1 = (CoroutineScope) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    ExerciseRecordsDetailActivity activity = (ExerciseRecordsDetailActivity) obj2;
                    // Same pattern as kind 0, for the records detail screen: two sibling tasks
                    // with sub-kinds 0 and 1.
                    CoroutineLauncher.launch(p1, null, null, new RecordsDetailSuspendLambda(activity, null, (byte) 0), 3);
                    CoroutineLauncher.launch(p1, null, null, new RecordsDetailSuspendLambda(activity, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                }
                case 2: {
                    CoroutineUtils.throwIfFailure(obj);
                    ExerciseSearchPresenter exerciseSearchPresenter = (ExerciseSearchPresenter) this.receiver;
                    // Kind 2 loads one exercise and its record history. The user's preferences are
                    // read first, so every row below is built with the same settings.
                    User currentUser = ((UserRealmRepository) exerciseSearchPresenter.scope).getUser();
                    UserPreferences userSetting = currentUser.settings.preferences;
                    ExerciseLookup preferences = exerciseSearchPresenter.preferences;
                    Object[] queryArgs = new Object[1];
                    String exerciseId = (String) obj2;
                    queryArgs[0] = exerciseId;
                    // The exercise is resolved and published to state before any history is built,
                    // so it is set even when no stored exercise row exists.
                    ExerciseSet result2 = preferences.getExercise(exerciseId);
                    final Exercise exercise = (Exercise) result2.get();
                    exerciseSearchPresenter.state.setValue(exercise);
                    List items = CollectionsKt.createListBuilder();
                    WorkoutRepository workoutRepository = (WorkoutRepository) exerciseSearchPresenter.repository;
                    // The id is bound as placeholder $0 from queryArgs. first().find() gives null
                    // when no stored exercise has that id.
                    ExerciseRealm exerciseRealm = (ExerciseRealm) ((LocalStore) workoutRepository.primary)
                            .query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(queryArgs, 1)).first().find();
                    Map recordSets;
                    // No stored exercise means no history: the empty map yields a list with no
                    // headers and no rows.
                    if (exerciseRealm == null) {
                        recordSets = Collections.EMPTY_MAP;
                    } else {
                        ExerciseCategory equipment = exerciseRealm.getCategory();
                        LinkedHashMap grouped = workoutRepository.groupCellsByExercise(exerciseRealm, exerciseId);
                        // Presizing from the group count avoids rehashing while groups are copied.
                        // LinkedHashMap keeps the order that groupCellsByExercise produced, and
                        // that order becomes the order of the headers.
                        int capacity = MapUtils.mapCapacity(grouped.size());
                        Map goalSources = new LinkedHashMap<>(capacity);
                        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                            Object key = entry.getKey();
                            Iterable iterable = (Iterable) entry.getValue();
                            ArrayList destination = new ArrayList<>();
                            for (CellSetRealm cellSetRealm : (Iterable<CellSetRealm>) iterable) {
                                SetGroupRealm setGroup = cellSetRealm.getSetGroup();
                                WorkoutCandidate goalSource;
                                WorkoutRealm workout;
                                // A cell set counts only when it belongs to a set group that
                                // belongs to a workout, because the candidate needs that workout's
                                // start date and body weight. Orphaned sets are dropped. A group
                                // whose sets are all orphaned stays in the map with an empty list.
                                if (setGroup != null && (workout = setGroup.getWorkout()) != null) {
                                    CellSet cellSet = CoroutineUtils.toCellSet(cellSetRealm);
                                    Date date = InstantDates.toDate(workout.getStartDate());
                                    Double bodyweight = workout.getBodyWeight();
                                    goalSource = new WorkoutCandidate(cellSet, equipment, date, bodyweight);
                                } else {
                                    goalSource = null;
                                }
                                if (goalSource != null) {
                                    destination.add(goalSource);
                                }
                            }
                            goalSources.put(key, destination);
                        }
                        recordSets = goalSources;
                    }
                    // Flattens the map into one list: a header for each goal type, followed by its
                    // rows. Example: goal A with two candidates and goal B with none give header
                    // A, item, item, header B.
                    for (Map.Entry entry : (Set<Map.Entry>) recordSets.entrySet()) {
                        GoalType goalType = (GoalType) entry.getKey();
                        Iterable sources = (List) entry.getValue();
                        items.add(new SetGroupHeader(goalType));
                        ArrayList rows = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sources, 10));
                        for (WorkoutCandidate goalSource : (Iterable<WorkoutCandidate>) sources) {
                            rows.add(new SetGroupItem(goalType, goalSource, exercise, userSetting));
                        }
                        items.addAll(rows);
                    }
                    List build = CollectionsKt.build(items);
                    // The built list is read-only and replaces the events value as a whole.
                    exerciseSearchPresenter.events.setValue(build);
                    return Unit.INSTANCE;
                }
                case 3: {
                    final ExpandedWorkoutActivity expandedWorkoutActivity = (ExpandedWorkoutActivity) obj2;
                    WorkoutDetailEvent event2 = (WorkoutDetailEvent) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    // A close event finishes the screen with no message. The discard confirmation,
                    // the message toast, and the saved and scheduled events each get their own
                    // response. The saved and scheduled events also finish the screen after their
                    // toast.
                    if (event2 instanceof CloseEvent) {
                        expandedWorkoutActivity.finish();
                    } else if (event2 instanceof ConfirmCancelEvent) {
                        // The discard action is built before the dialog, so the dialog's listener
                        // can carry it.
                        ExpandedWorkoutAction action = new ExpandedWorkoutAction(expandedWorkoutActivity, (byte) 1);
                        ConfirmDialog dialog = ConfirmDialog.newInstance(expandedWorkoutActivity.getString(R.string.all__discard_workout_question), expandedWorkoutActivity.getString(R.string.all__discard_workout_detail), expandedWorkoutActivity.getString(R.string.all__yes), expandedWorkoutActivity.getString(R.string.all__cancel));
                        dialog.listener = new TypedHolder2(expandedWorkoutActivity, dialog, action, (byte) 12);
                        dialog.show(expandedWorkoutActivity.getSupportFragmentManager(), "confirmCancelWorkoutInWorkoutDetailActivity");
                    } else if (event2 instanceof ShowMessageEvent) {
                        ToastUtils.showToast(expandedWorkoutActivity, ((ShowMessageEvent) event2).message);
                    } else if (Objects2.areEqual(event2, WorkoutDetailEvent.SAVED)) {
                        ToastUtils.showToast(expandedWorkoutActivity, expandedWorkoutActivity.getString(R.string.all__workout_updated));
                        expandedWorkoutActivity.finish();
                    } else {
                        // Any other event value falls through to noWhenBranchMatched, so a new
                        // event type needs its own branch here.
                        if (!Objects2.areEqual(event2, WorkoutDetailEvent.SCHEDULED)) {
                            Unreachable.noWhenBranchMatched();
                            return null;
                        }
                        ToastUtils.showToast(expandedWorkoutActivity, expandedWorkoutActivity.getString(R.string.all__workout_saved));
                        expandedWorkoutActivity.finish();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineUtils.throwIfFailure(obj);
                    Workout workoutRecord = (Workout) this.receiver;
                    // Kind 4 prepares a workout for display. It returns the formatted start date
                    // and a helper built with the user's settings, together as a pair.
                    Date date = workoutRecord.startDate;
                    String formatted = FormatterHelper.getMediumDateFormat(date);
                    ExerciseRecordsCalculator exerciseRecordsCalculator = (ExerciseRecordsCalculator) obj2;
                    // Body weight is taken from the history for the workout's start date rather
                    // than for the present.
                    double bodyweight = exerciseRecordsCalculator.bodyweightHistory.getLatestBodyweight(workoutRecord.startDate);
                    // Side effect: the weight is written into the workout's cachedScore before the
                    // helper is built. Kind 21 reads cachedScore as the body weight of its
                    // candidates.
                    workoutRecord.cachedScore = new Double(bodyweight);
                    UserPreferences setting = exerciseRecordsCalculator.setting;
                    LogWorkoutHelper helper = new LogWorkoutHelper(workoutRecord, setting);
                    return new ObjectPair(formatted, helper);
                }
                case 5: {
                    CoroutineUtils.throwIfFailure(obj);
                    TemplateSaveRequest p22 = (TemplateSaveRequest) this.receiver;
                    Object store = p22.store;
                    Workout workout = p22.workout;
                    // Kind 5 saves the request's workout as a template, passing the workout id and
                    // the name given as the argument.
                    String workoutId = workout.id;
                    ((WorkoutRepository) store).saveAsTemplate(workoutId, (String) obj2);
                    return Unit.INSTANCE;
                }
                // Kinds 6 and 7 only forward the captured event or action to the state store, on
                // this coroutine.
                case 6:
                    CoroutineUtils.throwIfFailure(obj);
                    ((StateStore) this.receiver).onEvent((WorkoutEvent) obj2);
                    return Unit.INSTANCE;
                case 7:
                    CoroutineUtils.throwIfFailure(obj);
                    ((StateStore) this.receiver).onAction((WorkoutAction) obj2);
                    return Unit.INSTANCE;
                case 8: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    FullScreenChartActivity activity = (FullScreenChartActivity) obj2;
                    // Kind 8 starts two chart loaders with sub-kinds 0 and 1. Each is wrapped in a
                    // lambda that ignores its scope argument and passes the continuation through.
                    CoroutineLauncher.launch(scope, null, null, (Function2) (s, c) -> new FullScreenChartSuspendLambda(activity, (byte) 0).run((Continuation) c), 3);
                    CoroutineLauncher.launch(scope, null, null, (Function2) (s, c) -> new FullScreenChartSuspendLambda(activity, (byte) 1).run((Continuation) c), 3);
                    return Unit.INSTANCE;
                }
                case 9: {
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 9 records the installed widget receivers. It edits a fresh
                    // MutablePreferences built over a copy of the current map, so the input object
                    // is left unchanged.
                    Map current = Collections.unmodifiableMap(((MutablePreferences) this.receiver).asMap());
                    LinkedHashMap copy = new LinkedHashMap<>(current);
                    final MutablePreferences preferenceState = new MutablePreferences(copy, false);
                    final ArrayList receivers = (ArrayList) obj2;
                    // First pass stores the set of receiver class names under receiverNames.
                    // Converting to a set drops duplicates, so two receivers of the same class
                    // give one name.
                    final Preferences.Key receiverNamesKey = PreferenceKeys.receiverNames;
                    final ArrayList receiverNames = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(receivers, 10));
                    for (GlanceAppWidgetReceiver widgetReceiver : (ArrayList<GlanceAppWidgetReceiver>) receivers) {
                        receiverNames.add(widgetReceiver.getClass().getName());
                    }
                    Set names = (Set) CollectionUtils.toSet(receiverNames);
                    preferenceState.set(receiverNamesKey, names);
                    // Second pass maps each receiver's canonical class name to the canonical class
                    // name of its state holder. Every receiver is cast to WorkoutPerWeekWidget
                    // here, so the list must hold only that type.
                    for (GlanceAppWidgetReceiver widgetReceiver : (ArrayList<GlanceAppWidgetReceiver>) receivers) {
                        final String receiverName = widgetReceiver.getClass().getCanonicalName();
                        // Local and anonymous classes have no canonical name. Such a receiver or
                        // holder stops the update through Assertions.fail.
                        if (receiverName != null) {
                            final Preferences.Key providerKey = ProviderKeys.forName(receiverName);
                            final String providerName = ((WorkoutPerWeekWidget) widgetReceiver).getStateHolder().getClass().getCanonicalName();
                            if (providerName != null) {
                                preferenceState.set(providerKey, providerName);
                                continue;
                            }
                            Assertions.fail("no provider name");
                        } else {
                            Assertions.fail("no receiver name");
                        }
                        return null;
                    }
                    return preferenceState.toPreferences();
                }
                case 10: {
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 10 prunes widgets that are no longer installed: stored receiver names
                    // missing from the argument set count as stale.
                    final MutablePreferences preferenceState = (MutablePreferences) this.receiver;
                    final Preferences.Key receiverNamesKey = PreferenceKeys.receiverNames;
                    final Map stored = preferenceState.asMap();
                    final Set storedNames = (Set) stored.get(receiverNamesKey);
                    // With no stored name set there is nothing to prune, and the input preferences
                    // are returned as they are. The same happens when every stored name is still
                    // installed.
                    if (storedNames != null) {
                        final Set installedWidgetNamesInput = (Set) obj2;
                        final ArrayList staleNames = new ArrayList<>();
                        for (Object name : (Iterable) storedNames) {
                            if (!installedWidgetNamesInput.contains((String) name)) {
                                staleNames.add(name);
                            }
                        }
                        // Example: stored {A, B, C} with installed {A, C} gives stale [B]. The
                        // names entry becomes {A, C}, B's provider key is removed, and every other
                        // entry is copied unchanged.
                        if (!staleNames.isEmpty()) {
                            final Map unmodifiableMap = Collections.unmodifiableMap(stored);
                            final Map mutated = new LinkedHashMap<>(unmodifiableMap);
                            final AtomicBoolean frozen = new AtomicBoolean(false);
                            final Preferences.Key namesKey = PreferenceKeys.receiverNames;
                            final Set remaining = CoroutineUtils.minus(storedNames, staleNames);
                            if (!frozen.get()) {
                                if (remaining instanceof Set) {
                                    // The remaining names are stored as an unmodifiable set copy,
                                    // detached from storedNames.
                                    Set immutable = Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) remaining));
                                    mutated.put(namesKey, immutable);
                                } else {
                                    mutated.put(namesKey, remaining);
                                }
                                for (String staleName : (ArrayList<String>) staleNames) {
                                    final Preferences.Key providerKey = ProviderKeys.forName(staleName);
                                    if (!frozen.get()) {
                                        mutated.remove(providerKey);
                                        continue;
                                    }
                                    Assertions.throwIllegalState("Do mutate preferences once returned to DataStore.");
                                    return null;
                                }
                                Map result = Collections.unmodifiableMap(mutated);
                                LinkedHashMap resultCopy = new LinkedHashMap<>(result);
                                // The result is a new MutablePreferences over a copy of the edited
                                // map, leaving the input object unchanged.
                                return new MutablePreferences(resultCopy, true);
                            }
                            Assertions.throwIllegalState("Do mutate preferences once returned to DataStore.");
                            return null;
                        }
                    }
                    return preferenceState;
                }
                case 11: {
                    final WorkoutCsvImporter parser = (WorkoutCsvImporter) obj2;
                    CoroutineUtils.throwIfFailure(obj);
                    final InputStream inputStream = (InputStream) this.receiver;
                    // Kind 11 parses a workouts CSV. The buffered wrapper lets the first block be
                    // sampled and then rewound, so the parser later reads those same bytes again.
                    final BufferedInputStream bufferedIn = new BufferedInputStream(inputStream, 8192);
                    // The mark limit equals the sample size, so reading up to 8192 bytes keeps the
                    // mark valid, and reset returns to the very start.
                    bufferedIn.mark(8192);
                    final byte[] buffer = new byte[8192];
                    final int read = bufferedIn.read(buffer, 0, 8192);
                    bufferedIn.reset();
                    // A read of zero bytes, or -1 at end of stream, means there is no content.
                    // This is checked before any format guessing.
                    if (read <= 0) {
                        throw new ImportCsvUseCase.ImportException("File is empty", (Throwable) null);
                    }
                    final Charset sampleCharset = Charsets.UTF_8;
                    // Only the first ten lines of the sample are inspected, decoded as UTF-8. With
                    // long lines there may be fewer than ten, and the last one may be cut at the
                    // sample boundary.
                    final List lines = CollectionUtils.take(10, StringsKt.lines(new String(buffer, 0, read, sampleCharset)));
                    if (lines.isEmpty()) {
                        throw new ImportCsvUseCase.ImportException("File is empty", (Throwable) null);
                    }
                    // The delimiter is guessed from the header line alone; the quote character is
                    // guessed from all sampled lines.
                    String headerLine = (String) CollectionUtils.first(lines);

                    // Pick the candidate delimiter that occurs most often in the header line.
                    final char[] cArray = { ',', ';', '\t', '|' };
                    char delimiter = cArray[0];
                    int bestCount = WorkoutCsvImporter.countChar(headerLine, delimiter);
                    int index = 1;
                    while (true) {
                        final char candidate = cArray[index];
                        final int count = WorkoutCsvImporter.countChar(headerLine, candidate);
                        int newBest;
                        // Only a strictly greater count wins, so ties keep the earlier candidate
                        // in the order comma, semicolon, tab, pipe. Example: header a;b;c,d counts
                        // one comma and two semicolons, so semicolon is chosen. A header
                        // containing none of them keeps the comma.
                        if (bestCount < count) {
                            delimiter = candidate;
                            newBest = count;
                        } else {
                            newBest = bestCount;
                        }
                        // The exit check follows the comparison, so the last candidate, at index
                        // 3, is still compared before the loop ends.
                        if (index == 3) {
                            break;
                        }
                        bestCount = newBest;
                        ++index;
                    }
                    int doubleQuotes = 0;
                    int singleQuotes = 0;
                    final Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        String line = (String) iterator.next();
                        doubleQuotes += WorkoutCsvImporter.countChar(line, '\"');
                        singleQuotes += WorkoutCsvImporter.countChar(line, '\'');
                    }
                    char quoteChar;
                    // The single quote is chosen only when it strictly outnumbers double quotes
                    // across the sampled lines; ties, including none of either, use the double
                    // quote. Example: lines holding don't and O'Neil with no double quotes count 2
                    // to 0, so the single quote is used.
                    if (singleQuotes <= doubleQuotes) {
                        quoteChar = '\"';
                    } else {
                        quoteChar = '\'';
                    }
                    final CSVFormat.Builder formatBuilder = CSVFormat.Builder.create();
                    formatBuilder.setDelimiter(delimiter);
                    formatBuilder.setQuote(quoteChar);
                    // An empty header makes the parser read the column names from the first
                    // record, which is then not returned as a row.
                    formatBuilder.setHeader(new String[0]);
                    formatBuilder.setSkipHeaderRecord(true);
                    // Blank lines are skipped, and values are trimmed of surrounding blanks.
                    formatBuilder.setIgnoreEmptyLines(true);
                    formatBuilder.setTrim(true);
                    final CSVFormat format = formatBuilder.get();

                    final Charset charset = Charsets.UTF_8;
                    // A byte order mark at the start of the file is not part of the first column's
                    // name, so the reader starts after it.
                    final InputStreamReader inputStreamReader = new InputStreamReader(BOMInputStream.builder().setInputStream(bufferedIn).get(), charset);

                    // The parser reads from the rewound buffered stream, so it sees the sampled
                    // bytes again from the first byte.
                    final CSVParser csvReader = CSVParser.builder().setReader(inputStreamReader).setFormat(format).get();

                    // The parser is closed on both paths. On failure, closeFinally closes it while
                    // the original exception propagates, and any close error is added as
                    // suppressed. On success, the explicit close follows.
                    ImportResult parsed;
                    try {
                        parsed = parser.parseWorkoutsCsv(csvReader);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseableKt.closeFinally(csvReader, failure);
                        }
                    }
                    // Closing the parser closes its reader and the streams beneath it, including
                    // the input stream the body was given.
                    csvReader.close();
                    return parsed;
                }
                case 12: {
                    final CoroutineScope scope = (CoroutineScope) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 12 runs a blocking block on the current thread while it watches the
                    // scope's job.
                    final CoroutineContext context = scope.getCoroutineContext();
                    final Function0 block = (Function0) obj2;
                    try {
                        // declares InterruptedException for the handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingLatch parkCondition = new BlockingLatch();
                        // The handler is registered with onCancelling and invokeImmediately both
                        // true. The latch therefore hears of cancellation as soon as it begins, or
                        // at once if the job is already cancelling.
                        parkCondition.jobHandle = JobKt.getJob(context).invokeOnCompletion(true, true, parkCondition);
                        while (true) {
                            final Unsafe unsafe = UnsafeHolder.UNSAFE;
                            final long offset = BlockingLatch.STATE_OFFSET;
                            // The latch state is read with a volatile load. States 2 and 3 let the
                            // block run at once. Zero goes through a compare-and-swap that is
                            // retried whenever the state changed in between. Any other value is
                            // reported through invalidState.
                            final int state = unsafe.getIntVolatile(parkCondition, offset);
                            BlockingLatch latch;
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingLatch.invalidState(state);
                                    throw null;
                                }
                                latch = parkCondition;
                            } else {
                                latch = parkCondition;
                                if (!unsafe.compareAndSwapInt(latch, offset, state, 0)) {
                                    parkCondition = latch;
                                    continue;
                                }
                            }
                            // release runs in finally, after the block either returns or throws.
                            try {
                                return block.invoke();
                            } finally {
                                latch.release();
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // An interrupt that reaches here becomes a CancellationException with the
                        // interrupt as its cause, so callers see cancellation rather than a
                        // checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interrupted);
                    }
                }
                case 13: {
                    CoroutineUtils.throwIfFailure(obj);
                    final ChartBuilderBase mutableChart = (ChartBuilderBase) this.receiver;
                    // Kind 13 rebuilds the chart layout message from the current selection. The
                    // receiver supplies a builder, and its fields are merged in first unless the
                    // receiver is the default instance.
                    final ChartBuilder mutableChart2 = (ChartBuilder) mutableChart.dynamicMethod(5);
                    if (!mutableChart2.defaultInstance.equals(mutableChart)) {
                        mutableChart2.copyOnWrite();
                        ChartBuilder.mergeFrom(mutableChart2.instance, mutableChart);
                    }
                    final ChartState mutableChart3 = (ChartState) obj2;
                    final ChartBuilder entries = (ChartMessageBuilder) mutableChart2;
                    // The version is read before the entries are cleared and written back
                    // afterwards, so it carries over while every entry is rebuilt.
                    final int version = ((ChartBuilderBase) entries.instance).getVersion();
                    entries.copyOnWrite();
                    ((ChartBuilderBase) entries.instance).setVersion(version);
                    // Each setter is preceded by copyOnWrite, the builder's step before it changes
                    // its instance.
                    entries.copyOnWrite();
                    ((ChartBuilderBase) entries.instance).clearEntries();
                    for (Map.Entry entry4 : (Set<Map.Entry>) mutableChart3.entries.entrySet()) {
                        final ChartKey chartKey = (ChartKey) entry4.getKey();
                        final int intValue = ((Number) entry4.getValue()).intValue();
                        // Only keys whose value appears in selected are kept. Example: entries K1
                        // to 0 and K2 to 1 with selected {1} leave one entry, K2 with 1. An empty
                        // selection leaves no entries.
                        if (mutableChart3.selected.contains(new Integer(intValue))) {
                            final ChartBuilder entryBuilder = LayoutEntryMessage.newBuilder();
                            entryBuilder.copyOnWrite();
                            ((LayoutEntryMessage) entryBuilder.instance).setKey(chartKey);
                            entryBuilder.copyOnWrite();
                            ((LayoutEntryMessage) entryBuilder.instance).setValue(intValue);
                            entries.copyOnWrite();
                            ((ChartBuilderBase) entries.instance).addEntry((LayoutEntryMessage) entryBuilder.build());
                        }
                    }
                    return entries.build();
                }
                case 14: {
                    CoroutineUtils.throwIfFailure(obj);
                    final CoroutineScope scope = (CoroutineScope) this.receiver;
                    final LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) obj2;
                    final Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                    // Kind 14 ties the lifecycle scope to its lifecycle. Every state from
                    // INITIALIZED upward registers the scope as an observer. Only DESTROYED ranks
                    // below, and in that case the running scope's job is cancelled instead.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        JobKt.cancel(scope.getCoroutineContext(), (CancellationException) null);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    final LogWorkoutActivity logWorkoutActivity2 = (LogWorkoutActivity) obj2;
                    final WorkoutStep value = (WorkoutStep) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 15 turns a workout step into a screen launch from the log activity.
                    // CANCELLED, CONTINUE and SKIP need no launch here and return Unit. Each of
                    // the four step classes opens its own launcher with null options, and any
                    // other step reaches noWhenBranchMatched.
                    if (!Objects2.areEqual(value, cancelled)) {
                        if (value instanceof StateA) {
                            logWorkoutActivity2.getStartExerciseLauncher().launch(((StateA) value).exercise.id, null);
                        } else if (value instanceof StateB) {
                            logWorkoutActivity2.getStartSettingsLauncher().launch(((StateB) value).payload, null);
                        } else if (value instanceof StateC) {
                            logWorkoutActivity2.getStartPickerLauncher().launch(((StateC) value).payload, null);
                        } else if (value instanceof StateD) {
                            // The warm-up launcher receives the exercise id, the weight, the
                            // enabled flag and the set group, packed into WarmUpArgs.
                            final ActivityResultLauncher launcher = logWorkoutActivity2.getStartDocumentLauncher();
                            final StateD stateD = (StateD) value;
                            final boolean enabled = stateD.enabled;
                            final double weight = stateD.weight;
                            final String exerciseName = stateD.exercise.id;
                            final ExerciseGroup entry = stateD.entry;
                            launcher.launch(new WarmUpArgs(exerciseName, weight, enabled, entry), null);
                        } else if (!Objects2.areEqual(value, stateContinue) && !Objects2.areEqual(value, levelSkip)) {
                            Unreachable.noWhenBranchMatched();
                            return null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    final WorkoutStateFragment fragment = (WorkoutStateFragment) obj2;
                    final WorkoutStep workoutState4 = (WorkoutStep) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 16 handles the same steps in the main-screen fragment, where CANCELLED,
                    // CONTINUE and SKIP have effects. A cancel step first asks through a dialog
                    // marked destructive, and onCancelRequested runs only from that dialog's
                    // listener.
                    if (Objects2.areEqual(workoutState4, cancelled)) {
                        final MainActivity mainActivity = fragment.getMainActivity();
                        final ConfirmDialog confirmDialog3 = ConfirmDialog.newInstance(mainActivity.getString(R.string.all__discard_workout_question), mainActivity.getString(R.string.all__discard_workout_detail),
                                mainActivity.getString(R.string.all__yes), mainActivity.getString(R.string.all__cancel));
                        confirmDialog3.requireArguments().putBoolean("destructive", true);
                        confirmDialog3.listener = new TypedHolder2(mainActivity, confirmDialog3, () -> fragment.onCancelRequested(), (byte) 12);
                        confirmDialog3.show(mainActivity.getSupportFragmentManager(), "confirmCancelWorkoutMain");
                    } else if (workoutState4 instanceof StateA) {
                        fragment.stateALauncher.launch(((StateA) workoutState4).exercise.id, null);
                    } else if (workoutState4 instanceof StateB) {
                        fragment.stateBLauncher.launch(((StateB) workoutState4).payload, null);
                    } else if (workoutState4 instanceof StateC) {
                        fragment.stateCLauncher.launch(((StateC) workoutState4).payload, null);
                    } else if (workoutState4 instanceof StateD) {
                        final ActivityResultLauncher launcher = fragment.stateDLauncher;
                        final StateD stateD = (StateD) workoutState4;
                        final boolean enabled = stateD.enabled;
                        final double weight = stateD.weight;
                        final String exerciseName = stateD.exercise.id;
                        final ExerciseGroup entry = stateD.entry;
                        launcher.launch(new WarmUpArgs(exerciseName, weight, enabled, entry), null);
                    } else if (Objects2.areEqual(workoutState4, stateContinue)) {
                        // After CONTINUE, the timers dialog is offered unless dont_ask_timers is
                        // true in the log_workout preferences. A missing entry counts as false, so
                        // the dialog shows until the user opts out.
                        final SharedPreferences sharedPreferences3 = fragment.requireContext().getSharedPreferences("log_workout", 0);
                        if (!sharedPreferences3.getBoolean("dont_ask_timers", false)) {
                            final Context requireContext = fragment.requireContext();
                            AlertDialogBuilder p4 = new TintedMaterialDialog(requireContext, 0);
                            p4.setTitle(R.string.log_workout__timers_title);
                            p4.setMessage(R.string.log_workout__timers_message);
                            final AlertDialogBuilder builder3 = p4.setPositiveButton(R.string.log_workout__timers_title, new ConfirmClickListener(fragment, (byte) 4));
                            // The neutral button is wired through the params object directly; its
                            // listener holds the preferences and uses sub-kind 5.
                            final ConfirmClickListener dontShowAgainListener = new ConfirmClickListener(sharedPreferences3, (byte) 5);
                            final ConfirmAlertParams params = builder3.params;
                            params.neutralButtonText = params.context.getText(R.string.dialog__dont_show_again);
                            params.neutralButtonListener = dontShowAgainListener;
                            builder3.setNegativeButton(R.string.all__cancel, new CancelClickListener((byte) 1)).show();
                        }
                    } else {
                        // SKIP calls handleSkip; any step not matched above reaches
                        // noWhenBranchMatched.
                        if (!Objects2.areEqual(workoutState4, levelSkip)) {
                            Unreachable.noWhenBranchMatched();
                            return null;
                        }
                        fragment.handleSkip();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    final String videoUri = (String) obj2;
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 17 reads a video's duration from the URI given as the argument. The
                    // starting value is the sentinel returned whenever no duration can be read.
                    long duration = -9223372036854775807L;
                    try {
                        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        long longValue48;
                        try {
                            final Context context = (Context) this.receiver;
                            final Uri parse = Uri.parse(videoUri);
                            mediaMetadataRetriever.setDataSource(context, parse);
                            final String durationStr = mediaMetadataRetriever.extractMetadata(9);
                            Long parsed;
                            // A missing or non-numeric metadata string also yields the sentinel
                            // rather than zero.
                            if (durationStr != null && (parsed = StringUtils.toLongOrNull(durationStr)) != null) {
                                longValue48 = parsed;
                            } else {
                                longValue48 = -9223372036854775807L;
                            }
                        } finally {
                            // release is called whether or not reading the metadata threw.
                            mediaMetadataRetriever.release();
                        }
                        duration = longValue48;
                    } catch (Exception ex) {
                        Timber.Forest.e(ex, CommonHelpers.concat("Failed to retrieve video duration for ", videoUri));
                    }
                    return new Long(duration);
                }
                case 18: {
                    CoroutineUtils.throwIfFailure(obj);
                    List workoutList3 = (List) this.receiver;
                    // Kind 18 replaces the receiver list's contents with the argument list only
                    // when their per-key counts differ under the same grouping. Example: keys [x,
                    // x, y] against [x, y, y] give {x=2, y=1} and {x=1, y=2}, so the list is
                    // replaced. A reorder with equal counts leaves it alone.
                    Map currentCounts = GroupingKt.eachCount(new WorkoutListGrouping(workoutList3, (byte) 5));
                    List newList = (List) obj2;
                    if (!Objects2.areEqual(currentCounts, GroupingKt.eachCount(new WorkoutListGrouping(newList, (byte) 5)))) {
                        // The list object itself is kept and refilled, so anything holding the
                        // reference sees the new contents.
                        workoutList3.clear();
                        workoutList3.addAll(newList);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    CoroutineUtils.throwIfFailure(obj);
                    HttpCallFactory executor = ((CallFactoryNetworkClient) this.receiver).callFactory;
                    HttpRequest request = (HttpRequest) obj2;
                    // Kind 19 sends the request synchronously on this thread through the client's
                    // call factory and returns only the HTTP status code. This body never reads
                    // the response body.
                    Response queryResult = executor.newCall(HttpMessages.toPreparedRequest(request)).execute();
                    Integer count;
                    try {
                        // The response is closed on both paths, with any close error added as
                        // suppressed on the failure path.
                        count = new Integer(queryResult.code());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            KotlinHelpers.closeFinally(queryResult, failure);
                        }
                    }
                    queryResult.close();
                    return count;
                }
                case 20: {
                    CoroutineUtils.throwIfFailure(obj);
                    File target = (File) this.receiver;
                    // Kind 20 copies the argument stream into the receiver file, truncating any
                    // previous contents, and returns the number of bytes copied.
                    FileOutputStream outputStream = new FileOutputStream(target);
                    InputStream source = (InputStream) obj2;
                    Long copied;
                    try {
                        // Only the output stream is closed here, on both paths. The input stream
                        // is left open for the caller.
                        copied = new Long(ByteStreamsKt.copyTo(source, outputStream, 8192));
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            KotlinHelpers.closeFinally(outputStream, failure);
                        }
                    }
                    outputStream.close();
                    return copied;
                }
                case 21: {
                    CoroutineUtils.throwIfFailure(obj);
                    WorkoutSummaryBuilder builder = (WorkoutSummaryBuilder) this.receiver;
                    Workout wkr = (Workout) builder.workout;
                    String id = wkr.id;
                    Date date2 = builder.date;

                    // Kind 21 builds the record summary for one workout. First pass: for each set
                    // group with a resolvable exercise and configuration, it keeps the best
                    // candidate per goal type under the pair of localized name and goal type.
                    LinkedHashMap hashMap = new LinkedHashMap<>();
                    for (ExerciseGroup next : wkr.setGroups) {
                        ExerciseSet exerciseRef = next.exerciseRef;
                        if (exerciseRef != null) {
                            Exercise exercise = (Exercise) exerciseRef.get();
                            if (exercise == null) {
                                continue;
                            }
                            String name2 = exercise.getLocalizedName();
                            ExerciseCategory equipment = exercise.primaryConfig;
                            if (equipment != null) {
                                for (GoalType goal : (Iterable<GoalType>) equipment.goalTypes()) {
                                    WorkoutCandidate record = WorkoutCacheSync.bestCandidate(goal, wkr, next);
                                    // isBetter compares the new candidate with the current holder,
                                    // which is null for the first one. Set groups of the same
                                    // exercise therefore compete, and the map ends with one winner
                                    // per name and goal.
                                    if (record != null && MathUtils.isBetter(goal, record, (WorkoutCandidate) hashMap.get(new ObjectPair(name2, goal)), false)) {
                                        hashMap.put(new ObjectPair(name2, goal), record);
                                    }
                                }
                            }
                        }
                    }
                    // Second pass gives one entry per set group id. Each entry holds a candidate
                    // built from the best set for the configuration's first goal type, dated at
                    // the workout's end and carrying cachedScore as body weight. The entry is null
                    // when there is no configuration, no sets or no best set.
                    Workout workoutRecord = (Workout) builder.workout;
                    Iterable exercises = workoutRecord.setGroups;
                    ArrayList pairs = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(exercises, 10));
                    for (ExerciseGroup next2 : (Iterable<ExerciseGroup>) exercises) {
                        Exercise exercise = (Exercise) next2.exerciseRef.get();
                        ExerciseCategory equipment;
                        if (exercise != null) {
                            equipment = exercise.primaryConfig;
                        } else {
                            equipment = null;
                        }
                        String exerciseId = next2.id;
                        WorkoutCandidate goalSource;
                        if (equipment != null) {
                            CellSet cellSet;
                            WorkoutCandidate best;
                            // The emptiness check comes first, so bestCandidate is never asked
                            // about a group without sets.
                            if (!next2.getSets().isEmpty() && (best = WorkoutCacheSync.bestCandidate(equipment.goalTypes().get(0), workoutRecord, next2)) != null) {
                                cellSet = best.cellSet;
                            } else {
                                cellSet = null;
                            }
                            if (cellSet != null) {
                                Date completedDate = workoutRecord.endDate;
                                Double bodyweight = workoutRecord.cachedScore;
                                goalSource = new WorkoutCandidate(cellSet, equipment, completedDate, bodyweight);
                            } else {
                                goalSource = null;
                            }
                        } else {
                            goalSource = null;
                        }
                        pairs.add(new ObjectPair(exerciseId, goalSource));
                    }
                    // The pairs, one per set group in workout order, become a map keyed by set
                    // group id.
                    Map bestSets = MapCopyUtils.toMap((ObjectPair[]) pairs.toArray(new ObjectPair[0]));
                    return new WorkoutRecords(id, date2, hashMap, bestSets);
                }
                case 22: {
                    ExerciseSetsBuilder exerciseSetsBuilder = (ExerciseSetsBuilder) this.receiver;
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 22 lists the exercise types for one weight unit, each with a flag for
                    // whether the user has enabled it. Types are filtered by unit in enum
                    // declaration order, which becomes the row order.
                    EnumEntries allTypes = ExerciseTypeEnum.entries;
                    WeightUnit values = (WeightUnit) obj2;
                    ArrayList destination = new ArrayList<>();
                    Iterator entriesIterator = allTypes.iterator();
                    while (entriesIterator.hasNext()) {
                        Object next = entriesIterator.next();
                        if (((ExerciseTypeEnum) next).unit == values) {
                            destination.add(next);
                        }
                    }
                    User createUser = ((UserRealmRepository) exerciseSetsBuilder.getWeightCalculator()).getUser();
                    // The enabled types come from the user's preferences, read with the enum-list
                    // default, and are then filtered by the same unit.
                    Iterable enabledTypes = (List) createUser.settings.preferences.get(DefaultValueKind.enumListDefault, createUser);
                    ArrayList enabledForUnit = new ArrayList<>();
                    for (Object next2 : enabledTypes) {
                        if (((ExerciseTypeEnum) next2).unit == values) {
                            enabledForUnit.add(next2);
                        }
                    }
                    final MutableStateFlow stateStore = exerciseSetsBuilder.getState();
                    ArrayList items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(destination, 10));
                    for (ExerciseTypeEnum exerciseTypeEnum : (ArrayList<ExerciseTypeEnum>) destination) {
                        final boolean enabled = enabledForUnit.contains(exerciseTypeEnum);
                        items.add(new TypeRow(exerciseTypeEnum, enabled));
                    }
                    // The whole row list is published at once as the new state value.
                    stateStore.setValue(items);
                    return Unit.INSTANCE;
                }
                case 23: {
                    CoroutineUtils.throwIfFailure(obj);
                    // Kind 23 runs a suspending block to completion from blocking code on the
                    // scope's own dispatcher. The context's interceptor must be a
                    // CoroutineDispatcher, since the element is cast directly.
                    final CoroutineContext.Element element = ((CoroutineScope) this.receiver).getCoroutineContext().get(ContinuationInterceptor.Key);
                    final CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                    Object result = dispatcher;
                    final CompletableDeferred parent = CompletableDeferredKt.CompletableDeferred((Job) null);
                    final Function2 block3 = (Function2) obj2;
                    final SuspendLambdaTask suspendTaskLambda = new SuspendLambdaTask(parent, block3, null, (byte) 23);
                    // UNDISPATCHED starts the task on the calling thread at once, before launch
                    // returns, so it may already have finished by the loop check.
                    CoroutineLauncher.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, suspendTaskLambda, 0);
                    // If the deferred already completed, the loop is skipped and its value is
                    // returned. Otherwise runBlocking waits on it, and an interrupt during that
                    // wait restarts the loop instead of aborting, so only completion ends it.
                    while (!parent.isCompleted()) {
                        try {
                            // declares InterruptedException for the handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = CoroutineLauncher.runBlocking(dispatcher, (Function2) (s, c) -> parent.await((Continuation) c));
                        } catch (InterruptedException interrupted) {
                            continue;
                        }
                        return result;
                    }
                    result = parent.getCompleted();
                    return result;
                }
                case 24: {
                    CoroutineUtils.throwIfFailure(obj);
                    SessionManagerScope sessionStore = (SessionManagerScope) this.receiver;
                    // Kind 24 looks up the Glance session for a worker, using the key derived from
                    // that worker; the session manager scope is the run-time input.
                    String key = SessionWorkerKey.of((SessionWorker) obj2);
                    return sessionStore.getSession(key);
                }
                default: {
                    CoroutineUtils.throwIfFailure(obj);
                    final TrackedValue current = (TrackedValue) this.receiver;
                    final TrackedValue other = (TrackedValue) obj2;
                    // The default kind is an identity test: true only when both values are the
                    // same object and the argument is neither a DerivedNode nor a PlaceholderNode.
                    // Example: the same plain node twice gives true; the same DerivedNode twice
                    // gives false.
                    return !(other instanceof DerivedNode) && !(other instanceof PlaceholderNode) && current == other;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable as it is; the unchecked cast to T lets checked exceptions pass
     * without being declared. The return type only lets callers write throw sneakyThrow(...),
     * since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
