/*
 * Reports app usage to Mixpanel using a project token read from string resources, and fetches the
 * shared MixpanelAPI instance on every call instead of keeping one. initialize stamps the install
 * date and tracks the first launch. Sign-up and log-in attach the Mixpanel identity to the user's
 * unique id and then refresh people properties through updateUser, which also pushes workout
 * totals from the Realm database; log-out resets the identity to a random id. The other methods
 * each track one event with a few properties, and eventWorkoutSaved also refreshes the last
 * completion date.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.exercises.BodyPartHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MixpanelHelper {

    // Super properties
    private static final String SUPER_APP_INSTALL_DATE = "appInstallDate";

    // Events
    private static final String EVENT_APP_INSTALL = "App Install";
    private static final String EVENT_SIGN_UP = "Sign Up";
    private static final String EVENT_LOG_IN = "Log In";
    private static final String EVENT_LOG_OUT = "Log Out";
    private static final String EVENT_SHARE = "Share";

    // Workout source properties
    public static final String SOURCE_SELECT_ROUTINE = "Select Routine";
    public static final String PERFORM_AGAIN = "Perform Again";
    public static final String SHARED_WORKOUT = "Shared Workout";

    private static MixpanelAPI getMixpanelInstance(Context context) {
        return MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false);
    }

    public static void initialize(Context context) {
        // Init mixpanel
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Register super properties
        Map<String, Object> props = new HashMap<>();
        // registerSuperPropertiesOnceMap keeps an already registered value, so the date stays the
        // one from the first call even though a new Date is built each time.
        props.put(SUPER_APP_INSTALL_DATE, new Date());
        mixpanel.registerSuperPropertiesOnceMap(props);

        // Track app install on first launch
        if (SharedPreferencesHelper.isFirstLaunch(context)) {
            mixpanel.track(EVENT_APP_INSTALL);
            SharedPreferencesHelper.setAsLaunched(context);
        }
    }

    public static void updateUser(Context context, User user) {
        // The guard checks the user stored in the database, not the user argument; with no stored
        // user nothing is sent, and updateWorkoutSpesificEvents is skipped too.
        if (RealmDB.getInstance().getUser() == null) return;

        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Update default properties
        mixpanel.getPeople().set("$name", user.getDisplayName());
        mixpanel.getPeople().set("$email", user.getEmail());

        // Update properties
        mixpanel.getPeople().set("Distance Unit", UnitHelper.getDistanceSettingString(context, user.getDistanceUnitValue()));
        mixpanel.getPeople().set("Mass Unit", UnitHelper.getWeightSettingString(context, user.getWeightUnitValue()));

        // additional properties
        if (user.getName() != null && !user.getName().isEmpty()) {
            mixpanel.getPeople().set("Real Name", user.getName());
            mixpanel.getPeople().set("Username", user.getUsername());
        }

        if (user.getUsername() != null && !user.getUsername().isEmpty()) {
            mixpanel.getPeople().set("Username", user.getUsername());
        }

        // workout specific events
        updateWorkoutSpesificEvents(context);
    }

    public static void updateWorkoutSpesificEvents(Context context) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);
        RealmDB realmDB = RealmDB.getInstance();
        RealmResults<Workout> completedWorkouts = realmDB.getCompletedWorkouts();

        // Return if there are no completedWorkouts
        if (completedWorkouts.size() <= 0) return;

        // First and last follow the order getCompletedWorkouts returns; for two results completed
        // on day A and then day B in that order, First becomes A's date and Last becomes B's.
        Workout firstWorkout = completedWorkouts.first();
        Workout lastWorkout = completedWorkouts.last();

        // routines
        mixpanel.getPeople().set("Number of Routines", realmDB.getActiveRoutines().size());

        // number of completed workouts
        mixpanel.getPeople().set("Number of Completed Workouts", completedWorkouts.size());

        // first and last workout dates
        mixpanel.getPeople().set("First Completed Workout Date", firstWorkout.getCompletionDate());
        mixpanel.getPeople().set("Last Completed Workout Date", lastWorkout.getCompletionDate());

        // total volume lifted
        mixpanel.getPeople().set("Total volume lifted", WorkoutHelper.calculateTotalVolumeLiftedOverall(realmDB.getCompletedWorkouts()));

        // track super properties
        Map<String, Object> props = new HashMap<>();
        props.put("firstCompletedWorkoutDate", firstWorkout.getCompletionDate());
        props.put("lastCompletedWorkoutDate", lastWorkout.getCompletionDate());
        props.put("numberOfCompletedWorkouts", completedWorkouts.size());
        // Unlike the once-only install date, these super properties are overwritten on every call,
        // so later events carry the latest totals.
        mixpanel.registerSuperPropertiesMap(props);
    }

    public static void userSignedUp(Context context, User user, boolean isFacebook) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Set distinctId
        mixpanel.alias(user.getUniqueId(), null);
        identifyUser(user, mixpanel);

        // Track first seen (setOnce so it will follow the first signup)
        mixpanel.getPeople().setOnce("First Seen", new Date());

        eventUserSignedUp(context, isFacebook);
        updateUser(context, user);
    }

    private static void identifyUser(User user, MixpanelAPI mixpanel) {
        mixpanel.identify(user.getUniqueId());
        // Both the event identity and the people profile point at the same unique id, so people
        // properties set afterwards land on that user's profile.
        mixpanel.getPeople().identify(user.getUniqueId());
    }

    public static void eventUserSignedUp(Context context, boolean isFacebook) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);
        Map<String, Object> props = new HashMap<>();
        props.put("via Facebook", isFacebook);
        mixpanel.trackMap(EVENT_SIGN_UP, props);
    }

    public static void eventUserLoggedIn(Context context, User user) {
        // Event
        MixpanelAPI mixpanel = getMixpanelInstance(context);
        // This is tracked before identify, so the log-in event is recorded under the distinct id
        // in use before this user is attached.
        mixpanel.track(EVENT_LOG_IN);

        // Set distinctId
        identifyUser(user, mixpanel);

        updateUser(context, user);
    }

    public static void userLoggedOut(Context context) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Event
        mixpanel.track(EVENT_LOG_OUT);

        // Reset mixpanel data (distinctId and props)
        mixpanel.reset();

        // New Anonymous ID
        mixpanel.identify(UUID.randomUUID().toString());
    }

    public static void lastLaunced(Context context) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);
        mixpanel.getPeople().set("Last Launched Date", new Date());
    }

    public static void eventWorkoutStart(Context context, String name, String source) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        Map<String, Object> props = new HashMap<>();
        props.put("Name", name);
        props.put("Source", source);

        // Track event
        mixpanel.trackMap("Workout Start", props);
    }

    public static void eventWorkoutCancelled(Context context) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Track event
        mixpanel.track("Workout Cancelled");
    }

    public static void eventWorkoutSaved(Context context, Workout workout) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Event
        Map<String, Object> props = new HashMap<>();
        props.put("Duration", workout.getDuration());
        props.put("Volume", workout.getTotalVolumeLifted());
        mixpanel.trackMap("Workout Saved", props);

        // Set last completed workout date
        mixpanel.getPeople().set("Last Completed Workout Date", workout.getCompletionDate());

        // Register super property
        Map<String, Object> props2 = new HashMap<>();
        props2.put("lastCompletedWorkoutDate", workout.getCompletionDate());
        mixpanel.registerSuperPropertiesMap(props2);
    }

    public static void eventShare(Context context, String content, String method) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Track event
        Map<String, Object> props = new HashMap<>();
        props.put("Content", content);
        props.put("Method", method);
        mixpanel.trackMap(EVENT_SHARE, props);
    }

    public static void eventNewRoutine(Context context, String method) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Track event
        Map<String, Object> props = new HashMap<>();
        // The property key here is lowercase, unlike the capitalised keys of the other events.
        props.put("method", method);
        mixpanel.trackMap("New Routine", props);
    }

    public static void eventBranchSharedWorkout(Context context) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Track event
        mixpanel.track("Branch Shared Workout");
    }

    public static void eventCustomExercise(Context context, Exercise exercise) {
        MixpanelAPI mixpanel = getMixpanelInstance(context);

        // Track event
        Map<String, Object> props = new HashMap<>();
        props.put("Name", exercise.getName());
        props.put("Body Parts", BodyPartHelper.getBodyPartsName(context, exercise.getBodyPartsValue()));
        props.put("Category", ExerciseTypeHelper.getExerciseTypeName(context, exercise));
        mixpanel.trackMap("New Custom Exercise", props);
    }

}
