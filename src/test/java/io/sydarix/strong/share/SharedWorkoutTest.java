/*
 * Robolectric tests that sign a user up, drive the app's screens and background work, and check
 * the outcome in the local store, on the server and in WorkManager. The two shared-workout tests
 * go through openSharedWorkout, which registers a second user over the server API, uploads a
 * workout, fetches its link and follows that link to the workout detail. The helper also leaves
 * the link id in a field that the share test reads afterwards. The two media tests first point
 * WorkManager at a delegate whose clock follows the main looper, and clear it in finally. Most
 * steps poll in bounded loops that idle the main looper and sleep 50 ms, because background
 * threads post their results back to the main looper.
 */
package io.sydarix.strong.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.sydarix.billing.PlayStoreStandIn;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.media.MediaUploadWorker;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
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
import unnamed.OwnerBuilder;
import unnamed.PurchaseAcknowledged;
import unnamed.SingletonComponentImpl;
import unnamed.SuspendOwner2;
import unnamed.SyncOutcome;
import unnamed.UpgradeViewModel;
import unnamed.UserRepository;

/**
 * A shared workout's link opens it, and its repeat button saves it among the user's workouts; the
 * media cleanup, run by WorkManager after its delay, removes the old files no exercise names; a store
 * purchase goes to the server, which keeps it unverified and grants nothing. The detail's share
 * button hands the server's link on to the share sheet; the video processing the sync queues gives
 * up on a video it can't read after three runs and hands on to the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWorkoutTest extends FromTheStart {

    @Test
    public void sharedWorkoutIsSavedAsTheUsersOwn() throws Exception {
        signUp("repeater");
        ExpandedWorkoutActivity detail = openSharedWorkout("coach");
        Button repeat = detail.findViewById(R.id.primary_button);
        show("Shared workout", detail);
        assertEquals("the repeat button shows", View.VISIBLE, repeat.getVisibility());
        assertEquals(detail.getString(R.string.all__repeat_workout), repeat.getText().toString());
        // The id "leg-day" comes from the sharer's upload in openSharedWorkout; checking that it
        // is absent here is what lets the later lookup prove that the repeat button did the
        // saving.
        assertNull("not the user's yet", component().workoutRepository().findWorkoutById("leg-day"));

        // the button saves it among the user's workouts and the detail closes
        repeat.performClick();
        // Waits up to 200 rounds of 50 ms, about ten seconds, for the detail to finish, idling the
        // main looper each round so that posted results get delivered.
        for (int i = 0; i < 200 && !detail.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The copy keeps the id the sharer's upload gave it, so the lookup uses the same
        // "leg-day".
        WorkoutRealm saved = component().workoutRepository().findWorkoutById("leg-day");
        assertNotNull("the workout is the user's", saved);
        assertEquals("Leg day", saved.getNonNullNameDictionary().get("custom"));
        assertTrue("the detail closes", detail.isFinishing());
        assertEquals(detail.getString(R.string.all__workout_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedWorkoutsShareButtonHandsOnItsLink() throws Exception {
        MainActivity main = signUp("passer");
        ExpandedWorkoutActivity detail = openSharedWorkout("trainer");
        View share = detail.findViewById(R.id.share_button);
        assertEquals("the share button shows", View.VISIBLE, share.getVisibility());

        // the share sheet gets the server's link to the workout
        share.performClick();
        // getNextStartedActivity removes each intent it returns, so any non-chooser activity
        // started along the way is skipped and dropped while the loop waits for the chooser.
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser = next;
            Thread.sleep(50);
        }
        assertNotNull("share opens the share sheet", chooser);
        // A chooser carries the intent it offers in EXTRA_INTENT, so the plain send intent is read
        // from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is built from the server_url resource, the links path and the id the
        // helper stored, not from the links.example address the incoming intent used.
        assertEquals(main.getString(R.string.server_url) + "api/links/" + linkId, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The link id openSharedWorkout made. */
    private String linkId;

    /** Another user (sharer) shares a workout; its link goes through the receiver and the main screen to its detail, shown with its buttons. */
    private ExpandedWorkoutActivity openSharedWorkout(String sharerName) throws Exception {
        // Username and email are both built from sharerName, so each test passes its own name to
        // keep the two sharers apart.
        JsonObject sharer = call("POST", "/auth/register", null,
                "{\"user\":{\"username\":\"" + sharerName + "\",\"email\":\"" + sharerName + "@example.org\"},\"password\":\"Press-Row-2026\"}");
        String token = sharer.get("accessToken").getAsString(), sharerId = sharer.get("userId").getAsString();
        // The PUT uploads one log of type WORKOUT with id "leg-day", one hour between start and
        // end, and no set groups.
        call("PUT", "/api/users/" + sharerId, token, "{\"email\":\"" + sharerName + "@example.org\",\"_embedded\":{\"log\":[{\"id\":\"leg-day\","
                + "\"name\":{\"custom\":\"Leg day\"},\"logType\":\"WORKOUT\",\"startDate\":\"2026-01-02T10:00:00.000Z\",\"endDate\":\"2026-01-02T11:00:00.000Z\","
                + "\"lastChanged\":\"2026-01-02T11:00:00.123Z\",\"_embedded\":{\"cellSetGroup\":[]}}]}}");
        // The link id is kept in the field because the share test compares the shared text against
        // it.
        linkId = call("GET", "/api/users/" + sharerId + "/logs/leg-day/link", token, null).get("id").getAsString();

        // The view intent goes to the receiver first; the main screen and the detail are then
        // built in the same order that the link moves through them.
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/" + linkId))).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        ExpandedWorkoutActivity detail = Robolectric.buildActivity(ExpandedWorkoutActivity.class, started(ExpandedWorkoutActivity.class)).setup().get();
        Button repeat = detail.findViewById(R.id.primary_button);
        // The repeat button only turns visible once the shared workout has loaded, so its
        // visibility is the signal the detail is ready; the loop gives up after 200 rounds.
        for (int i = 0; i < 200 && repeat.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return detail;
    }

    @Test
    public void aStorePurchaseGoesToTheServerAndGrantsNothing() throws Exception {
        MainActivity main = signUp("buyer");
        shadowOf(main).clickMenuItem(R.id.action_store);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, started(UpgradeActivity.class)).setup().get();
        upgrade.findViewById(R.id.linearLayout5).performClick();
        Button subscribe = null;
        // The subscribe button is looked up again on each round and must also be enabled; the loop
        // stops after 100 rounds.
        for (int i = 0; i < 100 && (subscribe == null || !subscribe.isEnabled()); i++) {
            ShadowLooper.idleMainLooper();
            subscribe = upgrade.findViewById(R.id.maximum_text_length);
            Thread.sleep(50);
        }
        // a store that takes the payment (test code): the purchase is then among the user's
        UpgradeViewModel model = new ViewModelProvider(upgrade).get(UpgradeViewModel.class);
        UserRepository users = (UserRepository) component().userRepositoryProvider.get();
        String userId = users.currentUser().id;
        // The model is passed as the purchases listener, and the user's id becomes the purchase's
        // account id; the wrapped client is bound to the model and then replaces the model's
        // billing client.
        SuspendOwner2 paidStore = new OwnerBuilder.StoreClient(new PaidStore(upgrade, model, userId));
        paidStore.bind(model);
        model.setBillingClient(paidStore);
        ShadowLooper.idleMainLooper();
        subscribe.performClick();
        // Waits until the entitlement state reports PurchaseAcknowledged, which happens after the
        // model has handled the purchase.
        for (int i = 0; i < 200 && !(model.getEntitlementState().getValue() instanceof PurchaseAcknowledged); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(model.getEntitlementState().getValue() instanceof PurchaseAcknowledged);

        // the server holds the receipt, unverified; nothing made the user pro
        String token = call("POST", "/auth/login", null, "{\"usernameOrEmail\":\"buyer\",\"password\":\"Squat-Bench-Dead-2026\"}").get("accessToken").getAsString();
        JsonArray purchases = call("GET", "/api/users/" + userId + "?limit=1", token, null).getAsJsonArray("purchases");
        assertEquals(purchases.toString(), 1, purchases.size());
        // The server's purchaseId is the purchase token that PaidStore puts into its purchase.
        assertEquals("paid-1", purchases.get(0).getAsJsonObject().get("purchaseId").getAsString());
        assertEquals("UNVERIFIED", purchases.get(0).getAsJsonObject().get("paymentState").getAsString());
        // The local user is still not pro after the purchase.
        assertFalse(users.currentUser().isPro());
    }

    /** A store that takes the payment: the flow answers one unacknowledged purchase, which the store then lists. */
    static final class PaidStore extends PlayStoreStandIn {
        /**
         * Written into every purchase the store creates, so each one names the signed-up user.
         */
        final String accountId;
        /**
         * Grows by one on each billing flow, and every entry uses the same token.
         */
        final List<Purchase> bought = new ArrayList<>();

        PaidStore(Context context, PurchasesUpdatedListener listener, String accountId) {
            super(context, listener);
            this.accountId = accountId;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            try {
                // Builds the purchase from JSON with an empty signature, in a purchased state, not
                // acknowledged, and stamped with the current time.
                bought.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"pro_forever\",\"purchaseToken\":\"paid-1\",\"purchaseState\":1,"
                        + "\"acknowledged\":false,\"purchaseTime\":" + System.currentTimeMillis() + ",\"obfuscatedAccountId\":\"" + accountId + "\"}", ""));
            } catch (JSONException e) {
                // launchBillingFlow cannot throw a checked exception, so the JSON failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // The listener gets the whole list synchronously, before the flow returns OK.
            listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, ""), bought);
            return result(BillingClient.BillingResponseCode.OK, "");
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
            // Answers with a copy, so whoever receives the list cannot change bought.
            answer.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK, ""), new ArrayList<>(bought));
        }
    }

    @Test
    public void mediaCleanupRemovesTheFilesNoExerciseNames() throws Exception {
        Application app = workManagerOnTheLooper();
        try {
            signUp("tidier");
            // the battery is not low
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
            File media = new File(app.getFilesDir(), "media"), downloads = new File(app.getCacheDir(), "media-downloads");
            media.mkdirs();
            downloads.mkdirs();
            // Each file holds three bytes; only the paths and modification times matter to the
            // cleanup.
            File photo = write(new File(media, "curl.jpg")), stray = write(new File(media, "left.jpg")), download = write(new File(downloads, "old.mp4"));
            // files younger than the cleanup's maximum age stay: the others were written before it
            File fresh = write(new File(media, "new.jpg"));
            // Sets these three files to 16 minutes ago, past the cleanup's maximum age, while
            // fresh keeps the current time and must survive.
            for (File old : new File[]{photo, stray, download}) old.setLastModified(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16));
            // an exercise names the photo
            ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{new Exercise(UUID.randomUUID().toString(),
                    Collections.singletonMap("custom", "Photo Curl"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(),
                    Collections.emptyList(), Collections.singletonList(new MediaItem2(UUID.randomUUID().toString(), photo.getAbsolutePath(), "image/jpeg", false)),
                    null, null, null, new Date())});

            // the sync's post-sync hooks enqueue the media works; the cleanup runs a quarter of an hour later
            SingletonComponentImpl component = component();
            // The sync must complete, because its post-sync hooks are what enqueue the cleanup.
            assertTrue(onWorker((scope, c) -> component.prWorkScheduler().syncIfNeeded(false, c)) instanceof SyncOutcome.Complete);
            // Still ENQUEUED here: the looper clock has not yet moved past the cleanup's delay.
            assertEquals(WorkInfo.State.ENQUEUED, work(app, "media_cleanup").getState());
            // Idling 16 minutes moves SystemClock, and with it the WorkManager clock installed by
            // the helper, past the quarter-hour delay.
            ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES);
            for (int i = 0; i < 200 && !work(app, "media_cleanup").getState().isFinished(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(WorkInfo.State.SUCCEEDED, work(app, "media_cleanup").getState());
            assertFalse("the stray file is removed", stray.exists());
            assertFalse("the stray download is removed", download.exists());
            assertTrue("the exercise's photo stays", photo.exists());
            assertTrue("a file picked since stays", fresh.exists());
        } finally {
            // Clearing the delegate keeps this test's WorkManager, and its looper clock, out of
            // later tests.
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void videoProcessingRunsAfterTheSyncAndHandsOnToTheUpload() throws Exception {
        Application app = workManagerOnTheLooper();
        try {
            signUp("filmer");
            File media = new File(app.getFilesDir(), "media");
            media.mkdirs();
            // an exercise's video that the transcoder can't read (no codecs here)
            File clip = write(new File(media, "squat.mp4"));
            ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{new Exercise("video-squat",
                    Collections.singletonMap("custom", "Video Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(),
                    Collections.emptyList(), Collections.singletonList(new MediaItem2(UUID.randomUUID().toString(), clip.getAbsolutePath(), "video/mp4", false)),
                    null, null, null, new Date())});

            // the sync's post-sync hooks enqueue the video processing; WorkManager runs it, and again after each backoff
            SingletonComponentImpl component = component();
            assertTrue(onWorker((scope, c) -> component.prWorkScheduler().syncIfNeeded(false, c)) instanceof SyncOutcome.Complete);
            // Each round first waits, up to 400 polls, while the attempt count still equals the
            // round number or the work is running. It then moves the clock 31 << run seconds, that
            // is 31, 62 and then 124 s, to get past each growing backoff.
            for (int run = 0; run < 3 && !work(app, "video_processing").getState().isFinished(); run++) {
                for (int j = 0; j < 400 && (work(app, "video_processing").getRunAttemptCount() == run || work(app, "video_processing").getState() == WorkInfo.State.RUNNING)
                        && !work(app, "video_processing").getState().isFinished(); j++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                ShadowLooper.idleMainLooper(31L << run, TimeUnit.SECONDS);
            }
            // the third failing run gives the video up (the upload leaves it), and every run hands on to the upload
            assertEquals(WorkInfo.State.SUCCEEDED, work(app, "video_processing").getState());
            // Three attempts: two retries followed by the third run, which gives up and reports
            // success.
            assertEquals(3, work(app, "video_processing").getRunAttemptCount());
            // Reads the exercise back from the local store by its id and takes its only media
            // item.
            Media video = ((ExerciseRealm) component.localStore().query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", "video-squat").results().get(0)).getMedia().get(0);
            // The stored attempt count matches WorkManager's three runs.
            assertEquals(3, video.getProcessingAttempts());
            assertTrue(video.getUploadFailed());
            List<WorkInfo> uploads = WorkManager.getInstance(app).getWorkInfosForUniqueWork("media_upload").get();
            assertFalse("the upload is queued", uploads.isEmpty());
            // The queued upload work is tagged with the MediaUploadWorker class name.
            assertTrue(uploads.get(0).getTags().contains(MediaUploadWorker.class.getName()));
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    /**
     * WorkManager is process-wide: it must run this test's application (its worker factory, its store);
     * its clock is the looper's, which a test moves on past a work's delay.
     */
    private static Application workManagerOnTheLooper() {
        Application app = RuntimeEnvironment.getApplication();
        // Wall time minus uptime, so that start plus uptime equals the wall time right now and
        // then advances only as SystemClock does when the looper is idled for a duration.
        long start = System.currentTimeMillis() - SystemClock.uptimeMillis();
        // Keeps the application's own WorkManager configuration, including its worker factory, and
        // replaces only the clock; the cast relies on the application implementing
        // Configuration.Provider.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
                .setClock(() -> start + SystemClock.uptimeMillis()).build()));
        return app;
    }

    private static WorkInfo work(Application app, String name) throws Exception {
        // Returns the first WorkInfo of the unique work; if nothing is enqueued under that name,
        // get(0) throws.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0);
    }

    private static File write(File file) throws Exception {
        // Writes three bytes, replacing anything already in the file.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }
}
