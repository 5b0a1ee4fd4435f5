package io.sydarix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.StrongApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.serialization.json.Json;

import unnamed.CellSet;
import unnamed.CoroutineUtils;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseGroup;
import unnamed.ExerciseMeasurementRepository;
import unnamed.Folder;
import unnamed.GoalType;
import unnamed.ImageLoader;
import unnamed.LambdaDispatcher2;
import unnamed.LocalStore;
import unnamed.MeasurementType;
import unnamed.MetricSample;
import unnamed.MiscUtilKt;
import unnamed.OldExercise;
import unnamed.OldSetGroup;
import unnamed.OldWorkout;
import unnamed.RoutineMapper;
import unnamed.SetRecord;
import unnamed.SetType;
import unnamed.UserImport;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SingletonComponentImpl;
import unnamed.SwitchingProvider;
import unnamed.WeightType;
import unnamed.WidgetRepository;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The program's repositories as its DI component builds them (StrongApplication from the manifest), doing the
 * screens' jobs on the stand-in store: an exercise saved, a workout logged with a set group and a set, a template
 * made of it in a folder, a body-weight measurement; each queried, changed and deleted as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    // StrongApplication sets up the image loader once per process; each test has its own application.
    @After
    public void forgetImageLoader() {
        ImageLoader.singleton = null;
    }

    @Test
    public void workoutsExercisesTemplatesAndMeasurements() {
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        WorkoutRepository workouts = component.workoutRepository(); // the screens'
        WorkoutTimerStore logStore = component.workoutTimerStore(); // LogWorkoutViewModel's
        ExerciseMeasurementRepository exercises = component.exerciseMeasurementRepository();
        WidgetRepository folders = component.widgetRepository();

        // an exercise, saved as the edit screen saves a new one (ExerciseEditViewModel.save)
        String squatId = UUID.randomUUID().toString();
        Exercise squat = new Exercise(squatId, Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false,
                ExerciseCategory.BARBELL.defaultFields(), null, 2048);
        ExerciseMeasurementRepository.insertArray(exercises, new Exercise[]{squat});
        assertEquals("Back Squat", ((Exercise) exercises.findExerciseWrapper(squatId).get()).getLocalizedName());
        assertEquals(1, count(ExerciseMeasurementRepository.getExercises(exercises.realm)));

        // a workout started, the exercise added (LogWorkoutViewModel.addExercises), a set filled in and completed, finished
        Workout started = workouts.createWorkout("Morning workout");
        assertEquals(started.id, workouts.getInProgressWorkoutEntry().id);
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        WorkoutRealm stored = workouts.findWorkoutById(started.id);
        assertEquals(1, stored.getSetGroupsList().size());
        CellSetRealm set = stored.getSetGroupsList().get(0).getCellSets().get(0);
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);

        // queried as the history, exercise and chart screens read it
        assertNull(workouts.getInProgressWorkoutEntry());
        assertEquals(1L, ((Number) workouts.getCompletedWorkoutsQuery().count().find()).longValue());
        List<ExerciseGroup> groups = workouts.getSetGroupsForExercise(squatId);
        assertEquals(1, groups.size());
        CellSet done = groups.get(0).getCellSets().get(0);
        assertTrue(done.isCompleted);
        assertEquals(100.0, done.weight, 0.0);
        assertEquals(Integer.valueOf(5), done.reps);

        // a template of it in the default folder (save as template), renamed, copied, the copy deleted
        folders.refresh();
        workouts.saveAsTemplate(started.id, "my-templates");
        List<?> templates = (List<?>) workouts.getTemplatesQuery().findAll();
        assertEquals(1, templates.size());
        String templateId = ((WorkoutRealm) templates.get(0)).getId();
        assertEquals(1, ((WorkoutRealm) templates.get(0)).getSetGroupsList().size());
        assertEquals(templateId, ((Workout) workouts.getFolderWorkouts("my-templates").get(0)).id);
        workouts.updateTemplateName(templateId, "Leg day");
        assertEquals("Leg day", workouts.findWorkoutById(templateId).getNonNullNameDictionary().get("custom"));
        workouts.duplicateTemplate(templateId);
        assertEquals(2, count(workouts.getTemplatesQuery().findAll()));
        workouts.deleteTemplate(((WorkoutRealm) workouts.getTemplatesQuery().query("id != $0", templateId).first().find()).getId());
        assertEquals(1, count(workouts.getTemplatesQuery().findAll()));

        // a body-weight measurement, saved, changed and deleted as MeasurementViewModel writes it
        MetricSample weight = new MetricSample(UUID.randomUUID().toString(), new Date(System.currentTimeMillis() - 3600_000L), 80.5,
                MeasurementType.WEIGHT, false, null, new Date());
        exercises.realm.write(new LambdaDispatcher2(weight, (byte) 11));
        assertEquals(80.5, ((MetricSample) exercises.getMeasurementsByType(MeasurementType.WEIGHT).get(0)).value, 0.0);
        exercises.realm.write(new LambdaDispatcher2(MetricSample.copyWith(weight, null, 81.0, 123), (byte) 11));
        assertEquals(81.0, exercises.getLatestBodyweight(new Date()), 0.0);
        exercises.realm.write(new LambdaDispatcher2(new MetricSample(weight.id, weight.date, 81.0, weight.type, true, null, weight.created), (byte) 11));
        assertEquals(0, exercises.getMeasurementsByType(MeasurementType.WEIGHT).size());

        // the exercise renamed and then deleted (ExerciseEditViewModel.save and hide)
        Exercise renamed = Exercise.copy$default(squat, Collections.singletonMap("custom", "Low-bar Squat"), null, false, null, null, null, null, null, 4095 - 2);
        ExerciseMeasurementRepository.insertArray(exercises, new Exercise[]{renamed});
        assertEquals("Low-bar Squat", exercises.findExerciseByName("Low-bar Squat").getLocalizedName());
        ExerciseMeasurementRepository.insertArray(exercises, new Exercise[]{Exercise.copy$default(renamed, null, null, true, null, null, null, null, null, 4095 - 16)});
        assertEquals(0, count(ExerciseMeasurementRepository.getExercises(exercises.realm)));

        // the workout and the template deleted (history's delete, the templates list's delete)
        workouts.deleteWorkout(started.id);
        workouts.deleteTemplate(templateId);
        assertEquals(0L, ((Number) workouts.getCompletedWorkoutsQuery().count().find()).longValue());
        assertEquals(0, count(workouts.getTemplatesQuery().findAll()));
        assertTrue(workouts.getFolderWorkouts("my-templates").isEmpty());
        assertNotNull(workouts.findWorkoutById(started.id)); // hidden, kept until the deletion has synced
    }

    @Test
    public void theOlderStoresWorkoutsAreImportedWhenTheStoreOpens() throws Exception {
        // what the migration read from an older store (schema 43/44): a workout with a warm-up set and a record set
        OldExercise bench = new OldExercise("old-bench", null, null, "Bench Press", 0, false, false, 0, null, 90, 30, null);
        List<SetRecord> sets = List.of(new SetRecord("old-set-1", 1, 10, null, 40.0, null, null, null, null, null, 1, true, 0, null, null, null),
                new SetRecord("old-set-2", 2, 5, null, 80.0, null, null, null, null, null, 0, true, 0, "MAX_WEIGHT,MAX_ONE_RM", 8.5, null));
        OldWorkout old = new OldWorkout("old-workout", null, null, null, "Push day", "Felt strong", new ArrayList<>(List.of(
                new OldSetGroup("old-group", null, List.of("Slow reps"), bench, sets, null, 0, null, null, false))), null, 82.0, null, null,
                false, 1_700_000_000_000L, 1_700_003_600_000L, "Europe/Berlin", false, false, false);
        // mapped as the migration maps each old workout and left beside the store for its next opening
        File pending = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pending_legacy_import.json");
        Files.writeString(pending.toPath(), Json.Default.encodeToString(UserImport.Companion.serializer(),
                new UserImport(List.of(RoutineMapper.fromLegacy(old)), "old-user", "Old User", "olduser")));

        // the store opened as the next start opens it (the component's provider of the store)
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        LocalStore store = (LocalStore) new SwitchingProvider(component.module, 3).get();
        WorkoutRealm stored = store.query(WorkoutRealm.class, "id == $0", "old-workout").fetchOne();
        assertFalse(pending.exists());
        Workout workout = MiscUtilKt.toWorkoutDefault(stored);
        assertEquals("Push day", workout.getName());
        assertEquals(List.of("Felt strong"), workout.notes);
        assertTrue(workout.isCompleted);
        assertEquals(3_600_000L, workout.endDate.getTime() - workout.startDate.getTime());
        SetGroupRealm group = stored.getSetGroupsList().get(0);
        assertEquals(List.of("Slow reps"), new ArrayList<>(group.getNotes()));
        CellSet warmUp = CoroutineUtils.toCellSet(group.getCellSets().get(0));
        assertEquals(SetType.WARM_UP, warmUp.cellSetTag);
        assertEquals(30f, warmUp.restTimer, 0f);
        CellSet top = CoroutineUtils.toCellSet(group.getCellSets().get(1));
        assertEquals(80.0, top.weight, 0.0);
        assertEquals(Integer.valueOf(5), top.reps);
        assertEquals(List.of(GoalType.MAX_WEIGHT, GoalType.MAX_ONE_RM), top.personalRecords);
    }

    @Test
    public void aFolderOfAWriteOnAnotherThreadIsReadOnlyOnceItCommits() throws Exception {
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        WidgetRepository folders = component.widgetRepository();
        int before = folders.folders().size();
        Folder legs = new Folder("legs", Collections.singletonMap("custom", "Legs"), 1, false, false, true, new Date(), Collections.emptyList());
        // the first sync's write on its own thread, held open once it has written the folder
        CountDownLatch written = new CountDownLatch(1), commit = new CountDownLatch(1);
        Thread sync = new Thread(() -> folders.localStore.write(s -> {
            WidgetRepository.save(folders, legs);
            written.countDown();
            try { commit.await(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            return kotlin.Unit.INSTANCE;
        }));
        sync.start();
        assertTrue(written.await(30, TimeUnit.SECONDS));
        // the templates screen's reads on the main thread meanwhile: no folder of the open write
        assertNull(folders.findFolder("legs"));
        assertEquals(before, folders.folders().size());
        commit.countDown();
        sync.join();
        assertTrue(folders.findFolder("legs").isGlobal);
        assertEquals(before + 1, folders.folders().size());
    }

    private static int count(Object results) {
        int n = 0;
        for (Object ignored : (Iterable<?>) results) n++;
        return n;
    }
}
