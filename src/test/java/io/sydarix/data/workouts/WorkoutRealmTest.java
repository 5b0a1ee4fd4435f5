/*
 * Checks the rules a stored WorkoutRealm keeps, each test on a new store. The store helper builds
 * a workout with its groups, exercises and sets in one write and hands back the stored copy. Later
 * writes change that copy in place, and its getters or fresh queries show the outcome.
 */
package io.sydarix.data.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AnyValue;
import unnamed.InstantDates;
import unnamed.LocalStore;
import unnamed.PropertyType;
import unnamed.RealmConfiguration;
import unnamed.SetGroupType;

/** A stored workout's rules: super sets, completion, the one folder of a template, soft delete and lastChanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkoutRealmTest {

    /**
     * Registers only the workout, exercise and folder models these tests store, at a path taken
     * from a temporary file that is deleted so the store can use it.
     */
    private static LocalStore openStore() throws Exception {
        Set<KClass<?>> models = new LinkedHashSet<>();
        for (Class<?> model : Arrays.asList(WorkoutRealm.class, SetGroupRealm.class, CellSetRealm.class, BestSetRealm.class,
                ExerciseRealm.class, CellTypeConfig.class, Media.class, TagRealm.class, FolderRealm.class)) {
            models.add(JvmClassMappingKt.getKotlinClass(model));
        }
        File dir = File.createTempFile("realm", "");
        dir.delete();
        return new LocalStore(new RealmConfiguration(dir.getPath(), models, null, null, null, null));
    }

    /** Stores a workout of the given type whose groups have an exercise, a super set index and sets completed as given. */
    private static WorkoutRealm store(LocalStore store, SetGroupType type, Integer[] superSets, boolean[]... completed) {
        // The lambda can't assign a local variable, so the stored workout comes out through a
        // one-slot array.
        WorkoutRealm[] out = new WorkoutRealm[1];
        store.write(s -> {
            WorkoutRealm workout = new WorkoutRealm();
            // Ids derive from the type. For WORKOUT the workout is w-WORKOUT, group 0 is
            // WORKOUT-g0 with exercise e-WORKOUT0, and its second set is WORKOUT-s01.
            workout.setId("w-" + type);
            workout.setLogType(type);
            // completed needs one array per entry of superSets; an empty superSets, as in the
            // bodyWeight test, needs none.
            for (int g = 0; g < superSets.length; g++) {
                SetGroupRealm group = new SetGroupRealm(type + "-g" + g);
                group.exercise = new ExerciseRealm("e-" + type + g);
                group.superSetIndex = superSets[g];
                for (int c = 0; c < completed[g].length; c++) {
                    CellSetRealm set = new CellSetRealm(type + "-s" + g + c);
                    set.setCompleted(completed[g][c]);
                    group.cellSets.add(set);
                }
                workout.setGroups.add(group);
            }
            // The returned copy is the stored object, so the tests' later writes and reads through
            // it reach the store.
            out[0] = (WorkoutRealm) store.copyToRealm(workout);
            return null;
        });
        return out[0];
    }

    @Test
    public void aSuperSetOfOneVisibleGroupIsDissolved() throws Exception {
        LocalStore store = openStore();
        WorkoutRealm workout = store(store, SetGroupType.WORKOUT, new Integer[]{0, 0, 1, 3},
                new boolean[0], new boolean[0], new boolean[0], new boolean[0]);
        List<SetGroupRealm> groups = workout.getSetGroupsList();
        store.write(s -> {
            // Hiding group 3 leaves the indexes 0, 0 and 1 visible, so the maximum read below is
            // 1, not 3.
            groups.get(3).setHidden(true);
            return null;
        });
        // hidden groups don't count
        assertEquals(1, workout.getMaxSuperSetIndex());
        store.write(s -> {
            // Super set 0 still has two visible groups and is kept. Super set 1 has only group 2,
            // whose index is cleared, leaving 0 as the maximum.
            workout.clearSuperSetIfSingle(0);
            workout.clearSuperSetIfSingle(1);
            return null;
        });
        assertEquals(Integer.valueOf(0), groups.get(0).getSuperSetIndex());
        assertEquals(Integer.valueOf(0), groups.get(1).getSuperSetIndex());
        assertNull(groups.get(2).getSuperSetIndex());
        assertEquals(0, workout.getMaxSuperSetIndex());
    }

    @Test
    public void everySetOfAWorkoutMustBeCompletedAndATemplateNeverIs() throws Exception {
        LocalStore store = openStore();
        WorkoutRealm workout = store(store, SetGroupType.WORKOUT, new Integer[]{null, null},
                new boolean[]{true, false}, new boolean[]{true});
        // Set WORKOUT-s01 is still open, so this is false, and it turns true once that set is
        // completed. A template with all its sets completed still gives false.
        assertFalse(workout.hasNoCompletedSets());
        store.write(s -> {
            workout.getSetGroupsList().get(0).getCellSets().get(1).setCompleted(true);
            return null;
        });
        assertTrue(workout.hasNoCompletedSets());
        assertFalse(store(store, SetGroupType.TEMPLATE, new Integer[]{null}, new boolean[]{true}).hasNoCompletedSets());
    }

    @Test
    public void aTemplateIsInOneFolderAndDeletingHidesItAndTakesItOut() throws Exception {
        LocalStore store = openStore();
        WorkoutRealm template = store(store, SetGroupType.TEMPLATE, new Integer[]{null}, new boolean[]{false});
        long future = System.currentTimeMillis() + 3_600_000;
        store.write(s -> {
            FolderRealm first = (FolderRealm) store.copyToRealm(new FolderRealm("f-1"));
            FolderRealm second = (FolderRealm) store.copyToRealm(new FolderRealm("f-2"));
            FolderRealm global = new FolderRealm("f-3");
            global.setGlobal(true);
            FolderRealm storedGlobal = (FolderRealm) store.copyToRealm(global);
            // Adding to a global folder fails, and so does adding to a second folder once the
            // template is in f-1.
            expectFailure(() -> template.addToFolder(storedGlobal));
            template.addToFolder(first);
            expectFailure(() -> template.addToFolder(second));
            return null;
        });
        store.write(s -> {
            template.setInProgress(true);
            // lastChanged only grows, even past a clock that is behind it
            template.setLastChanged(InstantDates.toInstant(new Date(future)));
            template.updateLastChanged();
            // With lastChanged an hour ahead of the clock, updateLastChanged moves it one
            // millisecond past the old value rather than back to now.
            assertEquals(future + 1, template.getLastChangedDate().getTime());
            // Deleting hides the template and its groups, clears inProgress, takes it out of f-1
            // and moves lastChanged past future + 1 again, as the checks below read back.
            template.deleteWorkout();
            return null;
        });
        WorkoutRealm stored = store.query(WorkoutRealm.class, "id == $0", "w-TEMPLATE").fetchOne();
        assertTrue(stored.isHidden());
        assertFalse(stored.isInProgress());
        assertTrue(stored.getSetGroupsList().get(0).isHidden());
        assertTrue(stored.getLastChangedDate().getTime() > future + 1);
        FolderRealm folder = store.query(FolderRealm.class, "id == $0", "f-1").fetchOne();
        assertEquals(0, folder.getTemplate().size());
    }

    @Test
    public void aMixedValueHoldingANumberIsStored() throws Exception {
        LocalStore store = openStore();
        WorkoutRealm workout = store(store, SetGroupType.WORKOUT, new Integer[0]);
        AnyValue weight = new AnyValue() {
            public PropertyType getType() { return PropertyType.RLM_PROPERTY_TYPE_DOUBLE; }
            public Object getValue() { return 80.5; }
        };
        store.write(s -> {
            // writeTransport stores the double 80.5 under the property name bodyWeight, and
            // getBodyWeight reads it back as a Double.
            WorkoutRealmSetter.INSTANCE.writeTransport(workout.managedObject, "bodyWeight", weight, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            return null;
        });
        assertEquals(Double.valueOf(80.5), workout.getBodyWeight());
    }

    /**
     * Passes only when action throws IllegalStateException. fail() throws an AssertionError, which
     * the catch doesn't take, and any other exception also escapes and fails the test.
     */
    private static void expectFailure(Runnable action) {
        try {
            action.run();
            fail();
        } catch (IllegalStateException expected) {
            // the rule holds
        }
    }
}
