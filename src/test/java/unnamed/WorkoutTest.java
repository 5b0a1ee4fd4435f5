/*
 * Checks the values Workout derives from its groups: getVolume, getSetCount and getStatus. The
 * helpers build sets holding only a weight and reps, groups whose exercise is defined by its list
 * of cell type names, and workouts that differ only in start date, completion and groups. The
 * volume test traces how bodyweight categories adjust each set's weight, assuming a bodyweight of
 * 70 until cachedScore is set to 90; the status test places start dates three days before, at and
 * after the current time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** A workout's volume (with the bodyweight rules of its exercises' categories), set count and day status. */
public class WorkoutTest {

    /**
     * One day in milliseconds: 24 x 60 x 60 x 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static CellSet set(Double weight, Integer reps) {
        return new CellSet("s", null, weight, reps, null, null, null, null);
    }

    private static ExerciseGroup group(List<String> cellTypes, CellSet... sets) {
        // The cell type names decide how a set's weight counts towards volume: as it stands, added
        // to the bodyweight or subtracted from it.
        Exercise exercise = new Exercise("e", Collections.emptyMap(), Collections.emptyMap(), false, false, cellTypes, null, 0);
        return new ExerciseGroup("g", new LoadedExercise<>(exercise), Arrays.asList(sets), null, false, Collections.emptyList());
    }

    private static Workout workout(Date start, boolean completed, List<ExerciseGroup> groups) {
        return new Workout("w", Collections.emptyMap(), SetGroupType.WORKOUT, Visibility.PRIVATE, start, null, null, false, false,
                completed, false, false, null, null, null, groups, Collections.emptyList(), null, null);
    }

    @Test
    public void volumeAddsWeightTimesRepsAndTheBodyweightOfBodyweightExercises() {
        Workout workout = workout(null, true, Arrays.asList(
                // 100 x 5 + 80 x 8; a set without reps adds nothing
                group(Arrays.asList("BARBELL_WEIGHT", "REPS"), set(100.0, 5), set(80.0, 8), set(60.0, null)),
                // weighted bodyweight: (bodyweight + 10) x 5
                group(Arrays.asList("WEIGHTED_BODYWEIGHT", "REPS"), set(10.0, 5)),
                // assisted bodyweight: (bodyweight - 20) x 10
                group(Arrays.asList("ASSISTED_BODYWEIGHT", "REPS"), set(20.0, 10)),
                // an exercise known only by its id adds nothing
                new ExerciseGroup("g", new SkeletonExercise("x"), Arrays.asList(set(50.0, 10)), null, false, Collections.emptyList())));
        // no bodyweight given: 70
        assertEquals(500 + 640 + 80 * 5 + 50 * 10, workout.getVolume(), 1e-9);
        // With cachedScore at 90 the same sets now count 90 + 10 = 100 and 90 - 20 = 70 as their
        // weights, as the next assertion expects.
        workout.cachedScore = 90.0;
        assertEquals(500 + 640 + 100 * 5 + 70 * 10, workout.getVolume(), 1e-9);
        // All six sets count, including the one without reps and the one in the id-only group,
        // although those add no volume.
        assertEquals(6, workout.getSetCount());
    }

    @Test
    public void volumeIsNeverNegative() {
        // assistance heavier than the bodyweight: (70 - 100) x 10
        assertEquals(0.0, workout(null, true, Arrays.asList(group(Arrays.asList("ASSISTED_BODYWEIGHT", "REPS"), set(100.0, 10)))).getVolume(), 0);
    }

    @Test
    public void statusFollowsCompletionAndTheStartDay() {
        // Read once so every date below is relative to the same instant; a three-day offset keeps
        // the earlier and later cases well clear of the current day.
        long now = System.currentTimeMillis();
        List<ExerciseGroup> none = Collections.emptyList();
        // A workout with no start date is incomplete even when marked completed.
        assertEquals(DayStatusType.INCOMPLETE, workout(null, true, none).getStatus());
        assertEquals(DayStatusType.COMPLETE, workout(new Date(now - 3 * DAY), true, none).getStatus());
        assertEquals(DayStatusType.DUE, workout(new Date(now), false, none).getStatus());
        assertEquals(DayStatusType.SCHEDULED, workout(new Date(now + 3 * DAY), false, none).getStatus());
        // A past start that was never completed counts as incomplete, not due.
        assertEquals(DayStatusType.INCOMPLETE, workout(new Date(now - 3 * DAY), false, none).getStatus());
    }
}
