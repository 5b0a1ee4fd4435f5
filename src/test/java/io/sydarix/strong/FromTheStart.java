package io.sydarix.strong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sydarix.backend.BackendStandIn;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ImageLoader;
import unnamed.SingletonComponentImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The base of the tests that run the program from its start: the Application from the manifest,
 * the backend stand-in on the port of the app's server_url, and the way in that a person takes
 * (launcher screen, the intro's sign-up, the main screen). show() prints what a screen shows.
 */
public abstract class FromTheStart {
    protected static BackendStandIn backend;
    /** The main screen signUp opened, to pause/stop it while another screen covers it. */
    protected static ActivityController<MainActivity> mainScreen;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        }
    }

    // Robolectric's framework clock starts in 1970 while the app's own code reads the wall clock: both
    // are set to now, as on a device (the framework's DateUtils.isToday and date formats).
    @Before
    public void clockAtNow() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
    }

    // WorkManager keeps its instance in a static, bound to an earlier test's application: each test starts its own.
    @Before
    public void forgetWorkManager() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
    }

    // StrongApplication sets up the image loader once per process; each test has its own application (and main screen).
    // The main screen is closed as a person leaving the app closes it: its view models end, so an earlier test's log
    // sheet no longer answers the store's static event bus by posting its own workout's notification (one id) into this one's.
    @After
    public void forgetImageLoader() {
        ImageLoader.singleton = null;
        if (mainScreen != null) mainScreen.close();
        mainScreen = null;
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
        backend = null;
    }

    /** Starts the program, signs a new user up through the intro and returns the main screen. */
    protected static MainActivity signUp(String username) throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        Intent toIntro = shadowOf(launched.get()).getNextStartedActivity();
        assertEquals(ActivityIntro.class.getName(), toIntro.getComponent().getClassName());
        // with no user it finished itself for the intro; the system destroys a finished screen
        launched.close();

        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        show("Intro", intro);
        intro.findViewById(R.id.log_in_button).performClick();
        ShadowLooper.idleMainLooper();
        show("Sign up", intro);
        ((TextView) intro.findViewById(R.id.sign_up_username_input)).setText(username);
        ((TextView) intro.findViewById(R.id.sign_up_email_input)).setText(username + "@example.org");
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText("Squat-Bench-Dead-2026");
        intro.findViewById(R.id.confirm_sign_up_button).performClick();
        Intent toMain = started(MainActivity.class);
        assertNotNull("sign-up opens the main screen", toMain);

        mainScreen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = mainScreen.get();
        ShadowLooper.idleMainLooper();
        show("Main screen", main);
        return main;
    }

    /** Waits up to ten seconds, running the main looper, for the app to start an activity of the class. */
    protected static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && mainScreen != null) {
                    // the system empties the task for an activity started with CLEAR_TASK: the main screen ends
                    mainScreen.get().finish();
                    mainScreen.close();
                    mainScreen = null;
                }
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The row of a list that shows the text, the list scrolled to it (it lays out only the rows on screen); null if none does. */
    protected static View listedRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && holdsText(row, text)) return row;
        }
        return null;
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static SingletonComponentImpl component() {
        return (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
    }

    /** Runs a suspending call off the main thread, as the code's workers do; the main looper runs meanwhile. */
    protected static Object onWorker(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        CompletableFuture<Object> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        for (int i = 0; i < 600 && !done.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return done.get(1, TimeUnit.SECONDS);
    }

    /** One request to the backend stand-in at the app's server_url; it must answer 200 with a JSON object. */
    protected static JsonObject call(String method, String path, String token, String body) throws Exception {
        String server = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/$", "") + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(path, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    protected static void show(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName() + " '" + activity.getTitle() + "'");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!text.isEmpty()) System.out.println(indent + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
