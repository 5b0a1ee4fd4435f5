package io.sydarix.strong.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.ui.apple.AppleReturnReceiverActivity;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;


import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;


import unnamed.ErrorCode;
import unnamed.Exercise;
import unnamed.MainTab;
import unnamed.MediaItem2;
import unnamed.SyncOutcome;

/**
 * More of the account: the second sign-in step (the server's page in the browser, the
 * sydarix://mfa-redirect link back), the e-mail verification the profile asks for, the social
 * sign-ins (Google through Credential Manager, Apple and Facebook through the browser), and the
 * exercise media the workers upload through the server's upload URLs, which comes down after a
 * fresh log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInMoreTest extends FromTheStart {

    private static final String PASSWORD = "Squat-Bench-Dead-2026";

    @Test
    public void secondFactorThroughTheBrowserAndTheRedirectLink() throws Exception {
        register("twostep");
        assertTrue(backend.setMfaEnabled("twostep", true));
        ActivityController<ActivityIntro> intro = introAtLogIn();

        ShadowToast.reset();
        ((TextView) intro.get().findViewById(R.id.username_or_password_input)).setText("twostep");
        ((TextView) intro.get().findViewById(R.id.sign_up_password_input)).setText(PASSWORD);
        intro.get().findViewById(R.id.log_in_button).performClick();
        Intent browser = nextStarted(Intent.ACTION_VIEW);
        assertNotNull("the server's second-step page opens in the browser", browser);
        Uri page = browser.getData();
        assertEquals("/mfa", page.getPath());

        // in the browser: a wrong code stays on the page, the right one leads back to the app
        assertNull("a wrong code leads nowhere", submit(page, "000000x"));
        Uri back = Uri.parse(submit(page, backend.mfaCode("twostep")));
        assertEquals("mfa-redirect", back.getHost());

        // a link whose token the server does not know gives the code's error and no log-in
        Uri forged = back.buildUpon().clearQuery().appendQueryParameter("challenge", back.getQueryParameter("challenge"))
                .appendQueryParameter("token", "not-the-token").build();
        intro.newIntent(new Intent(Intent.ACTION_VIEW, forged));
        String error = new DefaultErrorWrapper(ErrorCode.GENERIC).getErrorMessage(intro.get());
        assertEquals(error, toast(error));
        assertNull("no main screen", started(MainActivity.class, 1));

        // the link the page gave completes the log-in
        intro.newIntent(new Intent(Intent.ACTION_VIEW, back));
        assertNotNull("the second step opens the main screen", started(MainActivity.class));
        assertTrue(component().sessionHandle().isReady());
    }

    @Test
    public void unverifiedAddressAsksForTheLinkAndTheServerSendsIt() throws Exception {
        MainActivity main = signUp("unverified");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.binding.label10.performClick();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, started(EditProfileActivity.class)).setup().get();
        for (int i = 0; i < 100 && profile.findViewById(R.id.edit_profile_status_container).getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        show("Edit profile", profile);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile_status_container).getVisibility());
        assertEquals(profile.getText(R.string.edit_profile__status_free_text).toString(), ((TextView) profile.findViewById(R.id.status_text)).getText().toString());
        TextView resend = profile.findViewById(R.id.edit_profile_status_button);
        assertEquals(profile.getString(R.string.all__upgrade), resend.getText().toString());
        resend.performClick();
        for (int i = 0; i < 100 && backend.emailVerificationRequests().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the server sends the link", java.util.List.of("unverified@example.org"), backend.emailVerificationRequests());
    }

    @Test
    @Config(shadows = NoAccountCredentialService.class)
    public void socialSignInsRunToTheirOwnPaths() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, started(ActivityIntro.class)).setup().get();
        ShadowLooper.idleMainLooper();
        show("Welcome", intro);

        // Apple: the browser opens Apple's page with this request's state and the app's return address
        intro.findViewById(R.id.apple_sign_in_button).performClick();
        Uri apple = nextStarted(Intent.ACTION_VIEW).getData();
        assertEquals("appleid.apple.com", apple.getHost());
        assertEquals(intro.getString(R.string.apple_client_id), apple.getQueryParameter("client_id"));
        assertEquals(intro.getString(R.string.apple_return_url_template), apple.getQueryParameter("redirect_uri"));
        assertNotNull(apple.getQueryParameter("state"));

        // Facebook: the browser opens the dialog with the fbconnect return
        intro.findViewById(R.id.facebook_sign_in_button).performClick();
        Uri facebook = nextStarted(Intent.ACTION_VIEW).getData();
        assertEquals("www.facebook.com", facebook.getHost());
        assertEquals("fbconnect://cct.io.sydarix.strong", facebook.getQueryParameter("redirect_uri"));

        // Apple's return (a code with this request's state) goes to the server, which cannot verify it
        // here (no provider): the code shows its error and opens nothing
        ShadowToast.reset();
        Uri back = Uri.parse(apple.getQueryParameter("redirect_uri")).buildUpon()
                .appendQueryParameter("code", "c0de").appendQueryParameter("state", apple.getQueryParameter("state")).build();
        Robolectric.buildActivity(AppleReturnReceiverActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
        String error = new DefaultErrorWrapper(ErrorCode.GENERIC).getErrorMessage(intro);
        assertEquals(error, toast(error));
        assertNull("no main screen", started(MainActivity.class, 1));

        // Google: the code asks Credential Manager, which finds no account on this host (authorized ones
        // first, then every one): the code shows its error and its loading state ends
        intro.findViewById(R.id.google_sign_in_button).performClick();
        assertEquals(error, toast(error));
        assertEquals(View.GONE, intro.findViewById(R.id.login_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.google_sign_in_button).getVisibility());
        assertNull("no main screen", started(MainActivity.class, 1));
    }

    /** Stand-in for the system's credential service (not on this host): it holds no account, so no credential is found. */
    @Implements(android.credentials.CredentialManager.class)
    public static class NoAccountCredentialService {
        @Implementation
        protected void getCredential(android.content.Context context, android.credentials.GetCredentialRequest request, android.os.CancellationSignal cancellation,
                java.util.concurrent.Executor executor, android.os.OutcomeReceiver<android.credentials.GetCredentialResponse, android.credentials.GetCredentialException> callback) {
            executor.execute(() -> callback.onError(new android.credentials.GetCredentialException(android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL)));
        }
    }

    @Test
    public void exerciseMediaGoesUpThroughTheServersUploadUrlAndComesDownAfterALogIn() throws Exception {
        MainActivity main = signUp("photographer");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, started(NewExerciseActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) form.findViewById(R.id.name_input_2)).setText("Photo Curl");
        // a photo comes back from the camera: the form hands its stream to the view model as its result callback does
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        form.getViewModel().addMedia(new java.io.ByteArrayInputStream(jpeg.toByteArray()), "image/jpeg");
        for (int i = 0; i < 100 && form.getViewModel().exercise.media.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the photo is attached", 1, form.getViewModel().exercise.media.size());
        String exerciseId = form.getViewModel().exercise.id;
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        assertTrue("saving closes the form", form.isFinishing());

        // the sync's post-sync hooks enqueue the media works; the upload asks the server for an upload URL and puts the file there
        assertTrue(sync() instanceof SyncOutcome.Complete);
        MediaItem2 media = null;
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            networkUp();
            Exercise stored = (Exercise) component().exerciseMeasurementRepository().findExerciseWrapper(exerciseId).get();
            media = (MediaItem2) stored.media.get(0);
            if (media.uploaded) break;
            Thread.sleep(50);
        }
        assertTrue("the photo is uploaded", media.uploaded);
        HttpURLConnection http = (HttpURLConnection) new URL(media.id).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue("the server keeps the photo's bytes", java.util.Arrays.equals(jpeg.toByteArray(), http.getInputStream().readAllBytes()));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, state("video_processing"));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, state("media_download"));

        // the cleanup is enqueued too; it waits a quarter of an hour with the battery not low (not run here)
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, state("media_cleanup"));

        // the next sync sends the uploaded file with the exercise: after a fresh log-in it comes down and the download worker fetches it
        assertTrue(sync() instanceof SyncOutcome.Complete);
        Robolectric.buildActivity(LogoutActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class)).setup();
        assertNotNull(started(ActivityIntro.class));
        java.io.File file = component().diskFileCache().fileFor(media.id);
        file.delete(); // as on a fresh install
        ActivityIntro intro = introAtLogIn().get();
        ((TextView) intro.findViewById(R.id.username_or_password_input)).setText("photographer@example.org");
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText(PASSWORD);
        intro.findViewById(R.id.log_in_button).performClick();
        assertNotNull(started(MainActivity.class));
        assertTrue(sync() instanceof SyncOutcome.Complete);
        for (int i = 0; i < 400 && !file.isFile(); i++) {
            ShadowLooper.idleMainLooper();
            networkUp();
            Thread.sleep(50);
        }
        assertTrue("the download worker fetches the photo", file.isFile());
    }

    private static androidx.work.WorkInfo.State state(String uniqueWork) throws Exception {
        return androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(uniqueWork).get().get(0).getState();
    }

    /** The device's Wi-Fi network is up: WorkManager's network constraint callbacks hear of it. */
    private static void networkUp() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.shadows.ShadowNetworkCapabilities shadow = shadowOf(caps);
        shadow.addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        for (int c : new int[]{android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED, android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) shadow.addCapability(c);
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(cm.getActiveNetwork());
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    /** One run of the code's sync, as SyncWorker runs it off the main thread; the main looper runs meanwhile. */
    private static SyncOutcome sync() throws Exception {
        return (SyncOutcome) onWorker((scope, c) -> component().prWorkScheduler().syncIfNeeded(false, c));
    }

    // ---- helpers

    /** Signs a user up on the server directly, as another install would. */
    private static void register(String username) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server() + "auth/register").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        String body = "{\"user\":{\"username\":\"" + username + "\",\"email\":\"" + username + "@example.org\"},\"password\":\"" + PASSWORD + "\"}";
        try (OutputStream out = http.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** Types the code into the second-step page and sends it, as the browser does; returns where the page leads, if anywhere. */
    private static String submit(Uri page, String code) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(page.toString()).openConnection();
        assertEquals("the page shows", 200, http.getResponseCode());
        http.disconnect();
        http = (HttpURLConnection) new URL(page.buildUpon().clearQuery().build().toString()).openConnection();
        http.setInstanceFollowRedirects(false);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "challenge=" + Uri.encode(page.getQueryParameter("challenge")) + "&code=" + Uri.encode(code);
        try (OutputStream out = http.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        http.getResponseCode();
        String location = http.getHeaderField("Location");
        http.disconnect();
        return location;
    }

    private static ActivityController<ActivityIntro> introAtLogIn() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        ActivityController<ActivityIntro> intro = Robolectric.buildActivity(ActivityIntro.class, started(ActivityIntro.class)).setup();
        intro.get().findViewById(R.id.sign_up_button).performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return intro;
    }

    /** Waits up to ten seconds for the app to start an activity with the action. */
    private static Intent nextStarted(String action) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Like started(), waiting only about the given seconds. */
    private static Intent started(Class<?> screen, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            }
            Thread.sleep(50);
        }
        return null;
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

    private static String server() { return RuntimeEnvironment.getApplication().getString(R.string.server_url); }
}
