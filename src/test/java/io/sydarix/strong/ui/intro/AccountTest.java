package io.sydarix.strong.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionHandle;
import unnamed.SyncError;
import unnamed.SyncOutcome;
import unnamed.UserRepository;
import unnamed.WorkoutRepository;

/**
 * The account against the backend stand-in: the sign-up page's taken e-mail and taken name; the log-in page's errors (wrong password, too many
 * attempts with the server's Retry-After) and its forgotten-password request; an access token the
 * server ended is refreshed on the 401 and the call goes through, while a refused refresh leaves
 * the user without a session and the next start shows the session-expired page (which shows a wrong
 * password's error); a sync while the
 * server is away fails and leaves the changes pending until a later sync sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends FromTheStart {

    private static final String PASSWORD = "Squat-Bench-Dead-2026";

    @Test
    public void wrongPasswordShowsTheErrorAndForgotPasswordSendsTheRequest() throws Exception {
        register("forgetful");
        ActivityIntro intro = introAtLogIn();

        logIn(intro, "forgetful@example.org", "Wrong-Password-1");
        assertEquals(string(R.string.mobile_error_log_in), toast(string(R.string.mobile_error_log_in)));
        assertNull("a wrong password opens nothing", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // forgot password: the dialog takes the e-mail address, the server gets the request
        intro.findViewById(R.id.reset_password_button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) navHost(intro).getChildFragmentManager().findFragmentByTag("resetPasswordDialog");
        assertNotNull("the reset button opens the e-mail dialog", dialog);
        ((TextView) dialog.requireView().findViewById(R.id.email_input)).setText("forgetful@example.org");
        dialog.requireView().findViewById(R.id.positive_button).performClick();
        assertEquals(string(R.string.all__saved), toast(string(R.string.all__saved)));
        assertTrue(backend.passwordResetRequests().contains("forgetful@example.org"));

        // the right password logs in
        logIn(intro, "forgetful@example.org", PASSWORD);
        assertNotNull("logging in opens the main screen", started(MainActivity.class));
    }

    @Test
    public void aTakenEmailOrNameShowsItsTextOnTheSignUpPage() throws Exception {
        register("firstcomer");
        ActivityIntro intro = introAt(R.id.log_in_button);

        signUpAs(intro, "secondcomer", "firstcomer@example.org");
        assertEquals(string(R.string.mobile_error_sign_up_email), toast(string(R.string.mobile_error_sign_up_email)));
        signUpAs(intro, "firstcomer", "secondcomer@example.org");
        assertEquals(string(R.string.mobile_error_sign_up_username), toast(string(R.string.mobile_error_sign_up_username)));
        assertNotNull("the sign-up page stays", intro.findViewById(R.id.confirm_sign_up_button));
        assertNull("a refused sign-up opens nothing", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull("no user is stored", ((UserRepository) component().userRepositoryProvider.get()).currentUser());
    }

    @Test
    public void tooManyWrongPasswordsTellWhenToTryAgain() throws Exception {
        ActivityIntro intro = introAtLogIn();
        // the stand-in locks a login for a minute after five failures and says so in Retry-After
        for (int i = 0; i < 5; i++) {
            logIn(intro, "guesser@example.org", "Guess-" + i);
            assertEquals(string(R.string.mobile_error_log_in), toast(string(R.string.mobile_error_log_in)));
        }
        String wait = RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.error_too_many_attempts_with_options, 1, 1);
        logIn(intro, "guesser@example.org", "Guess-5");
        assertEquals(wait, toast(wait));
    }

    @Test
    public void logOutWithAWorkoutRunningWipesItAndEndsTheSession() throws Exception {
        MainActivity main = signUp("quitter");
        assertTrue(sync() instanceof SyncOutcome.Complete);
        WorkoutRepository workouts = component().workoutRepository();
        UserRepository users = (UserRepository) component().userRepositoryProvider.get();
        String token = component().sessionHandle().getKey(), userId = users.currentUser().id;
        startWorkoutAndLogOut(main);
        assertNull("the running workout is gone", workouts.getInProgressWorkoutEntry());
        assertNull("the local user is gone", users.currentUser());
        assertFalse("the session is gone", component().sessionHandle().isReady());
        assertEquals("the server ended it", 401, get("api/users/" + userId + "?limit=1", token));
    }

    @Test
    public void logOutEndsTheMainScreenAndNothingThrows() throws Exception {
        MainActivity main = signUp("leaver");
        List<Throwable> crashed = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashed.add(e));
        try {
            startWorkoutAndLogOut(main);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue("the logout screen's cleared task ends the main screen", main.isFinishing() && main.isDestroyed());
        assertEquals("nothing throws", new ArrayList<>(), crashed);
    }

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshShowsSessionExpired() throws Exception {
        signUp("sleeper");
        SessionHandle session = component().sessionHandle();
        String userId = ((UserRepository) component().userRepositoryProvider.get()).currentUser().id;
        String token = session.getKey();

        // the server ends the access token: the sync's call gets 401, the refresh gives new tokens
        assertTrue(backend.expireSessions("sleeper", false));
        assertTrue(sync() instanceof SyncOutcome.Complete);
        assertNotEquals(token, session.getKey());
        assertTrue(session.isReady());

        // the refresh token is refused too: the session ends, the user stays
        assertTrue(backend.expireSessions("sleeper", true));
        SyncOutcome failed = sync();
        assertTrue(failed instanceof SyncOutcome.Failed);
        assertEquals(SyncError.TokenExpired.INSTANCE, ((SyncOutcome.Failed) failed).getError());
        assertFalse(session.isReady());
        assertEquals(userId, session.getTag());

        // the next start goes to the intro, which shows the session-expired page
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        Intent toIntro = started(ActivityIntro.class);
        assertNotNull("a stored user without a session goes to the intro", toIntro);
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        ShadowLooper.idleMainLooper();
        show("Session expired", intro);
        Fragment page = navHost(intro).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof FragmentSessionExpired);

        // signing in again there, as the same user, restarts the main screen with a session
        assertEquals("sleeper@example.org", ((TextInputLayout) page.requireView().findViewById(R.id.email_text_input_layout)).getEditText().getText().toString());
        // a wrong password there shows the log-in error, as the log-in page does
        ((TextInputLayout) page.requireView().findViewById(R.id.password_text_input_layout)).getEditText().setText("Wrong-Password-1");
        page.requireView().findViewById(R.id.log_in_button).performClick();
        assertEquals(string(R.string.mobile_error_log_in), toast(string(R.string.mobile_error_log_in)));
        ((TextInputLayout) page.requireView().findViewById(R.id.password_text_input_layout)).getEditText().setText(PASSWORD);
        page.requireView().findViewById(R.id.log_in_button).performClick();
        assertNotNull("signing in again opens the main screen", started(MainActivity.class));
        assertTrue(session.isReady());
    }

    @Test
    public void aFailedSyncLeavesTheChangeOfTheSettingsPendingForTheNextOne() throws Exception {
        MainActivity main = signUp("traveller");
        WorkoutRepository workouts = component().workoutRepository();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        backend.stop();
        try {
            // with the server away, the weight unit is changed in the settings (as a person does it)
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
            ShadowLooper.idleMainLooper();
            shadowOf(main).clickMenuItem(R.id.action_settings);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
            settings.findViewById(R.id.settings_units_weight_container).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog picker = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("radioButtonsWeightUnit")).getDialog();
            picker.getListView().performItemClick(picker.getListView(), 0, 0);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("the changed user waits to be sent", 1, count(workouts.getUsersQuery()));

            SyncOutcome failed = sync();
            assertTrue(failed instanceof SyncOutcome.Failed);
            assertTrue(((SyncOutcome.Failed) failed).getError() instanceof SyncError.Retryable);
            assertEquals("the user stays pending", 1, count(workouts.getUsersQuery()));
        } finally {
            backend.start(port);
        }
        assertTrue(sync() instanceof SyncOutcome.Complete);
        assertEquals("the next sync sends the user", 0, count(workouts.getUsersQuery()));
    }

    // ---- helpers

    /** Starts a workout on the main screen and logs out in the settings, confirming what the code asks first. */
    private static void startWorkoutAndLogOut(MainActivity main) throws Exception {
        WorkoutRepository workouts = component().workoutRepository();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        for (int i = 0; i < 100 && workouts.getInProgressWorkoutEntry() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("a workout runs", workouts.getInProgressWorkoutEntry());

        // settings, log out: with a workout running (and nothing waiting for sync) the code asks to discard it
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.fragment_settings_material_button).performClick();
        ShadowLooper.idleMainLooper();
        // changes waiting for sync come first, else the running workout
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(
                workouts.hasPendingChanges() ? "notAllDataSyncedDialog" : "confirmCancelWorkoutMain");
        assertNotNull("log out asks first", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toLogout = started(LogoutActivity.class);
        assertNotNull("confirming opens the logout screen", toLogout);
        Robolectric.buildActivity(LogoutActivity.class, toLogout).setup();
        assertNotNull("logging out lands on the intro", started(ActivityIntro.class));
    }

    /** Signs a user up on the server directly, as another install would. */
    private static void register(String username) throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "auth/register");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        String body = "{\"user\":{\"username\":\"" + username + "\",\"email\":\"" + username + "@example.org\"},\"password\":\"" + PASSWORD + "\"}";
        try (OutputStream out = http.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** The server's answer code for an authenticated GET. */
    private static int get(String path, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        int code = http.getResponseCode();
        http.disconnect();
        return code;
    }

    /** Starts the program with no user and goes to the intro's log-in page. */
    private static ActivityIntro introAtLogIn() {
        return introAt(R.id.sign_up_button);
    }

    /** Starts the program with no user and taps the intro's button (its sign-up page's is log_in_button). */
    private static ActivityIntro introAt(int button) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent toIntro = shadowOf(first).getNextStartedActivity();
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        intro.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return intro;
    }

    private static void logIn(ActivityIntro intro, String login, String password) {
        ShadowToast.reset();
        ((TextView) intro.findViewById(R.id.username_or_password_input)).setText(login);
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText(password);
        intro.findViewById(R.id.log_in_button).performClick();
    }

    private static void signUpAs(ActivityIntro intro, String username, String email) {
        ShadowToast.reset();
        ((TextView) intro.findViewById(R.id.sign_up_username_input)).setText(username);
        ((TextView) intro.findViewById(R.id.sign_up_email_input)).setText(email);
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText(PASSWORD);
        intro.findViewById(R.id.confirm_sign_up_button).performClick();
    }

    /** Waits up to ten seconds for a toast with the text; returns the latest toast's text. */
    private static String toast(String expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String shown = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return shown;
    }

    private static NavHostFragment navHost(ActivityIntro intro) {
        return (NavHostFragment) intro.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** One run of the code's sync, as SyncWorker runs it off the main thread; the main looper runs meanwhile. */
    private static SyncOutcome sync() throws Exception {
        return (SyncOutcome) onWorker((scope, c) -> component().prWorkScheduler().syncIfNeeded(false, c));
    }

    private static long count(unnamed.RealmQueryResult q) { return ((Number) q.count().find()).longValue(); }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
