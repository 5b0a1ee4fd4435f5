/*
 * Round-trips workouts and sets through kotlinx.serialization's default Json with
 * WorkoutSerializer and CellSetSerializer, and checks that decoding gives back an equal object.
 * The workout helpers build one fixed workout that varies only in its notes and exercise groups,
 * so each test changes one thing at a time. Beyond equality, the tests pin the encoded shape: the
 * start date as ISO-8601 UTC text with milliseconds, empty notes and unset set values left out,
 * and a missing logType key failing the decode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** Workouts and sets as JSON, the form the watch sync and backups carry. */
public class WorkoutSerializerTest {

    /**
     * Shorthand for the same workout with no exercise groups.
     */
    private static Workout workout(java.util.List<String> notes) {
        return workout(notes, Collections.emptyList());
    }

    private static Workout workout(java.util.List<String> notes, java.util.List<ExerciseGroup> groups) {
        // Every other argument is fixed, so calls with equal notes and groups give equal workouts;
        // the TEMPLATE type passed here is what the rejection test strips out as
        // "logType":"TEMPLATE".
        return new Workout("w-1", Collections.singletonMap("custom", "Push"), SetGroupType.TEMPLATE, Visibility.PUBLIC,
                new Date(1714558530250L), null, "Europe/Berlin", false, false, true, false, false, null, 15,
                new Date(1714550000000L), groups, notes, "origin-1", null);
    }

    @Test
    public void workoutSurvivesTheRoundTripAndEmptyNotesAreLeftOut() {
        Workout withNotes = workout(Arrays.asList("felt strong"));
        String json = Json.Default.encodeToString(WorkoutSerializer.instance, withNotes);
        // The JSON itself is the assertion message, so a failure shows the whole encoded text.
        assertTrue(json, json.contains("\"startDate\":\"2024-05-01T10:15:30.250Z\""));
        assertEquals(withNotes, Json.Default.decodeFromString(WorkoutSerializer.instance, json));

        Workout noNotes = workout(Collections.emptyList());
        String bare = Json.Default.encodeToString(WorkoutSerializer.instance, noNotes);
        // No key containing "notes" may appear, yet the decode below must still restore the empty
        // list for equality to hold.
        assertFalse(bare, bare.contains("notes"));
        assertEquals(noNotes, Json.Default.decodeFromString(WorkoutSerializer.instance, bare));
    }

    @Test(expected = MissingFieldException.class)
    public void workoutWithoutARequiredFieldIsRejected() {
        String json = Json.Default.encodeToString(WorkoutSerializer.instance, workout(Collections.emptyList()));
        // Removing the key together with its trailing comma keeps the JSON valid, so the failure
        // can only come from the missing field, not from a parse error.
        Json.Default.decodeFromString(WorkoutSerializer.instance, json.replace("\"logType\":\"TEMPLATE\",", ""));
    }

    @Test
    public void setKeepsItsValuesAndRecordsAndLeavesUnsetValuesOut() {
        CellSet set = new CellSet("s-1", true, Arrays.asList(GoalType.MAX_REPS), SetType.WARM_UP, null, new Date(1714558530000L), null,
                false, 60.0, null, 8, 10, null, null, null, null, null, 45f, 90f);
        String json = Json.Default.encodeToString(CellSetSerializer.INSTANCE, set);
        // An unset value must be absent as a key, not written out as null.
        assertFalse(json, json.contains("predictedWeight"));
        CellSet back = Json.Default.decodeFromString(CellSetSerializer.INSTANCE, json);
        assertEquals(set, back);
        // The decoded rpe must stay null as in the original rather than take a default.
        assertNull(back.rpe);
    }

    @Test
    public void workoutKeepsItsSetGroupsAndTheirSets() {
        CellSet set = new CellSet("s-1", true, Collections.emptyList(), null, null, null, null,
                false, 60.0, null, 8, null, null, null, null, null, null, null, null);
        // The exercise is known only by its id here, and must still compare equal after decoding.
        ExerciseGroup group = new ExerciseGroup("g-1", new SkeletonExercise("e-1"), Arrays.asList(set), 0, false,
                Collections.emptyList());
        Workout withGroup = workout(Collections.emptyList(), Arrays.asList(group));
        String json = Json.Default.encodeToString(WorkoutSerializer.instance, withGroup);
        assertEquals(withGroup, Json.Default.decodeFromString(WorkoutSerializer.instance, json));
    }
}
