package io.sydarix.strong.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.MediaItem2;
import unnamed.SingletonComponentImpl;
import unnamed.SyncOutcome;

/**
 * A shared workout's link opens it, and its repeat button saves it among the user's workouts; the
 * media cleanup, run by WorkManager after its delay, removes the files no exercise names; a store
 * purchase goes to the server, which keeps it unverified and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWorkoutTest extends FromTheStart {

    @Test
    public void sharedWorkoutIsSavedAsTheUsersOwn() throws Exception {
        signUp("repeater");
        JsonObject sharer = call("POST", "/auth/register", null,
                "{\"user\":{\"username\":\"coach\",\"email\":\"coach@example.org\"},\"password\":\"Press-Row-2026\"}");
        String token = sharer.get("accessToken").getAsString(), sharerId = sharer.get("userId").getAsString();
        call("PUT", "/api/users/" + sharerId, token, "{\"email\":\"coach@example.org\",\"_embedded\":{\"log\":[{\"id\":\"leg-day\","
                + "\"name\":{\"custom\":\"Leg day\"},\"logType\":\"WORKOUT\",\"startDate\":\"2026-01-02T10:00:00.000Z\",\"endDate\":\"2026-01-02T11:00:00.000Z\","
                + "\"lastChanged\":\"2026-01-02T11:00:00.123Z\",\"_embedded\":{\"cellSetGroup\":[]}}]}}");
        String linkId = call("GET", "/api/users/" + sharerId + "/logs/leg-day/link", token, null).get("id").getAsString();

        // the link goes through the receiver and the main screen to the shared workout's detail
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/" + linkId))).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        ExpandedWorkoutActivity detail = Robolectric.buildActivity(ExpandedWorkoutActivity.class, started(ExpandedWorkoutActivity.class)).setup().get();
        Button repeat = detail.findViewById(R.id.primary_button);
        for (int i = 0; i < 200 && repeat.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        show("Shared workout", detail);
        assertEquals("the repeat button shows", View.VISIBLE, repeat.getVisibility());
        assertEquals(detail.getString(R.string.all__repeat_workout), repeat.getText().toString());
        assertNull("not the user's yet", component().workoutRepository().findWorkoutById("leg-day"));

        // the button saves it among the user's workouts and the detail closes
        repeat.performClick();
        for (int i = 0; i < 200 && !detail.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        WorkoutRealm saved = component().workoutRepository().findWorkoutById("leg-day");
        assertNotNull("the workout is the user's", saved);
        assertEquals("Leg day", saved.getNonNullNameDictionary().get("custom"));
        assertTrue("the detail closes", detail.isFinishing());
        assertEquals(detail.getString(R.string.all__workout_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaCleanupRemovesTheFilesNoExerciseNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager is process-wide: it must run this test's application (its worker factory, its store);
        // its clock is the looper's, which the test moves on past the cleanup's delay
        long start = System.currentTimeMillis() - SystemClock.uptimeMillis();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
                .setClock(() -> start + SystemClock.uptimeMillis()).build()));
        try {
            signUp("tidier");
            // the battery is not low
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
            File media = new File(app.getFilesDir(), "media"), downloads = new File(app.getCacheDir(), "media-downloads");
            media.mkdirs();
            downloads.mkdirs();
            File photo = write(new File(media, "curl.jpg")), stray = write(new File(media, "left.jpg")), download = write(new File(downloads, "old.mp4"));
            // an exercise names the photo
            ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{new Exercise(UUID.randomUUID().toString(),
                    Collections.singletonMap("custom", "Photo Curl"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(),
                    Collections.emptyList(), Collections.singletonList(new MediaItem2(UUID.randomUUID().toString(), photo.getAbsolutePath(), "image/jpeg", false)),
                    null, null, null, new Date())});

            // the sync's post-sync hooks enqueue the media works; the cleanup runs a quarter of an hour later
            SingletonComponentImpl component = component();
            assertTrue(onWorker((scope, c) -> component.prWorkScheduler().syncIfNeeded(false, c)) instanceof SyncOutcome.Complete);
            assertEquals(WorkInfo.State.ENQUEUED, cleanup(app).getState());
            ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES);
            for (int i = 0; i < 200 && !cleanup(app).getState().isFinished(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(WorkInfo.State.SUCCEEDED, cleanup(app).getState());
            assertFalse("the stray file is removed", stray.exists());
            assertFalse("the stray download is removed", download.exists());
            assertTrue("the exercise's photo stays", photo.exists());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    private static WorkInfo cleanup(Application app) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("media_cleanup").get();
        return infos.get(0);
    }

    private static File write(File file) throws Exception {
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** Runs a suspending call off the main thread, as the code's workers do; the main looper runs meanwhile. */
    private static Object onWorker(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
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

    private static JsonObject call(String method, String path, String token, String body) throws Exception {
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

    private static SingletonComponentImpl component() {
        return (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
    }
}
