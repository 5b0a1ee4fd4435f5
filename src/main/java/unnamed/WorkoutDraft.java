package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A workout read from the CSV rows sharing date, time zone and name, before its exercises are
 * known; build() turns it into a completed workout once every exercise name has its exercise.
 */
public final class WorkoutDraft {
    public final String name;
    public final Date startDate;
    public final Date endDate;
    public final String timezoneId;
    public final String notes;
    public final List<WorkoutExerciseDraft> exercises = new ArrayList<>();

    public WorkoutDraft(String name, Date startDate, Date endDate, String timezoneId, String notes) {
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timezoneId = timezoneId;
        this.notes = notes;
    }

    /**
     * One set group per exercise run, in row order. The workout is a completed, visible, private
     * log; a null time zone means it follows the device's.
     */
    public Workout build(Map<String, Exercise> exercisesByName) {
        List<ExerciseGroup> groups = new ArrayList<>(exercises.size());
        for (WorkoutExerciseDraft draft : exercises) {
            Exercise exercise = exercisesByName.get(draft.exerciseName);
            if (exercise == null) {
                throw new IllegalStateException("No exercise for " + draft.exerciseName);
            }
            groups.add(new ExerciseGroup(UUID.randomUUID().toString(), new LoadedExercise<>(exercise),
                    new ArrayList<>(draft.sets), draft.group, false, draft.notes));
        }
        List<String> workoutNotes = notes != null ? Collections.singletonList(notes) : Collections.emptyList();
        return new Workout(UUID.randomUUID().toString(), Collections.singletonMap("custom", name), SetGroupType.WORKOUT,
                Visibility.PRIVATE, startDate, endDate, timezoneId, false, false, true, false, false, null, null,
                new Date(), groups, workoutNotes, null, null);
    }
}
