/*
 * Small helpers build one-exercise workouts, and WorkoutCacheSync.bestCandidate is asked which set
 * wins each GoalType. MathUtils.recordValue and isBetter are then checked on single candidates.
 * The exercise's cell-type list decides how weight is read, either as plain barbell weight or as
 * weight added to body weight. The workout carries that body weight in its cachedScore field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Which set holds an exercise's personal record, by record kind. */
public class RecordsTest {

    /**
     * A lifting set with only weight and reps; its RPE, distance and duration stay null.
     */
    private static CellSet set(Double weight, Integer reps) {
        return new CellSet("s", null, weight, reps, null, null, null, null);
    }

    /**
     * A cardio set with only distance and duration filled in.
     */
    private static CellSet run(Double distance, Float duration) {
        return new CellSet("s", null, null, null, null, distance, duration, null);
    }

    /**
     * Wraps the sets, in the given order, in one group whose exercise differs between tests only
     * in its cell types.
     */
    private static ExerciseGroup group(List<String> cellTypes, CellSet... sets) {
        Exercise exercise = new Exercise("e", Collections.emptyMap(), Collections.emptyMap(), false, false, cellTypes, null, 0);
        return new ExerciseGroup("g", new LoadedExercise<>(exercise), Arrays.asList(sets), null, false, Collections.emptyList());
    }

    private static Workout workout(Double bodyWeight, ExerciseGroup group) {
        Workout workout = new Workout("w", Collections.emptyMap(), SetGroupType.WORKOUT, Visibility.PRIVATE, new Date(), null, null, false, false,
                true, false, false, null, null, null, Collections.singletonList(group), Collections.emptyList(), null, null);
        // The body weight is carried on cachedScore, and the bodyweight volume case below depends
        // on it.
        workout.cachedScore = bodyWeight;
        return workout;
    }

    private static CellSet best(GoalType goal, Workout workout) {
        // Looks only at the workout's first set group and returns the winning set itself, so
        // assertSame checks identity, not equal values.
        return WorkoutCacheSync.bestCandidate(goal, workout, workout.setGroups.get(0)).cellSet;
    }

    @Test
    public void eachRecordKindPicksItsBestSet() {
        OneRepMaxFormula formula = OneRepMaxFormula.DEFAULT_FORMULA;
        boolean adjust = OneRepMaxFormula.defaultIgnoreLessWeightMode;
        // HYBRID with RPE adjustment off fixes the one-rep-max numbers below; the shared static
        // defaults are restored in finally.
        try {
            OneRepMaxFormula.DEFAULT_FORMULA = OneRepMaxFormula.HYBRID;
            OneRepMaxFormula.defaultIgnoreLessWeightMode = false;
            CellSet five = set(100.0, 5), ten = set(90.0, 10), single = set(110.0, 1), twelve = set(60.0, 12);
            Workout workout = workout(null, group(Arrays.asList("BARBELL_WEIGHT", "REPS"), five, ten, single, twelve));
            // 110 x 1 is the heaviest weight lifted, though its volume of 110 is the lowest.
            assertSame(single, best(GoalType.MAX_WEIGHT, workout));
            assertSame(twelve, best(GoalType.MAX_REPS, workout));
            // 90 x 10 = 900 beats 500, 110 and 720
            assertSame(ten, best(GoalType.MAX_VOLUME, workout));
            // 1RM: 100 x 36 / 32 = 112.5, 90 x 36 / 27 = 120, 110, 60 x (1 + 12 / 30) = 84
            assertSame(ten, best(GoalType.MAX_ONE_RM, workout));
            // recordValue returns the winning set's own number, the 120 worked out above, for a
            // barbell candidate with no body weight.
            assertEquals(120.0, MathUtils.recordValue(GoalType.MAX_ONE_RM, new WorkoutCandidate(ten, ExerciseCategory.BARBELL, new Date(), null)), 1e-9);
        } finally {
            OneRepMaxFormula.DEFAULT_FORMULA = formula;
            OneRepMaxFormula.defaultIgnoreLessWeightMode = adjust;
        }
    }

    @Test
    public void aTieKeepsTheEarlierSet() {
        CellSet first = set(100.0, 5), second = set(100.0, 5);
        // Two identical 100 x 5 sets: bestCandidate keeps the first.
        assertSame(first, best(GoalType.MAX_WEIGHT, workout(null, group(Arrays.asList("BARBELL_WEIGHT", "REPS"), first, second))));
        WorkoutCandidate a = new WorkoutCandidate(first, ExerciseCategory.BARBELL, new Date(), null);
        WorkoutCandidate b = new WorkoutCandidate(second, ExerciseCategory.BARBELL, new Date(), null);
        // When its last argument is true, isBetter rates the second of two equal sets better than
        // the first.
        assertTrue(MathUtils.isBetter(GoalType.MAX_WEIGHT, b, a, true));
    }

    @Test
    public void bodyweightCountsInVolumeButNotInAddedVolume() {
        // weighted bodyweight, bodyweight 70: (70 + 10) x 5 = 400 against (70 + 30) x 3 = 300; added: 50 against 90
        CellSet light = set(10.0, 5), heavy = set(30.0, 3);
        Workout workout = workout(70.0, group(Arrays.asList("WEIGHTED_BODYWEIGHT", "REPS"), light, heavy));
        assertSame(light, best(GoalType.MAX_VOLUME, workout));
        assertSame(heavy, best(GoalType.MAX_VOLUME_ADDED, workout));
        // As a BODYWEIGHT candidate with body weight 70, the light set's volume is (70 + 10) x 5.
        assertEquals(400.0, MathUtils.recordValue(GoalType.MAX_VOLUME, new WorkoutCandidate(light, ExerciseCategory.BODYWEIGHT, new Date(), 70.0)), 1e-9);
        // assisted: the added volume 20 x -1 x 10 is negative and holds no record
        assertNull(MathUtils.recordValue(GoalType.MAX_VOLUME_ADDED, new WorkoutCandidate(set(20.0, 10), ExerciseCategory.ASSISTED_BODYWEIGHT, new Date(), 70.0)));
    }

    @Test
    public void theFasterPaceIsTheRecordAndASetWithoutValueNeverIs() {
        // 1500 s / 5 km = 300 s per km against 1400 s / 5 km = 280 s per km
        WorkoutCandidate slow = new WorkoutCandidate(run(5.0, 1500f), null, new Date(), null);
        WorkoutCandidate fast = new WorkoutCandidate(run(5.0, 1400f), null, new Date(), null);
        assertTrue(MathUtils.isBetter(GoalType.BEST_PACE, fast, slow, false));
        assertFalse(MathUtils.isBetter(GoalType.BEST_PACE, slow, fast, false));
        // Zero distance gives no pace, so the set is not better even with no earlier candidate to
        // beat.
        assertFalse(MathUtils.isBetter(GoalType.BEST_PACE, new WorkoutCandidate(run(0.0, 1400f), null, new Date(), null), null, false));
    }
}
