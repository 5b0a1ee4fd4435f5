/*
 * Runs the stored data models through LocalStore from creation to deletion, each test on a new
 * store in a temporary directory. Objects are built inside write blocks, copied in, then checked
 * through string-filtered queries. The main test relies on objects read back staying bound to
 * their stored rows, so later writes through them show in fresh queries. The second test does the
 * same for a bar's lastChanged instant.
 */
package io.sydarix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.bars.BarRealm;
import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.BestSetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ExerciseCategory;
import unnamed.LocalStore;
import unnamed.RealmConfiguration;
import unnamed.SetGroupType;

/** The data models on the stand-in store: a workout with set groups and sets, an exercise, a template and a measurement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataLayerTest {

    /**
     * Registers each model the tests touch as a Kotlin class, with the LinkedHashSet keeping one
     * entry per type, and opens a store under a path no other run uses.
     */
    private static LocalStore openStore() throws Exception {
        Set<KClass<?>> models = new LinkedHashSet<>();
        for (Class<?> model : Arrays.asList(WorkoutRealm.class, SetGroupRealm.class, CellSetRealm.class, BestSetRealm.class,
                ExerciseRealm.class, CellTypeConfig.class, Media.class, TagRealm.class, FolderRealm.class, MeasurementRealm.class,
                WidgetRealm.class, BarRealm.class)) {
            models.add(JvmClassMappingKt.getKotlinClass(model));
        }
        // createTempFile reserves a unique name, and deleting the empty file frees that path for
        // the store. The next assertion shows the store file is RealmConfiguration.NAME inside it.
        File dir = File.createTempFile("realm", "");
        dir.delete();
        RealmConfiguration configuration = new RealmConfiguration(dir.getPath(), models, null, null, null, null);
        assertEquals(new File(dir, RealmConfiguration.NAME).getPath(), configuration.c);
        return new LocalStore(configuration);
    }

    /**
     * Counts all results of a filtered query, with $0, $1 and so on bound to args in order. For
     * example, "id == $0 AND isHidden == $1" with "exercise-1", false matches the unhidden
     * exercise-1.
     */
    private static long count(LocalStore store, Class<?> type, String filter, Object... args) {
        return store.query(type, filter, args).findAll().size();
    }

    @Test
    public void workoutExerciseTemplateAndMeasurement() throws Exception {
        LocalStore store = openStore();

        // create
        store.write(s -> {
            ExerciseRealm exercise = new ExerciseRealm("exercise-1");
            exercise.setCategory(ExerciseCategory.DUMBBELL);

            WorkoutRealm workout = new WorkoutRealm();
            workout.setId("workout-1");
            workout.setLogType(SetGroupType.WORKOUT);
            SetGroupRealm group = new SetGroupRealm("group-1");
            group.exercise = exercise;
            CellSetRealm first = new CellSetRealm("set-1");
            CellSetRealm second = new CellSetRealm("set-2");
            group.cellSets.add(first);
            group.cellSets.add(second);
            workout.setGroups.add(group);
            // Copying the workout also stores what it reaches: the group, both sets and the
            // exercise, which the queries below find by id.
            store.copyToRealm(workout);

            WorkoutRealm template = new WorkoutRealm();
            template.setId("template-1");
            template.setLogType(SetGroupType.TEMPLATE);
            // copyToRealm returns the stored copy, and the folder link is made between the stored
            // template and the stored folder.
            WorkoutRealm managedTemplate = (WorkoutRealm) store.copyToRealm(template);
            FolderRealm folder = (FolderRealm) store.copyToRealm(new FolderRealm("folder-1"));
            managedTemplate.addToFolder(folder);

            MeasurementRealm measurement = new MeasurementRealm("measurement-1");
            measurement.setValue(80.5);
            store.copyToRealm(measurement);
            return null;
        });

        // query
        WorkoutRealm workout = store.query(WorkoutRealm.class, "id == $0", "workout-1").fetchOne();
        assertNotNull(workout);
        assertEquals(SetGroupType.WORKOUT, workout.getEnumLogType());
        List<SetGroupRealm> groups = workout.getSetGroupsList();
        assertEquals(1, groups.size());
        assertEquals(2, groups.get(0).getCellSets().size());
        assertEquals("exercise-1", groups.get(0).getExercise().getId());
        // A new exercise counts as not hidden, so it matches isHidden == false.
        assertEquals(1, count(store, ExerciseRealm.class, "id == $0 AND isHidden == $1", "exercise-1", false));
        // the exercise read back is bound to its stored object
        ExerciseRealm storedExercise = store.query(ExerciseRealm.class, "id == $0", "exercise-1").fetchOne();
        assertNotNull(storedExercise.getObjectRef());
        assertEquals(ExerciseCategory.DUMBBELL, storedExercise.getCategory());
        // The category is matched by its name as a string, DUMBBELL.
        assertEquals(1, count(store, ExerciseRealm.class, "category == $0", "DUMBBELL"));
        // Read from the exercise's side, this finds the one group that uses it.
        assertEquals(1, storedExercise.getSetGroups().size());
        // The stored exercise is changed inside a write, and a fresh query then reads back its new
        // count of 3.
        store.write(s -> {
            storedExercise.setPerformedCount(3);
            return null;
        });
        assertEquals(3, ((ExerciseRealm) store.query(ExerciseRealm.class, "id == $0", "exercise-1").fetchOne()).getPerformedCount());
        assertEquals(1, count(store, WorkoutRealm.class, "logType == $0", "TEMPLATE"));
        FolderRealm folder = store.query(FolderRealm.class, "id == $0", "folder-1").fetchOne();
        // The folder lists the template that was added to it in the first write.
        assertEquals("template-1", folder.getTemplate().get(0).getId());
        MeasurementRealm measurement = store.query(MeasurementRealm.class, "id == $0", "measurement-1").fetchOne();
        assertEquals(80.5, measurement.getValue(), 0.0);

        // change
        store.write(s -> {
            // groups was read before this write and is still bound to the store. Completing set-1
            // and removing set-2 from the list therefore change the stored workout, as the reads
            // below show.
            CellSetRealm set = groups.get(0).getCellSets().get(0);
            set.setCompleted(true);
            groups.get(0).getCellSets().remove(1);
            measurement.setValue(81.0);
            // A new exercise is copied in under the existing id exercise-1. It changes the stored
            // one rather than adding a second: one hidden exercise exists afterwards, and none
            // remain once storedExercise is deleted.
            ExerciseRealm exercise = new ExerciseRealm("exercise-1");
            exercise.setHidden(true);
            store.copyToRealm(exercise);
            return null;
        });
        assertEquals(1, count(store, CellSetRealm.class, "isCompleted == $0", true));
        assertEquals(1, workout.getSetGroupsList().get(0).getCellSets().size());
        assertEquals(81.0, ((MeasurementRealm) store.query(MeasurementRealm.class, "id == $0", "measurement-1").fetchOne()).getValue(), 0.0);
        assertEquals(1, count(store, ExerciseRealm.class, "isHidden == $0", true));

        // delete
        store.write(s -> {
            // Deleting by query removes each match, while deleting storedExercise removes the
            // object read back earlier.
            store.delete(store.query(WorkoutRealm.class, "id == $0", "workout-1"));
            store.delete(store.query(MeasurementRealm.class, "id == $0", "measurement-1"));
            store.delete(storedExercise);
            return null;
        });
        // Once deleted, the exercise's equals returns false even against itself.
        assertFalse(storedExercise.equals(storedExercise));
        assertEquals(0, count(store, ExerciseRealm.class, "TRUEPREDICATE"));
        assertNull(store.query(WorkoutRealm.class, "id == $0", "workout-1").fetchOne());
        assertEquals(0, count(store, MeasurementRealm.class, "TRUEPREDICATE"));
        // Of the two workouts only template-1 is left, since workout-1 was deleted above.
        assertEquals(1, count(store, WorkoutRealm.class, "TRUEPREDICATE"));

        // a profile widget, changed and deleted through its stored object
        store.write(s -> {
            WidgetRealm widget = new WidgetRealm("widget-1");
            widget.setIndex(2);
            store.copyToRealm(widget);
            return null;
        });
        // The widget read back here is bound to its stored object, so setIndex(5) inside a write
        // and delete(widget) act on the store directly.
        WidgetRealm widget = store.query(WidgetRealm.class, "id == $0", "widget-1").fetchOne();
        assertEquals(2, widget.getIndex());
        store.write(s -> {
            widget.setIndex(5);
            return null;
        });
        assertEquals(1, count(store, WidgetRealm.class, "index == $0", 5));
        store.write(s -> {
            store.delete(widget);
            return null;
        });
        assertEquals(0, count(store, WidgetRealm.class, "TRUEPREDICATE"));
    }

    @Test
    public void aBarsLastChangedIsStoredAndChangedThroughItsStoredObject() throws Exception {
        LocalStore store = openStore();
        store.write(s -> {
            BarRealm bar = new BarRealm();
            bar.setId("bar-1");
            bar.setLastChanged(RealmInstant.from(1000L, 0));
            store.copyToRealm(bar);
            return null;
        });
        BarRealm bar = store.query(BarRealm.class, "id == $0", "bar-1").fetchOne();
        assertEquals(1000L, bar.getLastChanged().getEpochSeconds());
        store.write(s -> {
            bar.setLastChanged(RealmInstant.from(2000L, 0));
            return null;
        });
        // RealmInstant.from takes seconds and nanoseconds. The bar moved from 1000 to 2000
        // seconds, so the filter lastChanged > 1500 seconds matches it once.
        assertEquals(1, count(store, BarRealm.class, "lastChanged > $0", RealmInstant.from(1500L, 0)));
    }
}
