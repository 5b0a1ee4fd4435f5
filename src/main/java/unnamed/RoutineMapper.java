package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Turns a workout read from an old-format store into the app's Workout for the pending import: a
 * logged workout with its set groups, each set's values (kilograms, meters, seconds) and its tag
 * and records, and each group's exercise with the cells of its old exercise type. A group without
 * an exercise held only notes; they become the workout's notes.
 */
public final class RoutineMapper {
    private RoutineMapper() {
    }

    public static Workout fromLegacy(OldWorkout workout) {
        List<String> notes = new ArrayList<>();
        if (workout.notes != null && !workout.notes.isEmpty()) {
            notes.add(workout.notes);
        }
        List<ExerciseGroup> groups = new ArrayList<>();
        for (Object each : workout.setGroups) {
            OldSetGroup group = (OldSetGroup) each;
            if (group.exercise == null) {
                notes.addAll(group.notes);
                continue;
            }
            List<CellSet> sets = new ArrayList<>();
            for (Object set : group.sets) {
                sets.add(fromLegacy((SetRecord) set, group.exercise));
            }
            groups.add(new ExerciseGroup(group.uniqueId, new LoadedExercise<>(fromLegacy(group.exercise)), sets,
                    group.superSetOrder, group.isHidden, group.notes));
        }
        Date start = workout.startDate != null ? new Date(workout.startDate) : null;
        return new Workout(workout.uniqueId, name(workout.name, false), SetGroupType.WORKOUT, Visibility.PRIVATE, start,
                workout.completionDate != null ? new Date(workout.completionDate) : null, workout.timezoneId, workout.isGlobal,
                workout.isHidden, workout.completionDate != null, false, workout.inProgress, workout.imageURL, null, start, groups,
                notes, null, null);
    }

    /** The old exercise type is the ordinal of its category; the name is the user's own unless the exercise is global. */
    static Exercise fromLegacy(OldExercise exercise) {
        ExerciseCategory category = ExerciseCategory.VALUES.get(exercise.exerciseType);
        return new Exercise(exercise.uniqueId, name(exercise.name, exercise.isGlobal), name(exercise.instructions, exercise.isGlobal),
                exercise.isGlobal, exercise.isHidden, category.defaultFields(),
                exercise.lastAddedDate != null ? new Date(exercise.lastAddedDate) : null, 0);
    }

    /** A set keeps its values; a warm-up set rests the exercise's warm-up timer, any other its timer. */
    static CellSet fromLegacy(SetRecord set, OldExercise exercise) {
        SetType tag = set.tags == 1 ? SetType.WARM_UP : set.tags == 2 ? SetType.DROP_SET : set.tags == 0 ? null : SetType.FAILURE;
        List<GoalType> records = new ArrayList<>();
        if (set.personalRecords != null) {
            for (String record : set.personalRecords.split(",")) {
                for (GoalType type : GoalType.values()) {
                    if (type.name().equals(record)) records.add(type);
                }
            }
        }
        int timer = tag == SetType.WARM_UP ? exercise.warmupTimerDuration : exercise.timerDuration;
        return new CellSet(set.id, set.isChecked, records, tag, null, null, null, false, set.kilograms, set.expectedKilograms,
                set.reps, set.expectedReps, set.rpe, set.expectedRpe, set.meters, set.expectedMeters,
                set.seconds != null ? Float.valueOf(set.seconds) : null,
                set.expectedSeconds != null ? Float.valueOf(set.expectedSeconds) : null, timer > 0 ? Float.valueOf(timer) : null);
    }

    private static java.util.Map name(String text, boolean global) {
        return text == null ? Collections.emptyMap() : Collections.singletonMap(global ? "en" : "custom", text);
    }
}
