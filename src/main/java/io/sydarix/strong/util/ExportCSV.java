/*
 * Builds one semicolon-separated text export of the given workouts, with a header line first and
 * then one line for each exercise set. Workouts are walked in list order, their set groups and
 * sets in their own sorted order. Workouts, groups or sets with nothing in them add no line. Free
 * text fields are quoted, and unit, RPE and notes cells are left empty where the data has nothing
 * to show.
 */
package io.sydarix.strong.util;

import android.content.Context;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.DistanceFormatter;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.RepsFormatter;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.RpeHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExportCSV {

    public static String exportData(Context context, User user, List<Workout> workouts) {
        // Uses the device's default time zone and locale, so the same workout can export with
        // different dates on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String csv = "Date;Workout Name;Exercise Name;Set Order;Weight;Weight Unit;Reps;" +
                "RPE;Distance;Distance Unit;Seconds;Notes;Workout Notes;Workout Duration\n";

        for (Workout workout : workouts) {
            // Name, date and duration are worked out once for each workout and repeated on every
            // one of its lines.
            String workoutName = escapeString(workout.getName());
            String startDate = simpleDateFormat.format(workout.getStartDate());
            String workoutDuration = DurationFormatter.elapsedTimeSeparatedByLetter(
                    context, workout.getDuration());
            List<SetGroup> setGroups = workout.getSortedSetGroups();
            boolean workoutNotesWritten = false;

            String exerciseSetOrder, exerciseSetWeight, exerciseSetWeightUnit, exerciseSetReps,
                    exerciseSetRpe, exerciseSetSeconds, exerciseSetDistance,
                    exerciseSetDistanceUnit, exerciseGroupNotes, exerciseName, workoutNotes;

            for (int i = 0; i < setGroups.size(); i++) {
                SetGroup setGroup = setGroups.get(i);
                List<ExerciseSet> exerciseSets = setGroup.getSortedExerciseSets();
                Exercise exercise = setGroup.getExercise();
                exerciseName = escapeString(exercise.getName());

                for (int j = 0; j < exerciseSets.size(); j++) {
                    ExerciseSet exerciseSet = exerciseSets.get(j);

                    // The preferred unit can differ per exercise, so it is looked up for each set.
                    int weightUnitValue = UnitHelper.getPreferredWeightUnitValue(user, exercise);

                    exerciseSetWeight = WeightFormatter.getInstance().getKilogramsAsString(
                            exerciseSet.getKilograms(), weightUnitValue, true);

                    // The unit name is written only when the set has a weight, so a blank weight
                    // never shows a unit beside it.
                    if (exerciseSet.getKilograms() != null) {
                        exerciseSetWeightUnit = UnitHelper.getWeightUnitTitle(
                                context, user, exercise);
                    } else {
                        exerciseSetWeightUnit = "";
                    }

                    int distanceUnitValue = UnitHelper.getPreferredDistanceUnitValue(user, exercise);

                    exerciseSetDistance = DistanceFormatter.stringFromMeters(
                            exerciseSet.getMeters(), distanceUnitValue, true);

                    // Same rule as weight: a distance unit appears only when the set has meters.
                    if (exerciseSet.getMeters() != null) {
                        exerciseSetDistanceUnit = UnitHelper.getDistanceUnitString(
                                context, distanceUnitValue);
                    } else {
                        exerciseSetDistanceUnit = "";
                    }

                    exerciseSetOrder = String.valueOf(exerciseSet.getSetNumber());
                    exerciseSetReps = RepsFormatter.stringFromReps(exerciseSet.getReps());

                    // An RPE that fails the check leaves the cell empty instead of writing a
                    // formatted value.
                    if (!RpeHelper.isValidRpe(exerciseSet.getRpe())) {
                        exerciseSetRpe = "";
                    } else {
                        exerciseSetRpe = RpeHelper.format(exerciseSet.getRpe());
                    }

                    // A missing time is written as 0, unlike weight and distance, which stay
                    // blank.
                    exerciseSetSeconds = (exerciseSet.getSeconds() == null) ? "0" : String.valueOf(
                            exerciseSet.getSeconds());
                    // Group notes go only on the first set of each group (j is 0), so they are not
                    // repeated.
                    exerciseGroupNotes = (j != 0) ? "" :
                            escapeString(setGroup.getNotesAsOneString());
                    // The flag turns true after the first line of each workout, so workout notes
                    // appear once per workout; it resets for the next workout.
                    workoutNotes = !workoutNotesWritten ? escapeString(workout.getNotes()) : "";
                    workoutNotesWritten = true;

                    // The cells must stay in the same order as the header; duration is last and
                    // has no trailing semicolon.
                    csv += (startDate + ";")
                            + (workoutName + ";")
                            + (exerciseName + ";")
                            + (exerciseSetOrder + ";")
                            + (exerciseSetWeight + ";")
                            + (exerciseSetWeightUnit + ";")
                            + (exerciseSetReps + ";")
                            + (exerciseSetRpe + ";")
                            + (exerciseSetDistance + ";")
                            + (exerciseSetDistanceUnit + ";")
                            + exerciseSetSeconds + ";"
                            + (exerciseGroupNotes + ";")
                            + (workoutNotes + ";")
                            + (workoutDuration)
                            + "\n";
                }
            }
        }

        return csv;
    }

    /**
     * Surround a string with quotes to handle separators in the string.
     */
    private static String escapeString(String s) {
        // Inner quotes are doubled, so He said "hi" becomes "He said ""hi""", keeping semicolons
        // and quotes inside one cell.
        return String.format("\"%s\"", String.valueOf(s).replace("\"", "\"\""));
    }

}
