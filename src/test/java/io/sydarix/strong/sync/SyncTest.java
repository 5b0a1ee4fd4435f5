/*
 * Drives the app through its screens and its sync, then checks both sides: the app's local
 * repositories, and the server's JSON as another client reads it over HttpURLConnection. Each test
 * signs up through inherited helpers, logs a workout with logWorkout, runs one sync with sync()
 * and asserts the SyncOutcome it returns. The server copy is read with serverLog and rewritten
 * with putLog between syncs. Edits made on the server side carry a lastChanged set ahead of the
 * current time, so the merge sees them as newer. The server copy is only checked after a Complete
 * sync, because until then it holds the older state.
 */
package io.sydarix.strong.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Collections;
import java.util.UUID;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SingletonComponentImpl;
import unnamed.SyncOutcome;
import unnamed.UserRepository;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The sync against the backend stand-in: a logged workout (with its exercise and the default folder)
 * goes up and nothing is left pending, so logging out asks only the plain question; logging in again
 * as the same user brings the workout back. The merge: the newer side's change wins either way, and
 * a workout deleted on the server is deleted locally. A purchase a client sends is the server's to
 * give: it is not kept, and the sync grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends FromTheStart {

    @Test
    public void aLoggedWorkoutGoesUpAndComesBackAfterLoggingInAgain() throws Exception {
        // The returned main screen is kept so the test can later open the profile tab and the
        // settings from it.
        MainActivity main = signUp("lifter");
        WorkoutRepository workouts = component().workoutRepository();
        String workoutId = logWorkout("Leg day");
        // logWorkout alone must mark a change as pending; the sync is what clears it.
        assertTrue("the workout waits to be sent", workouts.hasPendingChanges());

        assertTrue(sync() instanceof SyncOutcome.Complete);
        assertFalse("nothing is left pending", workouts.hasPendingChanges());
        JsonObject log = serverLog(workoutId);
        assertNotNull("the server holds the workout", log);
        // The name is an object keyed by "custom", the same key the local name dictionary is read
        // with below.
        assertEquals("Leg day", log.getAsJsonObject("name").get("custom").getAsString());
        String sent = log.getAsJsonObject("_embedded").toString();
        // Matches raw JSON text, so it depends on the server's key order and spacing; the reps
        // value goes up as the string "5", not as a number.
        assertTrue(sent, sent.contains("\"cellType\":\"REPS\",\"value\":\"5\""));

        // log out: with everything synced the settings ask only whether to log out
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        // Lets the tab switch finish before the settings menu item is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Robolectric records started activities instead of launching them, so the settings screen
        // is built from the intent the menu click sent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.fragment_settings_material_button).performClick();
        ShadowLooper.idleMainLooper();
        // The not-synced warning is absent only because the sync above left hasPendingChanges
        // false.
        assertNull("no not-synced warning", settings.getSupportFragmentManager().findFragmentByTag("notAllDataSyncedDialog"));
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("confirmLogout");
        assertNotNull("log out asks first", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout only takes effect once LogoutActivity is set up; the empty history checked
        // next depends on it.
        Robolectric.buildActivity(LogoutActivity.class, started(LogoutActivity.class)).setup();
        assertNotNull("logging out lands on the intro", started(ActivityIntro.class));
        // With the local history empty, the workout found after logging in again can only have
        // come from the server.
        assertEquals("the local workouts are gone", 0L, count(workouts.getCompletedWorkoutsQuery()));

        // log in again as the same user: the sync brings the workout, its exercise and its set back
        logIn("lifter@example.org");
        assertNotNull("logging in opens the main screen", started(MainActivity.class));
        // This sync is a pull: nothing is pending locally after the fresh log-in.
        assertTrue(sync() instanceof SyncOutcome.Complete);
        WorkoutRealm back = workouts.findWorkoutById(workoutId);
        assertNotNull("the workout came down", back);
        assertEquals(1L, count(workouts.getCompletedWorkoutsQuery()));
        assertEquals("Leg day", back.getNonNullNameDictionary().get("custom"));
        // logWorkout added a single exercise and filled its first set, so index 0 of both lists is
        // that set.
        CellSetRealm set = back.getSetGroupsList().get(0).getCellSets().get(0);
        assertEquals(Integer.valueOf(5), set.getReps());
        // The weight is a double, so it is compared within 0.001.
        assertEquals(100.0, set.getWeight(), 0.001);
        assertEquals("Back Squat", back.getSetGroupsList().get(0).getExercise().getNonNullNameDictionary().get("custom"));
        // Records written by the download must not count as local changes to send back.
        assertFalse("what came down is synced", workouts.hasPendingChanges());
    }

    @Test
    public void theNewerChangeWinsAndADeletionOnTheServerDeletesLocally() throws Exception {
        signUp("merger");
        WorkoutRepository workouts = component().workoutRepository();
        String workoutId = logWorkout("Push day");
        assertTrue(sync() instanceof SyncOutcome.Complete);

        // another install renames it later: the server's newer change comes down
        JsonObject log = serverLog(workoutId);
        // Edits the JSON copy that serverLog returned; the server is unchanged until putLog sends
        // it.
        log.getAsJsonObject("name").addProperty("custom", "Heavy push");
        // Sixty seconds ahead of now makes the server's rename newer than any local edit made so
        // far.
        log.addProperty("lastChanged", Instant.now().plusSeconds(60).toString());
        putLog(log);
        assertTrue(sync() instanceof SyncOutcome.Complete);
        assertEquals("Heavy push", workouts.findWorkoutById(workoutId).getNonNullNameDictionary().get("custom"));

        // a local change made after it goes up; the server's older copy does not undo it
        CellSetRealm set = workouts.findWorkoutById(workoutId).getSetGroupsList().get(0).getCellSets().get(0);
        // Sets the reps to 7 locally, the same way logWorkout wrote 5, and marks the workout
        // pending.
        component().workoutTimerStore().setCellSetValue(set.getId(), RepsUnit.REPS, 7, true, false);
        assertTrue("the local change waits to be sent", workouts.hasPendingChanges());
        assertTrue(sync() instanceof SyncOutcome.Complete);
        assertEquals(Integer.valueOf(7), workouts.findWorkoutById(workoutId).getSetGroupsList().get(0).getCellSets().get(0).getReps());
        String sent = serverLog(workoutId).getAsJsonObject("_embedded").toString();
        assertTrue(sent, sent.contains("\"cellType\":\"REPS\",\"value\":\"7\""));
        // Uploading the local reps change keeps the name that came down from the server.
        assertEquals("Heavy push", serverLog(workoutId).getAsJsonObject("name").get("custom").getAsString());

        // another install deletes it: the deletion comes down and the workout leaves the history
        JsonObject deleted = serverLog(workoutId);
        // A deletion travels as isHidden true on the log entry, not as its removal.
        deleted.addProperty("isHidden", true);
        // 120 seconds ahead is later than the rename's 60, so this copy is the newest one.
        deleted.addProperty("lastChanged", Instant.now().plusSeconds(120).toString());
        putLog(deleted);
        assertTrue(sync() instanceof SyncOutcome.Complete);
        // The workout is still stored locally but hidden, which is why findWorkoutById still
        // returns it.
        assertTrue(workouts.findWorkoutById(workoutId).isHidden());
        // The completed-workouts query leaves hidden workouts out, so the history is empty.
        assertEquals(0L, count(workouts.getCompletedWorkoutsQuery()));
    }

    @Test
    public void aSavedTemplateComesBackAfterLoggingInAgain() throws Exception {
        MainActivity main = signUp("planner");
        WorkoutRepository workouts = component().workoutRepository();
        workouts.saveAsTemplate(logWorkout("Leg day"), "Leg day");
        // Takes the first template; a fresh sign-up has no other, so this is the one just saved.
        String templateId = ((WorkoutRealm) workouts.getTemplatesQuery().first().find()).getId();
        assertTrue(sync() instanceof SyncOutcome.Complete);

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.fragment_settings_material_button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("confirmLogout");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(LogoutActivity.class, started(LogoutActivity.class)).setup();
        assertNotNull(started(ActivityIntro.class));
        // The templates are gone locally, so the one found after logging in again must have been
        // downloaded.
        assertEquals("the local templates are gone", 0L, count(workouts.getTemplatesQuery()));

        // the folder's link to the template comes down before the template: it is filled all the same
        logIn("planner@example.org");
        assertNotNull(started(MainActivity.class));
        assertTrue(sync() instanceof SyncOutcome.Complete);
        WorkoutRealm back = workouts.findWorkoutById(templateId);
        assertNotNull("the template came down", back);
        // A template that comes down before its folder link must still end up shown, not hidden.
        assertFalse("it is shown again", back.isHidden());
        assertEquals("Leg day", back.getNonNullNameDictionary().get("custom"));
    }

    @Test
    public void aPurchaseAClientSendsIsNotTakenAndGrantsNothing() throws Exception {
        signUp("claimer");
        // The current session's access token, used for direct calls made as this user.
        String token = component().sessionHandle().getKey();
        // Sends a purchase field directly in the user resource; no check is made on this answer.
        call("PUT", "/api/users/" + userId(), token, "{\"legacyPurchase\":{\"upgrades\":[\"pro\"],\"proExpirationDate\":\"2099-01-01T00:00:00.000Z\"}}");
        // Reading the user back shows the server stored no legacyPurchase field.
        assertFalse("the purchase is the server's", call("GET", "/api/users/" + userId() + "?limit=1", token, null).has("legacyPurchase"));
        assertTrue(sync() instanceof SyncOutcome.Complete);
        // After a sync the local user is still not pro, so the sent purchase granted nothing.
        assertFalse(((UserRepository) component().userRepositoryProvider.get()).currentUser().isPro());
    }

    // ---- helpers

    /** Logs a finished workout as the log screen writes it: Back Squat, one set of 100 x 5, completed. */
    private static String logWorkout(String name) {
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        // A fresh id each call, so every logged workout gets its own exercise record.
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout(name);
        // Adds the exercise to the workout through the store's write; the workout is read again
        // afterwards so the new set group is visible.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // Weight comes before reps and before completing; the set is completed only once both
        // values are in.
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        // Changed last, once the set is filled and completed; the sync test expects the workout in
        // the completed history afterwards.
        logStore.updateWorkoutState(started.id, false);
        return started.id;
    }

    /** The log the server holds for the signed-in user, read as another install reads it. */
    private static JsonObject serverLog(String id) throws Exception {
        // Only the first 100 log entries are fetched; an id beyond them makes this return null.
        HttpURLConnection http = open("api/users/" + userId() + "?include=log&limit=100");
        http.setRequestProperty("Authorization", "Bearer " + component().sessionHandle().getKey());
        // Any answer but 200 fails the test here instead of failing later in parsing.
        assertEquals(200, http.getResponseCode());
        JsonObject page = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        http.disconnect();
        for (JsonElement log : page.getAsJsonObject("_embedded").getAsJsonArray("log")) {
            if (id.equals(log.getAsJsonObject().get("id").getAsString())) return log.getAsJsonObject();
        }
        // Null when no log entry has the id, which the first test asserts against.
        return null;
    }

    /** Sends a changed log to the server as another install of the same user would. */
    private static void putLog(JsonObject log) throws Exception {
        // Wraps the single entry as {"_embedded":{"log":[entry]}}, the same shape serverLog reads.
        JsonArray logs = new JsonArray();
        logs.add(log);
        JsonObject embedded = new JsonObject();
        embedded.add("log", logs);
        JsonObject body = new JsonObject();
        body.add("_embedded", embedded);
        HttpURLConnection http = open("api/users/" + userId());
        http.setRequestMethod("PUT");
        // Needed before getOutputStream, or the body cannot be written.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Bearer " + component().sessionHandle().getKey());
        // The stream is closed before getResponseCode, so the whole body has been sent when the
        // answer is read.
        try (OutputStream out = http.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    private static HttpURLConnection open(String path) throws Exception {
        // server_url is joined to the path as is, so it must end with a slash; every path passed
        // here starts without one.
        return (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
    }

    private static String userId() {
        // Needs a signed-in user: with no current user this fails before any request is made.
        return ((UserRepository) component().userRepositoryProvider.get()).currentUser().id;
    }

    /** Logs in on the intro's log-in page, as after a fresh install. */
    private static void logIn(String login) {
        // A fresh intro screen, as the app shows after install, independent of the one the logout
        // reached.
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityIntro.class)).setup().get();
        // On the intro this button leads to the log-in page, as AccountTest's introAtLogIn also
        // relies on.
        intro.findViewById(R.id.sign_up_button).performClick();
        // Lets the page change finish before its fields are looked up.
        ShadowLooper.idleMainLooper();
        // Drains the recorded started intents, so a later started(MainActivity.class) sees only
        // what the log-in opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ((TextView) intro.findViewById(R.id.username_or_password_input)).setText(login);
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText("Squat-Bench-Dead-2026");
        // The log-in runs asynchronously; callers wait for its result through started(...) and
        // sync().
        intro.findViewById(R.id.log_in_button).performClick();
    }

    /** One run of the code's sync, as SyncWorker runs it off the main thread; the main looper runs meanwhile. */
    private static SyncOutcome sync() throws Exception {
        // Passes false to syncIfNeeded and casts the untyped result that onWorker returns.
        return (SyncOutcome) onWorker((scope, c) -> component().prWorkScheduler().syncIfNeeded(false, c));
    }

    /**
     * count().find() returns a Number; longValue lets the asserts compare against 0L and 1L.
     */
    private static long count(unnamed.RealmQueryResult q) { return ((Number) q.count().find()).longValue(); }
}
