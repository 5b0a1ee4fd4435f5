/*
 * Copies objects fetched through the Parse SDK into Realm model objects. For each object it looks
 * for a matching Realm object by objectId, uniqueId or both, and updates it in place or creates
 * it. Workouts bring in their routines, set groups, exercises and exercise sets, and JSONParser
 * decodes the embedded notes, unit lists and set data. Workouts and measurements with local edits
 * are left untouched and reported as false, so callers can tell a partial import from a full one.
 * A separate temp path always builds new, id-less Workout, Routine and SetGroup objects, reusing
 * an exercise the user can see when one matches. The methods that take a Realm create or delete
 * objects, which Realm only allows inside a write transaction.
 */
package io.sydarix.strong.data.parsers;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseFile;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.sentry.Sentry;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sydarix.strong.data.models.parse.ParseExercise;
import io.sydarix.strong.data.models.parse.ParseMeasurement;
import io.sydarix.strong.data.models.parse.ParseRoutine;
import io.sydarix.strong.data.models.parse.ParseSetGroup;
import io.sydarix.strong.data.models.parse.ParseWidget;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.profile.avatar.AvatarBus;
import io.sydarix.strong.main.profile.avatar.AvatarEvent;
import io.sydarix.strong.main.profile.widgets.NutritionType;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Every member is static and nothing is kept between calls, so each result depends only on the
 * arguments and the current Realm contents.
 */
public class RealmParser {

    // -------------------------- -Users---------------------------------- //

    public static @Nullable User userFromParseToRealm(Context context, Realm realm, ParseUser parseUser) {
        // Finds or creates the User by the Parse objectId and overwrites its profile, purchase
        // flags, dates, units and goals from the remote fields, returning null only for a null
        // parseUser. It can also post an avatar event, prefetch the avatar and delete the temp
        // avatar file.
        if (parseUser == null) {
            return null;
        }

        // The objectId is the key passed to createObject, so it is the one field that links a
        // local user to its remote record.
        User realmUser = realm.where(User.class).equalTo("objectId", parseUser.getObjectId()).findFirst();
        if (realmUser == null) {
            // Defaults apply only on creation, so an existing user keeps local settings that the
            // fields below never touch.
            realmUser = realm.createObject(User.class, parseUser.getObjectId());
            setDefaultValues(realmUser);
        }

        realmUser.setEmail(parseUser.getEmail());
        realmUser.setName(parseUser.getString("name"));
        realmUser.setUsername(parseUser.getUsername());
        realmUser.setHasPurchasedComboPack(parseUser.getBoolean("hasPurchasedComboPack"));
        realmUser.setHasPurchasedPowerPack(parseUser.getBoolean("hasPurchasedPowerPack"));
        realmUser.setHasPurchasedUnlockStrong(parseUser.getBoolean("hasPurchasedUnlockStrong"));
        realmUser.setHasPurchasedPROForever(parseUser.getBoolean("hasPurchasedPROForever"));
        realmUser.setProExpirationDate(parseUser.getDate("proExpirationDate"));
        realmUser.setMattExpirationDate(parseUser.getDate("mattExpirationDate"));
        realmUser.setStatisticsDate(parseUser.getDate("statisticsDate"));

        // A missing remote uniqueId is generated here, and the user is flagged with local changes
        // because the new id exists only on this device.
        if (parseUser.getString("uniqueId") == null) {
            realmUser.setUniqueId(UUID.randomUUID().toString());
            realmUser.setHasLocalChanges(true);
        } else {
            realmUser.setUniqueId(parseUser.getString("uniqueId"));
        }

        realmUser.setDistanceUnitValue(parseUser.getInt("distanceUnitValue"));
        realmUser.setWeightUnitValue(parseUser.getInt("weightUnitValue"));
        // The remote key lengthUnitValue feeds the size unit setter, so the names differ on the
        // two sides.
        realmUser.setSizeUnitValue(parseUser.getInt("lengthUnitValue"));
        realmUser.setFirstWeekday(parseUser.getInt("firstWeekday"));
        realmUser.setTimerDuration(parseUser.getInt("timerDuration"));
        realmUser.setGoals(parseUser.getString("goals"));

        // Notes are replaced only when the parsed result is non-empty: every stored note for this
        // user is deleted by query, then the new unmanaged notes are copied in. A null or empty
        // result leaves the stored notes as they are.
        RealmList<PersistentNote> persistentNotes = JSONParser.getPersistentNotesFromJSONObject(realmUser, parseUser.getJSONObject("persistentNotes"));
        if (persistentNotes != null && persistentNotes.size() > 0) {
            realm.where(PersistentNote.class).equalTo("user.objectId", realmUser.getObjectId()).findAll().deleteAllFromRealm();
            realmUser.setPersistentNotes(managedPersistentNotes(realm, realmUser, persistentNotes));
        }

        // Same rule as the notes: the managed list is cleared and refilled only when the remote
        // list has entries, so the list object on the user stays the same.
        List<String> exerciseWeightUnitValues = JSONParser.fromJSONObject(parseUser.getJSONObject("exerciseWeightUnitValues"));
        if (exerciseWeightUnitValues != null && exerciseWeightUnitValues.size() > 0) {
            List<String> storedExerciseWeightUnitValues = realmUser.getExerciseWeightUnitValues();
            storedExerciseWeightUnitValues.clear();
            storedExerciseWeightUnitValues.addAll(exerciseWeightUnitValues);
        }

        List<String> exerciseBars = JSONParser.fromJSONObject(parseUser.getJSONObject("exerciseBars"));
        if (exerciseBars != null && exerciseBars.size() > 0) {
            List<String> storedExerciseBars = realmUser.getExerciseBars();
            storedExerciseBars.clear();
            storedExerciseBars.addAll(exerciseBars);
        }

        // With no remote image file the URL stays null, so the local avatar is cleared as well.
        ParseFile image = parseUser.getParseFile("image");
        String previousAvatarUrl = realmUser.getAvatar();
        String avatarUrl = null;
        if (image != null) {
            avatarUrl = image.getUrl();
        }
        realmUser.setAvatar(avatarUrl);
        // An event fires only when the URL changes. For example, null to a URL posts ADDED, a URL
        // to null posts DELETED, and the same URL twice posts nothing and skips the Picasso
        // prefetch.
        if (!Objects.equals(avatarUrl, previousAvatarUrl)) {
            if (avatarUrl != null) {
                AvatarBus.getInstance().postEvent(AvatarEvent.ADDED);
            } else {
                AvatarBus.getInstance().postEvent(AvatarEvent.DELETED);
            }
            Picasso.get().load(realmUser.getAvatar()).fetch();
        }
        // The temp avatar file is removed on every call, whatever the avatar did. A failed delete
        // throws IllegalStateException, which aborts the rest of the user import for the caller.
        File previousAvatarTempFile = FileUtil.createTempAvatar();
        if (previousAvatarTempFile.exists()) {
            if ( ! previousAvatarTempFile.delete()) {
                throw new IllegalStateException("Could not delete avatar temp file");
            }
        }

        return realmUser;
    }

    /**
     * Copies each unmanaged note into Realm in order. The list that holds the managed copies is
     * itself unmanaged until it is set on the user.
     */
    private static RealmList<PersistentNote> managedPersistentNotes(Realm realm, User realmUser, List<PersistentNote> persistentNotes) {
        RealmList<PersistentNote> managedPersistentNotes = new RealmList<>();
        for (PersistentNote persistentNote : persistentNotes) {
            managedPersistentNotes.add(realm.copyToRealm(persistentNote));
        }
        return managedPersistentNotes;
    }

    /**
     * Called only for newly created users, so these switches are never reset for an existing user.
     */
    private static void setDefaultValues(User realmUser) {
        realmUser.setAutoTimerFullScreen(true);
        realmUser.setTimerIncrementValue(User.DEFAULT_REST_TIMER_INCREMENT_VALUE);
        realmUser.setSoundEffects(true);
        realmUser.setTimerVibrate(true);
        realmUser.setNeverSleep(true);
    }

    // --------------------------- Workouts ------------------------------- //

    public static void setObjectIdAndMarkAsUpdated(ParseWorkout parseWorkout, Workout realmWorkout) {
        // Runs after a workout has been saved remotely. It copies server objectIds onto the local
        // workout, its routine, set groups and exercises where they are still missing, and clears
        // the local-change flag first. The checks below can set the flag again, so it ends up true
        // whenever anything failed to line up.
        if (realmWorkout.getObjectId() == null) {
            realmWorkout.setObjectId(parseWorkout.getObjectId());
        }
        realmWorkout.setHasLocalChanges(false);

        Routine routine = realmWorkout.getRoutine();
        ParseRoutine parseRoutine = parseWorkout.getParseRoutine();
        if (routine != null && parseRoutine != null && routine.getObjectId() == null) {
            routine.setObjectId(parseRoutine.getObjectId());
        }

        // A local origin routine that the remote workout lacks means the two still differ, so the
        // workout stays dirty.
        if (realmWorkout.getOriginRoutine() != null && parseWorkout.getParseOriginRoutine() == null) {
            realmWorkout.setHasLocalChanges(true);
        }

        List<SetGroup> realmSetGroups = realmWorkout.getSetGroups();
        List<ParseSetGroup> parseSetGroups = parseWorkout.getParseSetGroups();
        // Remote set groups are indexed by uniqueId; if two share an id, the last one wins.
        Map<String, ParseSetGroup> parseSetGroupsMap = new HashMap<>(parseSetGroups.size());
        for (ParseSetGroup parseSetGroup : parseSetGroups) {
            parseSetGroupsMap.put(parseSetGroup.getUniqueId(), parseSetGroup);
        }
        for (int i = 0; i < realmSetGroups.size(); i++) {
            SetGroup realmSetGroup = realmSetGroups.get(i);
            ParseSetGroup parseSetGroup = parseSetGroupsMap.get(realmSetGroup.getUniqueId());
            // For example, local groups A and B with only A returned remotely leave B without a
            // match. That adds a breadcrumb and marks the workout dirty again.
            if (parseSetGroup == null) {
                Sentry.addBreadcrumb("could not find matching remote SetGroup - local objectId: " + realmSetGroup.getObjectId());
                realmWorkout.setHasLocalChanges(true);
            } else {
                if (realmSetGroup.getObjectId() == null) {
                    realmSetGroup.setObjectId(parseSetGroup.getObjectId());
                }
                Exercise exercise = realmSetGroup.getExercise();
                if (exercise.getObjectId() == null) {
                    exercise.setObjectId(parseSetGroup.getParseExercise().getObjectId());
                }
            }
        }
    }

    /**
     * Every measurement is processed even after one fails. The result is false if any was skipped,
     * and true for an empty list.
     */
    public static boolean measurementsFromParseToRealm(Realm realm, List<ParseMeasurement> parseMeasurements, User user) {
        boolean success = true;
        for (ParseMeasurement parseMeasurement : parseMeasurements) {
            if ( ! measurementFromParseToRealm(realm, parseMeasurement, user)) {
                success = false;
            }
        }
        return success;
    }

    private static boolean measurementFromParseToRealm(Realm realm, ParseMeasurement parseMeasurement, User user) {
        // Measurements are matched by uniqueId alone, and a new one takes the remote uniqueId.
        Measurement realmMeasurement = realm.where(Measurement.class).equalTo("uniqueId", parseMeasurement.getUniqueId()).findFirst();
        if (realmMeasurement == null) {
            realmMeasurement = realm.createObject(Measurement.class);
            realmMeasurement.setUniqueId(parseMeasurement.getUniqueId());
        }
        // The objectId is stored before the local-change check, so even a skipped measurement
        // learns its server id.
        realmMeasurement.setObjectId(parseMeasurement.getObjectId());
        if (realmMeasurement.isHasLocalChanges()) {
            return false;
        }

        realmMeasurement.setUser(user);
        realmMeasurement.setMeasurementTypeValue(parseMeasurement.getMeasurementTypeValue());
        realmMeasurement.setStartDate(parseMeasurement.getStartDate());
        realmMeasurement.setValue(parseMeasurement.getValue());
        realmMeasurement.setSavedToGoogleFit(parseMeasurement.isSavedToGoogleFit());
        realmMeasurement.setHidden(parseMeasurement.isHidden());
        return true;
    }

    /**
     * Same aggregation as for measurements: a false from any workout makes the whole result false,
     * but the rest are still imported.
     */
    public static boolean workoutsFromParseToRealm(Realm realm, List<ParseWorkout> parseWorkouts, User user) {
        boolean success = true;
        for (ParseWorkout parseWorkout : parseWorkouts) {
            if ( ! workoutFromParseToRealm(realm, parseWorkout, user)) {
                success = false;
            }
        }
        return success;
    }

    private static boolean workoutFromParseToRealm(Realm realm, ParseWorkout parseWorkout, User user) {
        // The lookup first tries the exact pair of uniqueId and objectId. It then falls back to a
        // workout with the same uniqueId and no objectId yet, which is a local-only copy that the
        // server now knows.
        Workout realmWorkout = realm.where(Workout.class).equalTo("uniqueId", parseWorkout.getUniqueId()).equalTo("objectId", parseWorkout.getObjectId()).findFirst();
        if (realmWorkout == null) {
            realmWorkout = realm.where(Workout.class).equalTo("uniqueId", parseWorkout.getUniqueId()).isNull("objectId").findFirst();
        }

        boolean newCreated = false;
        if (realmWorkout == null) {
            realmWorkout = realm.createObject(Workout.class);
            newCreated = true;
        }
        realmWorkout.setObjectId(parseWorkout.getObjectId());
        // A null remote uniqueId gets a random one, so the fresh object is never left without an
        // id.
        if (parseWorkout.getUniqueId() == null) {
            realmWorkout.setUniqueId(UUID.randomUUID().toString());
        } else {
            realmWorkout.setUniqueId(parseWorkout.getUniqueId());
        }

        // A locally edited workout is not overwritten and counts as a failure. If it was created
        // only for this call, it is deleted again so no empty stub remains.
        if (realmWorkout.isEdited()) {
            if (newCreated) {
                realmWorkout.deleteFromRealm();
            }
            return false;
        }

        realmWorkout.setGoogleFitUUID(parseWorkout.getGoogleFitUUID());
        realmWorkout.setName(parseWorkout.getName());
        realmWorkout.setHidden(parseWorkout.isHidden());
        realmWorkout.setBodyWeightKilograms(parseWorkout.getBodyWeight());
        realmWorkout.setTimezoneId(parseWorkout.getTimezoneId());

        // A global workout has no owner; routines and exercises below follow the same rule.
        if (parseWorkout.isGlobal()) {
            realmWorkout.setUser(null);
        } else {
            realmWorkout.setUser(user);
        }
        realmWorkout.setNotes(parseWorkout.getNotes());
        realmWorkout.setGlobal(parseWorkout.isGlobal());

        // Both routine references go through routineFromParseToRealm, which may create the
        // Routine.
        if (parseWorkout.getParseOriginRoutine() != null) {
            Routine originRoutine = routineFromParseToRealm(realm, parseWorkout.getParseOriginRoutine(), user);
            realmWorkout.setOriginRoutine(originRoutine);
        }

        // Workouts with a routine take no dates here. The workout joins the routine's list only
        // when that list is empty, so a routine that already has a workout does not get a second
        // one.
        if (parseWorkout.getParseRoutine() != null) {
            Routine routine = routineFromParseToRealm(realm, parseWorkout.getParseRoutine(), user);
            realmWorkout.setRoutine(routine);
            if (routine.getWorkouts().size() == 0) {
                routine.getWorkouts().add(realmWorkout);
            }
        } else {

            // A workout without both start and completion date can't be displayed, so it is dropped
            realmWorkout.setStartDate(parseWorkout.getStartDate());
            realmWorkout.setCompletionDate(parseWorkout.getCompletionDate());
            if (realmWorkout.getCompletionDate() == null && realmWorkout.getStartDate() == null) {
                SentryLogcatAdapter.w("RealmParser", "null start,end dates " + realmWorkout.getObjectId() + " " + parseWorkout.toString());
                Sentry.addBreadcrumb("null start,end dates " + realmWorkout.getObjectId(), "RealmParser");
                realmWorkout.deleteFromRealm();
                // The dropped workout returns true, so it does not count as a failure in the
                // aggregate result.
                return true;
            }

            // Each case fills the missing end with a one-hour span and flags the workout. For
            // example, a start of 10:00 with no completion gets 11:00, and a lone completion of
            // 18:30 gets a start of 17:30.
            if (realmWorkout.getCompletionDate() == null) {
                // only start Date is set
                // default duration as 1h
                realmWorkout.setCompletionDate(new Date(parseWorkout.getStartDate().getTime() + DateUtils.HOUR_IN_MILLIS));
                realmWorkout.setHasLocalChanges(true);
            } else if (realmWorkout.getStartDate() == null) {
                realmWorkout.setStartDate(new Date(parseWorkout.getCompletionDate().getTime() - DateUtils.HOUR_IN_MILLIS));
                realmWorkout.setHasLocalChanges(true);
            }
        }
        // Set groups are built after the dates are settled, because setSetGroupData falls back to
        // the workout's start date.
        realmWorkout.setSetGroups(setGroupsFromParseToRealm(realm, realmWorkout, parseWorkout.getParseSetGroups(), user));

        return true;
    }

    private static Routine routineFromParseToRealm(Realm realm, ParseRoutine parseRoutine, User user) {
        // Routines are matched by objectId alone, and a new one gets a random uniqueId rather than
        // a remote one.
        Routine realmRoutine = realm.where(Routine.class).equalTo("objectId", parseRoutine.getObjectId()).findFirst();
        if (realmRoutine == null) {
            realmRoutine = realm.createObject(Routine.class);
            realmRoutine.setUniqueId(UUID.randomUUID().toString());
        }
        realmRoutine.setObjectId(parseRoutine.getObjectId());
        // The objectId is set before this check, so a routine with local changes is linked to the
        // server record but keeps its local fields.
        if (realmRoutine.hasLocalChanges()) {
            return realmRoutine;
        }

        realmRoutine.setIsGlobal(parseRoutine.isGlobal());
        if (realmRoutine.isGlobal()) {
            realmRoutine.setUser(null);
        } else {
            realmRoutine.setUser(user);
        }
        realmRoutine.setIndex(parseRoutine.getIndex());
        realmRoutine.setArchived(parseRoutine.isArchived());
        realmRoutine.setHidden(parseRoutine.isHidden());
        return realmRoutine;
    }

    private static RealmList<SetGroup> setGroupsFromParseToRealm(Realm realm, Workout realmWorkout, List<ParseSetGroup> parseSetGroups, User user) {
        RealmList<SetGroup> realmSetGroups = new RealmList<>();
        // A null remote list gives an empty RealmList, which then replaces the workout's set
        // groups with none.
        if (parseSetGroups == null) {
            return realmSetGroups;
        }
        for (ParseSetGroup parseSetGroup : parseSetGroups) {
            SetGroup realmSetGroup = setGroupFromParseToRealm(realm, realmWorkout, parseSetGroup, user);
            if (realmSetGroup != null) {
                realmSetGroups.add(realmSetGroup);
            }
        }
        return realmSetGroups;
    }

    private @Nullable static SetGroup setGroupFromParseToRealm(Realm realm, Workout realmWorkout, ParseSetGroup parseSetGroup, User user) {
        // The exercise is resolved before the set data is written, because setSetGroupData links
        // the group into the exercise's set-group list.
        SetGroup realmSetGroup = realm.where(SetGroup.class).equalTo("objectId", parseSetGroup.getObjectId()).findFirst();
        if (realmSetGroup == null) {
            realmSetGroup = realm.createObject(SetGroup.class);
            realmSetGroup.setUniqueId(UUID.randomUUID().toString());
            realmSetGroup.setObjectId(parseSetGroup.getObjectId());
        }

        Exercise exercise = exerciseFromParseToRealm(realm, parseSetGroup.getParseExercise(), user);

        setSetGroupData(realm, realmWorkout, realmSetGroup, parseSetGroup, exercise, user);
        // Hidden set groups are still written to Realm, but returning null keeps them out of the
        // workout's list.
        realmSetGroup = realmSetGroup.isHidden() ? null : realmSetGroup;
        return realmSetGroup;
    }

    // ---------------------------- Widgets  ---------------------------- //

    public static Widget widgetFromParseToRealm(ParseWidget parseWidget, User user) {
        // Builds an unmanaged Widget with new rather than createObject, so the caller has to
        // persist it.
        Widget realmWidget = new Widget();
        realmWidget.setUniqueId(parseWidget.getUniqueId());
        realmWidget.setObjectId(parseWidget.getObjectId());
        realmWidget.setIndex(parseWidget.getIndex());
        realmWidget.setUser(user);
        realmWidget.setHidden(parseWidget.isHidden());

        // With an empty string type, the integer "type" field is mapped: 100 becomes
        // WORKOUTS_PER_WEEK with "{}", and 101 or 102 become NUTRITION with chartType DAILY_MACROS
        // or CALORIES_THIS_WEEK. Any other number leaves type and parameters unset. Either way the
        // widget is flagged as changed locally, since the converted form exists only here.
        if (parseWidget.getType().isEmpty()) {
            switch (parseWidget.getInt("type")) {
                case 100:
                    realmWidget.setType(WidgetType.WORKOUTS_PER_WEEK);
                    realmWidget.setParameters("{}");
                    break;
                case 101:
                    realmWidget.setType(WidgetType.NUTRITION);
                    realmWidget.setParameters("{\"chartType\":\""+ NutritionType.DAILY_MACROS.name()+"\"}");
                    break;
                case 102:
                    realmWidget.setType(WidgetType.NUTRITION);
                    realmWidget.setParameters("{\"chartType\":\""+ NutritionType.CALORIES_THIS_WEEK.name()+"\"}");
                    break;
                default:
                    break;
            }
            realmWidget.setLocalChanges(true);
        } else {
            // A non-empty string type and its parameters are copied as they are, and the widget
            // matches the remote one.
            realmWidget.setType(parseWidget.getType());
            realmWidget.setParameters(parseWidget.getParameters());
            realmWidget.setLocalChanges(false);
        }

        return realmWidget;
    }

    public static List<Widget> widgetsFromParseToRealm(List<ParseWidget> parseWidgets, User user) {
        // Gives one widget per input in the same order, with nothing filtered out.
        List<Widget> realmWidgets = new ArrayList<>();
        for (ParseWidget parseWidget : parseWidgets) {
            realmWidgets.add(RealmParser.widgetFromParseToRealm(parseWidget, user));
        }
        return realmWidgets;
    }

    // -------------------------------------------------------------------- //

    private static void setSetGroupData(Realm realm, Workout realmWorkout, SetGroup realmSetGroup, ParseSetGroup parseSetGroup, Exercise exercise, User user) {
        // Date fallbacks apply only to workouts without a routine. A missing start takes the
        // workout's start, and requireNonNull throws if that is null too. A missing completion
        // becomes start plus one hour. Each fallback marks the workout dirty. With a routine, the
        // remote dates are copied as they are, even when null.
        realmSetGroup.setUser(user);
        if (realmWorkout.getRoutine() == null && parseSetGroup.getStartDate() == null) {
            realmSetGroup.setStartDate(Objects.requireNonNull(realmWorkout.getStartDate(), "workout.getStartDate() must not be null"));
            realmWorkout.setHasLocalChanges(true);
        } else {
            realmSetGroup.setStartDate(parseSetGroup.getStartDate());
        }
        if (realmWorkout.getRoutine() == null && parseSetGroup.getCompletionDate() == null) {
            realmSetGroup.setCompletionDate(new Date(realmSetGroup.getStartDate().getTime() + DateUtils.HOUR_IN_MILLIS));
            realmWorkout.setHasLocalChanges(true);
        } else {
            realmSetGroup.setCompletionDate(parseSetGroup.getCompletionDate());
        }
        // A fresh list replaces the stored notes on every call.
        RealmList<String> notes = new RealmList<>();
        notes.addAll(parseSetGroup.getNotes());
        realmSetGroup.setNotes(notes);

        realmSetGroup.setSuperSetOrder(parseSetGroup.getSuperSetOrder());
        realmSetGroup.setExercise(exercise);
        // Removing before adding keeps the group in the exercise's list exactly once and moves it
        // to the end.
        exercise.getSetGroups().remove(realmSetGroup);
        exercise.getSetGroups().add(realmSetGroup);
        realmSetGroup.setHidden(parseSetGroup.isHidden());
        realmSetGroup.setWorkout(realmWorkout);

        // Sets are replaced only when parsing yields some. The old sets are found by the group's
        // objectId and deleted before the new copies are attached; an empty result keeps the old
        // sets.
        RealmList<ExerciseSet> exerciseSets = JSONParser.getExerciseSetsFromJSONArray(parseSetGroup.getParseSetsDictionary(), realmSetGroup);
        if (exerciseSets != null && exerciseSets.size() > 0) {
            RealmResults<ExerciseSet> dbExerciseSets = realm.where(ExerciseSet.class).equalTo("setGroup.objectId", realmSetGroup.getObjectId()).findAll();
            dbExerciseSets.deleteAllFromRealm();
            RealmList<ExerciseSet> managedSets = managedExerciseSets(realm, exerciseSets);
            realmSetGroup.setExerciseSets(managedSets);
        }
    }

    /**
     * Copies each unmanaged set into Realm in input order. The returned list stays unmanaged until
     * it is set on the group.
     */
    private static RealmList<ExerciseSet> managedExerciseSets(Realm realm, RealmList<ExerciseSet> newExerciseSets) {
        RealmList<ExerciseSet> managedSets = new RealmList<>();
        for (ExerciseSet newExerciseSet : newExerciseSets) {
            managedSets.add(realm.copyToRealm(newExerciseSet));
        }
        return managedSets;
    }

    /**
     * Finds or creates each exercise; the results are only stored in Realm, not returned.
     */
    public static void exercisesFromParseToRealm(Realm realm, List<ParseExercise> parseExercises, User user) {
        for (ParseExercise parseExercise : parseExercises) {
            exerciseFromParseToRealm(realm, parseExercise, user);
        }
    }

    @NonNull
    private static Exercise exerciseFromParseToRealm(Realm realm, ParseExercise parseExercise, User user) {
        // Exercises are matched by objectId, and unlike workouts there is no local-change check,
        // so remote names, types and instructions always overwrite local ones. Only the hidden
        // flag is protected.
        Exercise realmExercise = realm.where(Exercise.class).equalTo("objectId", parseExercise.getObjectId()).findFirst();
        if (realmExercise == null) {
            realmExercise = realm.createObject(Exercise.class);
        }
        realmExercise.setObjectId(parseExercise.getObjectId());
        if (parseExercise.getUniqueId() == null) {
            realmExercise.setUniqueId(UUID.randomUUID().toString());
        } else {
            realmExercise.setUniqueId(parseExercise.getUniqueId());
        }
        if (parseExercise.isGlobal()) {
            realmExercise.setUser(null);
        } else {
            realmExercise.setUser(user);
        }
        realmExercise.setBodyPartsValue(parseExercise.getBodyParts());
        realmExercise.setExerciseTypeValue(parseExercise.getExerciseType());
        realmExercise.setName(parseExercise.getName());
        realmExercise.setIsGlobal(parseExercise.isGlobal());
        realmExercise.setInstructions(parseExercise.getInstructions());

        if ( ! realmExercise.isHidden()) { // an exercise hidden locally stays hidden
            realmExercise.setHidden(parseExercise.isHidden());
        }
        return realmExercise;
    }

    // ------------------------- TEMP PARSE : REALM OBJECTS ------------------------ //

    public static Workout tempWorkoutFromParseToRealm(Realm realm, ParseWorkout parseWorkout, User user) {
        // Always creates a new workout with a random uniqueId and no objectId, so each call adds
        // another copy. Only the name, dates and set groups are taken from the remote workout. A
        // remote routine becomes a new empty Routine rather than a link to an existing one.
        Workout workout = realm.createObject(Workout.class);
        workout.setUniqueId(UUID.randomUUID().toString());
        workout.setName(parseWorkout.getName());
        if (parseWorkout.getParseRoutine() != null) {
            Routine routine = realm.createObject(Routine.class);
            routine.setUniqueId(UUID.randomUUID().toString());
            workout.setRoutine(routine);
            routine.getWorkouts().add(workout);
        } else {
            workout.setStartDate(parseWorkout.getStartDate());
            // Only a missing completion is filled, as start plus one hour; a missing start is left
            // as it is.
            if (parseWorkout.getCompletionDate() == null) {
                workout.setCompletionDate(new Date(parseWorkout.getStartDate().getTime() + DateUtils.HOUR_IN_MILLIS));
            } else {
                workout.setCompletionDate(parseWorkout.getCompletionDate());
            }
        }
        workout.setSetGroups(tempSetGroupsFromParseToRealm(realm, workout, parseWorkout.getParseSetGroups(), user));

        return workout;
    }

    private static RealmList<SetGroup> tempSetGroupsFromParseToRealm(Realm realm, Workout realmWorkout, List<ParseSetGroup> parseSetGroups, User user) {
        // Hidden groups are skipped before anything is created, unlike the import path, which
        // writes them and then drops them.
        RealmList<SetGroup> realmSetGroups = new RealmList<>();
        if (parseSetGroups == null) {
            return realmSetGroups;
        }
        for (ParseSetGroup parseSetGroup : parseSetGroups) {
            if (parseSetGroup.isHidden()) {
                continue;
            }
            SetGroup realmSetGroup = tempSetGroupFromParseToRealm(realm, realmWorkout, parseSetGroup, user);
            realmSetGroups.add(realmSetGroup);
        }
        return realmSetGroups;
    }

    private static SetGroup tempSetGroupFromParseToRealm(Realm realm, Workout realmWorkout, ParseSetGroup parseSetGroup, User user) {
        // Always a new group with a random uniqueId and no objectId, so it never collides with an
        // imported group.
        SetGroup setGroup = realm.createObject(SetGroup.class);
        setGroup.setUniqueId(UUID.randomUUID().toString());

        Exercise exercise = tempExerciseFromParseToRealm(realm, parseSetGroup.getParseExercise(), user);
        setTempSetGroupData(realm, realmWorkout, setGroup, parseSetGroup, exercise);
        return setGroup;
    }

    /**
     * Uses the same date fallbacks as setSetGroupData but sets no user, notes or hidden flag. The
     * sets are attached without deleting anything, since the group is new.
     */
    private static void setTempSetGroupData(Realm realm, Workout realmWorkout, SetGroup realmSetGroup, ParseSetGroup parseSetGroup, Exercise exercise) {
        if (realmWorkout.getRoutine() == null && parseSetGroup.getStartDate() == null) {
            realmSetGroup.setStartDate(Objects.requireNonNull(realmWorkout.getStartDate(), "workout.getStartDate() must not be null"));
            realmWorkout.setHasLocalChanges(true);
        } else {
            realmSetGroup.setStartDate(parseSetGroup.getStartDate());
        }
        if (realmWorkout.getRoutine() == null && parseSetGroup.getCompletionDate() == null) {
            realmSetGroup.setCompletionDate(new Date(realmSetGroup.getStartDate().getTime() + DateUtils.HOUR_IN_MILLIS));
            realmWorkout.setHasLocalChanges(true);
        } else {
            realmSetGroup.setCompletionDate(parseSetGroup.getCompletionDate());
        }

        realmSetGroup.setSuperSetOrder(parseSetGroup.getSuperSetOrder());
        realmSetGroup.setExercise(exercise);
        exercise.getSetGroups().remove(realmSetGroup);
        exercise.getSetGroups().add(realmSetGroup);
        realmSetGroup.setWorkout(realmWorkout);

        RealmList<ExerciseSet> exerciseSets = JSONParser.getExerciseSetsFromJSONArray(parseSetGroup.getParseSetsDictionary(), realmSetGroup);
        realmSetGroup.setExerciseSets(managedExerciseSets(realm, exerciseSets));
    }


    private static Exercise tempExerciseFromParseToRealm(Realm realm, ParseExercise parseExercise, User user) {
        // Looks for an exercise the user can see, either global or owned, whose objectId or
        // originObjectId equals the remote objectId or the remote originObjectId. The isNotNull
        // guards stop a null remote originObjectId from matching local exercises that lack those
        // ids. The first match wins.
        Exercise realmExercise = realm.where(Exercise.class)
                .beginGroup()
                .isNull("user")
                .or().equalTo("user.objectId", user.getObjectId())

                .endGroup()
                .beginGroup()
                .equalTo("objectId", parseExercise.getObjectId())
                .or().equalTo("originObjectId", parseExercise.getObjectId())

                .or().beginGroup()
                .isNotNull("objectId").equalTo("objectId", parseExercise.getOriginObjectId())
                .endGroup()
                .or().beginGroup()
                .isNotNull("originObjectId").equalTo("originObjectId", parseExercise.getOriginObjectId())
                .endGroup()

                .endGroup()
                .findFirst();
        // When nothing matches, a global exercise takes the server ids, so a later import finds it
        // by objectId. A user exercise gets a new uniqueId and no objectId, and records its
        // origin: the remote originObjectId if it is non-empty, otherwise the remote objectId.
        if (realmExercise == null) {
            realmExercise = realm.createObject(Exercise.class);
            if (parseExercise.isGlobal()) {
                realmExercise.setObjectId(parseExercise.getObjectId());
                realmExercise.setUniqueId(parseExercise.getUniqueId());
            } else {
                realmExercise.setUniqueId(UUID.randomUUID().toString());
                if ( ! TextUtils.isEmpty(parseExercise.getOriginObjectId())) {
                    realmExercise.setOriginObjectId(parseExercise.getOriginObjectId());
                } else {
                    realmExercise.setOriginObjectId(parseExercise.getObjectId());
                }
            }
            realmExercise.setBodyPartsValue(parseExercise.getBodyParts());
            realmExercise.setExerciseTypeValue(parseExercise.getExerciseType());
            realmExercise.setName(parseExercise.getName());
            realmExercise.setIsGlobal(parseExercise.isGlobal());
        }
        // An existing match is returned without updating any of its fields.
        return realmExercise;
    }
}
