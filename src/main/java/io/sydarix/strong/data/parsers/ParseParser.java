/*
 * Builds Parse objects from Realm models so that local data can be saved to the Parse server; the
 * caller does the saving. Each single-item converter except parseUser makes a new Parse object,
 * copies the Realm row's objectId into it when that id is set, and copies the other fields one by
 * one. Apart from global exercises, it also points the object's user at the current ParseUser. Set
 * groups get their exercise through parseExercise, and parseWorkout may write a new uniqueId back
 * to Realm before copying; that is the only Realm write here. The list helpers keep the input
 * order, but parseWorkouts leaves out invalid workouts.
 */
package io.sydarix.strong.data.parsers;

import androidx.annotation.Nullable;

import com.parse.ParseUser;

import io.realm.Realm;
import io.sydarix.strong.data.models.parse.ParseExercise;
import io.sydarix.strong.data.models.parse.ParseMeasurement;
import io.sydarix.strong.data.models.parse.ParseRoutine;
import io.sydarix.strong.data.models.parse.ParseSetGroup;
import io.sydarix.strong.data.models.parse.ParseWidget;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Realm to Parse: the upload direction, the counterpart of RealmParser. Each Parse object keeps
 * the objectId of its Realm row, so a save updates the remote record instead of adding one.
 */
public class ParseParser {

    /**
     * Build stamp written onto workouts, set groups, non-global exercises and routines;
     * measurements and widgets never get it.
     */
    private static final String BUILD = "265";

    // -------------------------- -Users---------------------------------- //

    /**
     * Writes the user's settings into the current ParseUser and returns it; the caller saves it.
     * Purchases are owned by the server and are not sent.
     */
    public static ParseUser parseUser(User user) {
        // The values are put directly on the object getCurrentUser returns, so a user must be
        // logged in before this is called, and nothing is saved here.
        ParseUser parseUser = ParseUser.getCurrentUser();
        // A null name, uniqueId, goals or statisticsDate is skipped rather than put, so whatever
        // the user object already holds under that key stays in place.
        if (user.getName() != null) {
            parseUser.put("name", user.getName());
        }
        if (user.getUniqueId() != null) {
            parseUser.put("uniqueId", user.getUniqueId());
        }
        // Unit, weekday and timer values are written on every call, with no null check.
        parseUser.put("distanceUnitValue", user.getDistanceUnitValue());
        parseUser.put("weightUnitValue", user.getWeightUnitValue());
        // The remote key is lengthUnitValue while the Realm getter is getSizeUnitValue, so the
        // pairing has to be kept by hand if either one is renamed.
        parseUser.put("lengthUnitValue", user.getSizeUnitValue());
        parseUser.put("firstWeekday", user.getFirstWeekday());
        parseUser.put("timerDuration", user.getTimerDuration());
        if (user.getGoals() != null) {
            parseUser.put("goals", user.getGoals());
        }
        if (user.getStatisticsDate() != null) {
            parseUser.put("statisticsDate", user.getStatisticsDate());
        }
        // Notes and the two per-exercise maps go through JSONParser first and are stored as
        // whatever it returns.
        parseUser.put("persistentNotes", JSONParser.parsePersistentNotes(user.getPersistentNotes()));
        parseUser.put("exerciseWeightUnitValues", JSONParser.toJSONObject(user.getExerciseWeightUnitValues()));
        parseUser.put("exerciseBars", JSONParser.toJSONObject(user.getExerciseBars()));
        return parseUser;
    }

    // --------------------------- Workouts ------------------------------- //

    /**
     * Returns null for a workout that is no longer valid (deleted or its Realm closed). A workout
     * without a uniqueId gets one first, in a transaction of the given Realm.
     */
    public static @Nullable ParseWorkout parseWorkout(Realm realm, final Workout workout, boolean includeSetGroups, boolean includeRoutines) {
        // A null or invalid workout gives null before anything else runs, so no uniqueId is ever
        // written for it.
        if (workout == null || !workout.isValid()) {
            return null;
        }
        // The uniqueId is written to the Realm row before copying, so the uploaded record and the
        // local row share the same id and later uploads reuse it. executeTransaction runs
        // synchronously, so realm must be the instance that owns this workout and must not already
        // be inside a transaction.
        if (workout.getUniqueId() == null) {
            realm.executeTransaction(r -> workout.setUniqueId(UUID.randomUUID().toString()));
        }

        ParseWorkout parseWorkout = new ParseWorkout();
        // Without an objectId the field stays unset and saving creates a new server record; with
        // one, saving updates that record.
        if (workout.getObjectId() != null) {
            parseWorkout.setObjectId(workout.getObjectId());
        }
        parseWorkout.setUniqueId(workout.getUniqueId());
        parseWorkout.setUser(ParseUser.getCurrentUser());
        parseWorkout.setName(workout.getName());
        parseWorkout.setStartDate(workout.getStartDate());
        parseWorkout.setCompletionDate(workout.getCompletionDate());
        // Body weight goes out in kilograms, taken from the kilogram getter.
        parseWorkout.setBodyWeight(workout.getBodyWeightKilograms());
        parseWorkout.setHidden(workout.isHidden());
        parseWorkout.setGlobal(workout.isGlobal());
        parseWorkout.setNotes(workout.getNotes());
        parseWorkout.setGoogleFitUUID(workout.getGoogleFitUUID());
        parseWorkout.setTimezoneId(workout.getTimezoneId());
        parseWorkout.setBuild(BUILD);
        // When includeSetGroups is false the set-group field is never set on the result; the same
        // holds for both routine fields when includeRoutines is false.
        if (includeSetGroups) {
            parseWorkout.setParseSetGroups(workout.getSetGroups());
        }
        if (includeRoutines) {
            parseWorkout.setParseRoutine(workout.getRoutine());
            parseWorkout.setParseOriginRoutine(workout.getOriginRoutine());
        }
        return parseWorkout;
    }

    /**
     * Workouts that are no longer valid are left out, so the result can be shorter than the input.
     */
    public static List<ParseWorkout> parseWorkouts(Realm realm, List<Workout> workouts) {
        // Sized to the input count, which is only an upper bound because invalid workouts are
        // dropped.
        List<ParseWorkout> parseWorkouts = new ArrayList<>(workouts.size());
        for (Workout workout : workouts) {
            // Batch conversion always includes set groups and routines; for example, three
            // workouts with one of them deleted give a list of two, each with its set groups and
            // routines attached.
            ParseWorkout parseWorkout = parseWorkout(realm, workout, true, true);
            if (parseWorkout != null) {
                parseWorkouts.add(parseWorkout);
            }
        }
        return parseWorkouts;
    }

    /**
     * For callers with no open Realm: the default instance is opened for any uniqueId writes and
     * is closed by try-with-resources once the list is built.
     */
    public static List<ParseWorkout> parseWorkouts(List<Workout> workouts) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return parseWorkouts(realm, workouts);
        }
    }

    // --------------------------- Set groups ------------------------------ //

    public static ParseSetGroup parseSetGroup(SetGroup setGroup) {
        ParseSetGroup parseSetGroup = new ParseSetGroup();
        if (setGroup.getObjectId() != null) {
            parseSetGroup.setObjectId(setGroup.getObjectId());
        }
        parseSetGroup.setUniqueId(setGroup.getUniqueId());
        parseSetGroup.setUser(ParseUser.getCurrentUser());
        parseSetGroup.setStartDate(setGroup.getStartDate());
        parseSetGroup.setCompletionDate(setGroup.getCompletionDate());
        parseSetGroup.setNotes(setGroup.getNotes());
        parseSetGroup.setSuperSetOrder(setGroup.getSuperSetOrder());
        parseSetGroup.setHidden(setGroup.isHidden());
        // The exercise goes through parseExercise, so a null exercise leaves null here and a
        // global exercise is sent as a bare objectId reference.
        parseSetGroup.setParseExercise(parseExercise(setGroup.getExercise()));
        parseSetGroup.setParseSetsDictionary(setGroup.getExerciseSets());
        parseSetGroup.setBuild(BUILD);
        return parseSetGroup;
    }

    /**
     * Output order follows the input list; a null list gives an empty one.
     */
    public static List<ParseSetGroup> parseSetGroups(List<SetGroup> setGroups) {
        // Unlike the other list helpers, this one accepts a null list.
        List<ParseSetGroup> parseSetGroups = new ArrayList<>();
        if (setGroups == null) {
            return parseSetGroups;
        }
        for (SetGroup setGroup : setGroups) {
            parseSetGroups.add(parseSetGroup(setGroup));
        }
        return parseSetGroups;
    }

    // --------------------------- Exercises ------------------------------ //

    public static @Nullable ParseExercise parseExercise(Exercise exercise) {
        // A set group without an exercise gets null here.
        if (exercise == null) {
            return null;
        }
        ParseExercise parseExercise = new ParseExercise();
        if (exercise.getObjectId() != null) {
            parseExercise.setObjectId(exercise.getObjectId());
        }
        // A global exercise belongs to no user and is only referenced by its objectId.
        if (exercise.isGlobal()) {
            return parseExercise;
        }
        parseExercise.setUniqueId(exercise.getUniqueId());
        parseExercise.setUser(ParseUser.getCurrentUser());
        parseExercise.setName(exercise.getName());
        parseExercise.setExerciseType(exercise.getExerciseTypeValue());
        parseExercise.setBodyParts(exercise.getBodyPartsValue());
        // Written as a literal false because global exercises have already returned above.
        parseExercise.setGlobal(false);
        parseExercise.setHidden(exercise.isHidden());
        // A null origin id leaves the key unset rather than clearing it.
        if (exercise.getOriginObjectId() != null) {
            parseExercise.setOriginObjectId(exercise.getOriginObjectId());
        }
        parseExercise.setBuild(BUILD);
        return parseExercise;
    }

    // --------------------------- Routines ------------------------------- //

    public static ParseRoutine parseRoutine(Routine routine) {
        // A routine carries only objectId, user, global, index, archived and hidden flags, and the
        // build stamp; no uniqueId is sent.
        ParseRoutine parseRoutine = new ParseRoutine();
        if (routine.getObjectId() != null) {
            parseRoutine.setObjectId(routine.getObjectId());
        }
        parseRoutine.setUser(ParseUser.getCurrentUser());
        parseRoutine.setIsGlobal(routine.isGlobal());
        parseRoutine.setIndex(routine.getIndex());
        parseRoutine.setArchived(routine.isArchived());
        parseRoutine.setHidden(routine.isHidden());
        parseRoutine.setBuild(BUILD);
        return parseRoutine;
    }

    public static List<ParseRoutine> parseRoutines(List<Routine> routines) {
        // The input must be non-null because its size is read before the loop; parseMeasurements
        // and parseWidgets have the same requirement.
        List<ParseRoutine> parseRoutines = new ArrayList<>(routines.size());
        for (Routine routine : routines) {
            parseRoutines.add(parseRoutine(routine));
        }
        return parseRoutines;
    }

    // ------------------------- Measurements ----------------------------- //

    public static ParseMeasurement parseMeasurement(Measurement measurement) {
        // No build stamp is set, unlike workouts, set groups, exercises and routines.
        ParseMeasurement parseMeasurement = new ParseMeasurement();
        if (measurement.getObjectId() != null) {
            parseMeasurement.setObjectId(measurement.getObjectId());
        }
        parseMeasurement.setUniqueId(measurement.getUniqueId());
        parseMeasurement.setUser(ParseUser.getCurrentUser());
        parseMeasurement.setMeasurementTypeValue(measurement.getMeasurementTypeValue());
        parseMeasurement.setValue(measurement.getValue());
        parseMeasurement.setStartDate(measurement.getStartDate());
        parseMeasurement.setSavedToGoogleFit(measurement.isSavedToGoogleFit());
        parseMeasurement.setHidden(measurement.isHidden());
        return parseMeasurement;
    }

    public static List<ParseMeasurement> parseMeasurements(List<Measurement> measurements) {
        List<ParseMeasurement> parseMeasurements = new ArrayList<>(measurements.size());
        for (Measurement measurement : measurements) {
            parseMeasurements.add(parseMeasurement(measurement));
        }
        return parseMeasurements;
    }

    // ---------------------------- Widgets  ---------------------------- //

    public static ParseWidget parseWidget(Widget widget) {
        ParseWidget parseWidget = new ParseWidget();
        if (widget.getObjectId() != null) {
            parseWidget.setObjectId(widget.getObjectId());
        }
        parseWidget.setUniqueId(widget.getUniqueId());
        parseWidget.setUser(ParseUser.getCurrentUser());
        // The enum is sent by name(), so renaming a constant changes the stored string; a null
        // type leaves the key unset.
        if (widget.getType() != null) {
            parseWidget.setType(widget.getType().name());
        }
        parseWidget.setParameters(widget.getParameters());
        parseWidget.setIndex(widget.getIndex());
        parseWidget.setHidden(widget.isHidden());
        return parseWidget;
    }

    public static List<ParseWidget> parseWidgets(List<Widget> widgets) {
        List<ParseWidget> parseWidgets = new ArrayList<>(widgets.size());
        for (Widget widget : widgets) {
            parseWidgets.add(parseWidget(widget));
        }
        return parseWidgets;
    }
}
