package io.sydarix.strong.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.health.connect.HealthConnectException;
import android.health.connect.HealthConnectManager;
import android.health.connect.InsertRecordsResponse;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.ExerciseSessionType;
import android.health.connect.datatypes.Record;
import android.health.connect.datatypes.WeightRecord;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker;
import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.NewVersionInfoDialog;
import unnamed.OrientationHelper;
import unnamed.LocalStore;
import unnamed.MeasurementType;
import unnamed.SingletonComponentImpl;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutTimerStore;

/**
 * The program's outside links: a shared link opens what the sharer shared (an unknown link says it
 * could not be found, an old link shows its dialog); the new-version dialog shows once after an
 * update; the onboarding tooltips end for an experienced user; a purchase asks for a store review;
 * the main screen schedules the periodic Health Connect sync, and a finished workout and a body
 * weight become Health Connect records when the in-app Health Connect settings run a sync.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrationsTest extends FromTheStart {

    // Its database outlives the test: a queued Health Connect sync ends before the next test keeps it.
    @After
    public void finishHealthConnectSync() throws Exception {
        awaitHealthConnectSync(RuntimeEnvironment.getApplication(), 0);
    }

    @Test
    public void sharedLinkOpensTheTemplateAndAnOldLinkShowsItsDialog() throws Exception {
        MainActivity main = signUp("receiver");

        // another user shares a template: the server holds it under a link
        JsonObject sharer = call("POST", "/auth/register", null,
                "{\"user\":{\"username\":\"sharer\",\"email\":\"sharer@example.org\"},\"password\":\"Press-Row-2026\"}");
        String token = sharer.get("accessToken").getAsString(), sharerId = sharer.get("userId").getAsString();
        call("PUT", "/api/users/" + sharerId, token, "{\"email\":\"sharer@example.org\",\"_embedded\":{\"template\":"
                + "[{\"id\":\"push-day\",\"name\":{\"custom\":\"Push day\"},\"logType\":\"TEMPLATE\"}]}}");
        String linkId = call("GET", "/api/users/" + sharerId + "/templates/push-day/link", token, null).get("id").getAsString();

        // the link is the receiver activity's (the manifest's filter), which hands it on to the main screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/" + linkId)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeepLinkReceiverActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, link).setup();
        Intent forwarded = started(MainActivity.class);
        assertNotNull("the receiver forwards the link", forwarded);
        assertEquals(link.getData(), forwarded.getData());

        // the main screen resolves it on the server and opens the shared template
        Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        Intent toTemplate = started(ExpandedTemplateActivity.class);
        assertNotNull("the link opens the shared template", toTemplate);
        assertTrue(toTemplate.getBooleanExtra("KEY_IS_SHARED_TEMPLATE", false));
        assertEquals(sharerId, toTemplate.getStringExtra("key_user"));
        assertTrue(toTemplate.getExtras().toString().contains("push-day"));

        // a link the server doesn't know: the main screen says it could not find it
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/no-such-link"))).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        String notFound = main.getString(R.string.could_not_find_workout);
        for (int i = 0; i < 200 && !notFound.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());

        // an old link shows the old-link dialog, whose button opens the help page on share links
        Intent old = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy-links.example/abc"));
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, old).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the old-link dialog shows", dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://help.app.example/article/255-share-links", help.getDataString());
    }

    @Test
    public void newVersionDialogShowsOnceAfterAnUpdate() throws Exception {
        MainActivity main = signUp("updater");
        assertNull("a fresh install shows no new-version dialog", main.getSupportFragmentManager().findFragmentByTag("newVersionInfoDialog"));

        // the stored last launched build is of an older release: the next start shows the dialog
        SingletonComponentImpl component = component();
        component.localStore().write((Function1<Object, Object>) store -> {
            for (Object user : ((LocalStore) store).query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE").<Iterable<Object>>find()) ((UserRealm) user).setLastLaunchedBuild(602150);
            return Unit.INSTANCE;
        });
        mainScreen.pause().resume();
        ShadowLooper.idleMainLooper();
        DialogFragment shown = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("newVersionInfoDialog");
        assertTrue("the new-version dialog shows", shown instanceof NewVersionInfoDialog);
        assertEquals("it tells what the release brings", main.getString(R.string.notification_info_body_workout),
                ((TextView) shown.getDialog().findViewById(android.R.id.message)).getText().toString());
        show("New version", main);
        ((AlertDialog) shown.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // the version seen is stored: the next resume shows it no more
        mainScreen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("newVersionInfoDialog"));
    }

    @Test
    public void onboardingTooltipsEndAfterMoreThanFiveWorkouts() throws Exception {
        OrientationHelper.disabled = false;
        signUp("beginner");
        // a new account with no workouts sees the tooltips
        assertFalse(OrientationHelper.disabled);
        SingletonComponentImpl component = component();
        for (int i = 1; i <= 5; i++) finishedWorkout(component, "Workout " + i);
        mainScreen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse("five workouts are not enough", OrientationHelper.disabled);
        finishedWorkout(component, "Workout 6");
        mainScreen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue("after the sixth workout the tooltips no longer show", OrientationHelper.disabled);
    }

    @Test
    public void aPurchaseThanksTheUserAndAsksForAStoreReview() throws Exception {
        MainActivity main = signUp("buyer");
        // the store item opens the upgrade screen, which hands back a completed purchase
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_store));
        Intent upgrade = started(UpgradeActivity.class);
        assertNotNull("the upgrade screen opens", upgrade);
        shadowOf(main).receiveResult(upgrade, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        // the thank-you toast, then the review prompt, which only its buttons close
        android.view.View thanks = ShadowToast.getLatestToast().getView();
        assertEquals(main.getString(R.string.purchase__success_title), ((TextView) thanks.findViewById(R.id.toast_title)).getText().toString());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the review prompt shows", prompt.isShowing());
        assertEquals(main.getString(R.string.review__message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        show("Review prompt", main);
        // rating asks the store's review flow (no store on this host: its request fails and nothing launches)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNull("no screen opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = HealthConnectHost.class)
    public void finishedWorkoutAndBodyWeightBecomeHealthConnectRecords() throws Exception {
        // Health Connect is on the device and the user granted the app writing exercise and weight
        Application app = RuntimeEnvironment.getApplication();
        HealthConnectHost.written.clear();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("healthconnect",
                ReflectionHelpers.callConstructor(HealthConnectManager.class,
                        ReflectionHelpers.ClassParameter.from(android.content.Context.class, app),
                        ReflectionHelpers.ClassParameter.from(android.health.connect.aidl.IHealthConnectService.class, null)));
        for (String permission : new String[]{"android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_WEIGHT"}) {
            app.getPackageManager().grantRuntimePermission(app.getPackageName(), permission, Process.myUserHandle());
        }
        MainActivity main = signUp("athlete");
        // the main screen's resume schedules the periodic sync
        List<WorkInfo> periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("HealthConnectSyncWorker").get();
        assertTrue("the periodic Health Connect sync is queued", periodic.size() == 1 && periodic.get(0).getPeriodicityInfo() != null);
        int runs = awaitHealthConnectSync(app, 0);

        // a finished workout, and a body weight logged on the measure tab
        SingletonComponentImpl component = component();
        Workout workout = finishedWorkout(component, "Leg day");
        io.sydarix.strong.ui.main.measurements.MeasurementsTest.openType(main, MeasurementType.WEIGHT);
        main.findViewById(R.id.fab_log_measurement).performClick();
        LogMeasurementDialogActivity log = Robolectric.buildActivity(LogMeasurementDialogActivity.class, started(LogMeasurementDialogActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        log.getTextFieldView().editText.setText("82.5");
        log.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();

        // the in-app Health Connect settings (from the settings screen) find the permissions granted and run a sync now;
        // the worker writes one session and one weight
        runs = openHealthConnectSettings(main, runs);
        List<ExerciseSessionRecord> sessions = new ArrayList<>();
        List<WeightRecord> weights = new ArrayList<>();
        for (Record record : HealthConnectHost.written) {
            if (record instanceof ExerciseSessionRecord) sessions.add((ExerciseSessionRecord) record);
            if (record instanceof WeightRecord) weights.add((WeightRecord) record);
        }
        assertEquals("the finished workout is one exercise session", 1, sessions.size());
        WorkoutRealm stored = component.workoutRepository().findWorkoutById(workout.id);
        assertEquals("Leg day", sessions.get(0).getTitle().toString());
        assertEquals(ExerciseSessionType.EXERCISE_SESSION_TYPE_STRENGTH_TRAINING, sessions.get(0).getExerciseType());
        assertEquals(instant(stored.getStartDate()), sessions.get(0).getStartTime());
        assertEquals(instant(stored.getEndDate()), sessions.get(0).getEndTime());
        assertEquals(stored.getId(), sessions.get(0).getMetadata().getClientRecordId());
        assertEquals("the body weight is one weight record, in kilograms", 1, weights.size());
        assertEquals(82.5 * 0.45359237, weights.get(0).getWeight().getInGrams() / 1000, 1e-6);

        // written rows are marked: the next run writes nothing again
        int before = HealthConnectHost.written.size();
        openHealthConnectSettings(main, runs);
        assertEquals(before, HealthConnectHost.written.size());
    }

    /** Opens the Health Connect settings from the settings screen; returns the one-time syncs run when their run ended. */
    private static int openHealthConnectSettings(MainActivity main, int runsBefore) throws Exception {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.binding.label13.performClick();
        Robolectric.buildActivity(HealthConnectSettingsActivity.class, started(HealthConnectSettingsActivity.class)).setup();
        return awaitHealthConnectSync(main.getApplication(), runsBefore + 1);
    }

    /** Stand-in for the system's Health Connect service (not on this host): keeps the records inserted. */
    @Implements(HealthConnectManager.class)
    public static class HealthConnectHost {
        static final List<Record> written = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected void insertRecords(List<Record> records, Executor executor, OutcomeReceiver<InsertRecordsResponse, HealthConnectException> callback) {
            written.addAll(records);
            executor.execute(() -> callback.onResult(new InsertRecordsResponse(records)));
        }
    }

    /**
     * Waits until at least the given number of one-time Health Connect syncs were queued and all have ended, and the
     * periodic one (if queued) waits for its next period; returns the number of one-time syncs.
     */
    private static int awaitHealthConnectSync(Application app, int runs) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            int oneTime = 0;
            boolean idle = true;
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(HealthConnectSyncWorker.class.getName()).get()) {
                if (info.getPeriodicityInfo() == null) oneTime++;
                idle &= info.getPeriodicityInfo() == null ? info.getState().isFinished()
                        : info.getState() == WorkInfo.State.ENQUEUED && info.getNextScheduleTimeMillis() > System.currentTimeMillis() + 60_000;
            }
            if (idle && oneTime >= runs) return oneTime;
            Thread.sleep(50);
        }
        throw new AssertionError("the Health Connect sync did not finish: " + WorkManager.getInstance(app).getWorkInfosByTag(HealthConnectSyncWorker.class.getName()).get());
    }

    private static Workout finishedWorkout(SingletonComponentImpl component, String name) {
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        Workout workout = workouts.createWorkout(name);
        logStore.updateWorkoutState(workout.id, false);
        return workout;
    }

    private static java.time.Instant instant(RealmInstant at) {
        return java.time.Instant.ofEpochSecond(at.getEpochSeconds(), at.getNanosecondsOfSecond());
    }

    /** A call to the backend stand-in as another user's device makes it. */
}
