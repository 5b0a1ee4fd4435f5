package io.sydarix.wear_sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.core.wear.PhoneSignInListenerService;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.main.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.sydarix.data.workouts.WorkoutRealm;

import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;

import unnamed.AppHelpers2;
import unnamed.CellSet;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseGroup;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogWorkoutFragment;
import unnamed.SetGroupType;
import unnamed.SingletonComponentImpl;
import unnamed.SkeletonExercise;
import unnamed.Visibility;
import unnamed.WearSyncController;
import unnamed.WearSyncJson;
import unnamed.WearWorkoutState;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSnapshot;

/**
 * The Wear OS data layer: new rest timer presets are put for the watch under /settings/timers,
 * the watch's sign-in message opens the intro, a log-in the watch asked for is handed to the watch, and the watch's in-progress workout items reach the phone as data events
 * and become its stored workout in progress, and the phone's finish or cancel of such a workout is put for the watch as FINISHED or DISCARDED. Play services is no device here: Wearable.getDataClient is shadowed by a
 * data client that records its puts (named in src/test/resources/robolectric.properties: a shadow of a class outside android.* gives its tests a sandbox of their own, and the app's native library loads in one sandbox only).
 */
@RunWith(HolderRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = HolderRunner.HOLDER)
public class WearSyncTest extends FromTheStart {
    static final List<PutDataRequest> puts = new ArrayList<>();
    /** The data listeners, by the context that registered them (each test's start has its own). */
    static final java.util.Map<DataClient.OnDataChangedListener, Context> listeners = new java.util.concurrent.ConcurrentHashMap<>();
    /** The watch's data items, by path. */
    static final java.util.Map<String, DataItem> watchItems = new java.util.concurrent.ConcurrentHashMap<>();

    @Test
    public void timerPresetsGoToTheWatchAndItsSignInOpensTheIntro() throws Exception {
        signUp("wearuser");
        Context app = RuntimeEnvironment.getApplication();

        // The person saves new rest timer presets (as the rest timer does): the watch gets them.
        AppHelpers2.getAppPreferences(app).edit().putString("key_last_custom_timer_durations", "30,90,150,210").apply();
        PutDataRequest put = null;
        for (int i = 0; i < 100 && put == null; i++) {
            synchronized (puts) {
                for (PutDataRequest p : puts) {
                    if ("30,90,150,210".equals(new String(p.getData(), StandardCharsets.UTF_8))) put = p;
                }
            }
            Thread.sleep(50);
        }
        assertTrue("timer presets put for the watch", put != null);
        assertEquals("/settings/timers", put.getUri().getPath());
        assertTrue(put.isUrgent());

        // The watch asks the phone to sign in: the intro opens, marked as from the watch.
        PhoneSignInListenerService signIn = Robolectric.buildService(PhoneSignInListenerService.class).create().get();
        signIn.onMessageReceived(new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return "/start_phone_sign_in"; }
            public byte[] getData() { return new byte[0]; }
            public String getSourceNodeId() { return "watch"; }
        });
        Intent intro = started(ActivityIntro.class);
        assertTrue(intro != null && intro.getBooleanExtra("wear", false));
    }

    @Test
    public void aSignInTheWatchAskedForIsHandedToTheWatch() throws Exception {
        call("POST", "/auth/register", null, "{\"user\":{\"username\":\"wrist\",\"email\":\"wrist@example.org\"},\"password\":\"Squat-Bench-Dead-2026\"}");
        // The watch asked for the sign-in a minute ago: its request waits on the data layer.
        watchItems.put("/auth_request", new WatchItem("/auth_request", gzip("{\"timestamp\":" + (System.currentTimeMillis() - 60_000) + "}")));
        try {
            // The person opens the app: with no user the intro opens, adopts the request, and they log in.
            ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            Intent toIntro = started(ActivityIntro.class);
            launched.close();
            ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
            assertTrue("the watch's request is adopted", waitFor(() -> intro.getViewModel().getSession() != null));
            intro.findViewById(R.id.sign_up_button).performClick();
            ShadowLooper.idleMainLooper();
            ((TextView) intro.findViewById(R.id.username_or_password_input)).setText("wrist@example.org");
            ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText("Squat-Bench-Dead-2026");
            intro.findViewById(R.id.log_in_button).performClick();

            // The success page shows and hands the sign-in to the watch; then the main screen opens.
            Intent toMain = started(MainActivity.class);
            assertNotNull("the log in goes on to the main screen", toMain);
            assertEquals(R.id.fragment_wear_login_success, intro.getNavController().getCurrentDestination().getId());
            show("Wear sign-in", intro);
            PutDataRequest put = null;
            synchronized (puts) {
                for (PutDataRequest p : puts) if ("/auth_response".equals(p.getUri().getPath())) put = p;
            }
            assertNotNull("the sign-in is put for the watch", put);
            String signIn;
            try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(put.getData()))) {
                signIn = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            unnamed.SessionHandle session = component().sessionHandle();
            assertTrue(signIn, signIn.contains("\"userId\":\"" + session.getTag() + "\"") && signIn.contains("\"accessToken\":\"" + session.getKey() + "\"")
                    && signIn.contains("\"refreshToken\":\"" + session.getName() + "\""));
        } finally {
            watchItems.clear();
        }
    }

    @Test
    public void theWatchsInProgressWorkoutReachesThePhone() throws Exception {
        signUp("wearevent");
        // The start follows the watch's in-progress workouts: it listens on the data layer.
        WearSyncController controller = ((SingletonComponentImpl)
                ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent()).wearSyncControllerProvider.get();
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && !listeners.containsValue(app); i++) Thread.sleep(50);
        assertTrue("the start listens for the watch's data", listeners.containsValue(app));

        // The watch starts a workout: its item changes under /workout/in-progress/.
        byte[] payload = "w1".getBytes(StandardCharsets.UTF_8);
        watchSends(new WatchEvent(DataEvent.TYPE_CHANGED, "/workout/in-progress/w1", payload));
        assertTrue(java.util.Arrays.equals(payload, controller.getInProgress().getValue().get("/workout/in-progress/w1")));

        // The watch finishes it: the item is deleted and the phone drops it.
        watchSends(new WatchEvent(DataEvent.TYPE_DELETED, "/workout/in-progress/w1", null));
        assertTrue(controller.getInProgress().getValue().isEmpty());
    }

    /** The data layer hands the watch's events to every listener on it. */
    static void watchSends(DataEvent event) throws Exception {
        for (DataClient.OnDataChangedListener listener : listeners.keySet()) listener.onDataChanged(allocated(Events.class).of(event));
    }

    /** An instance made without its constructor (the buffers' constructors read the served DataHolder, which fails verification on this JVM). */
    static <T> T allocated(Class<T> cls) throws Exception {
        java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return cls.cast(((sun.misc.Unsafe) f.get(null)).allocateInstance(cls));
    }

    @Test
    public void theWatchsWorkoutSnapshotBecomesThePhonesWorkoutInProgress() throws Exception {
        signUp("wearsnapshot");
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && !listeners.containsValue(app); i++) Thread.sleep(50);
        WorkoutRepository workouts = ((SingletonComponentImpl) ((StrongApplication) app).getSingletonComponent()).workoutRepository();

        // The watch starts a workout: its snapshot is put under /workout/in-progress/<id> and the phone hears of the change.
        String id = java.util.UUID.randomUUID().toString();
        long started = System.currentTimeMillis() - 60_000;
        try {
            watchPuts(id, "Watch workout", started);
            assertTrue("stored as the workout in progress", waitFor(() -> {
                WorkoutRealm stored = workouts.findWorkoutById(id);
                return stored != null && stored.isInProgress() && stored.getNonNullNameDictionary().containsValue("Watch workout");
            }));

            // The watch renames it later: the stored workout follows.
            watchPuts(id, "Watch legs", started + 30_000);
            assertTrue("updated from the newer snapshot", waitFor(() -> workouts.findWorkoutById(id).getNonNullNameDictionary().containsValue("Watch legs")));
        } finally {
            watchItems.clear();
        }
    }

    @Test
    public void theListenerServiceSyncsTheWatchsWorkoutInProgress() throws Exception {
        signUp("wearservice");
        WorkoutRepository workouts = ((SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent()).workoutRepository();
        String id = java.util.UUID.randomUUID().toString();
        try {
            watchItems.put("/workout/in-progress/" + id, new WatchItem("/workout/in-progress/" + id, snapshot(id, "Service workout", System.currentTimeMillis())));
            // Play services hands the service the changed item's row (its "path" column) in a DataHolder.
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("path", "wear://watch/workout/in-progress/" + id);
            WorkoutInProgressListenerService service = Robolectric.buildService(WorkoutInProgressListenerService.class).create().get();
            service.onDataChanged(new unnamed.DataEventList(com.google.android.gms.common.data.DataHolder.builder(new String[] {"path"}).withRow(row).build(0)));
            assertTrue("stored as the workout in progress", waitFor(() -> {
                WorkoutRealm stored = workouts.findWorkoutById(id);
                return stored != null && stored.isInProgress() && stored.getNonNullNameDictionary().containsValue("Service workout");
            }));
        } finally {
            watchItems.clear();
        }
    }

    @Test
    public void thePhoneTellsTheWatchItFinishedOrDiscardedTheWatchsWorkout() throws Exception {
        MainActivity main = signUp("wearstate");
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && !listeners.containsValue(app); i++) Thread.sleep(50);
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) app).getSingletonComponent();
        WorkoutRepository workouts = component.workoutRepository();
        String press = java.util.UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(press,
                java.util.Collections.singletonMap("custom", "Watch Press"), java.util.Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        try {
            // The watch's workout with a checked set comes to the phone, whose sheet finishes it: the watch is told FINISHED.
            String finished = java.util.UUID.randomUUID().toString();
            watchPuts(finished, snapshot(finished, "Watch push", System.currentTimeMillis() - 60_000, press));
            LogWorkoutFragment sheet = sheetFor(main, finished);
            sheet.requireView().findViewById(R.id.action_bar__finish).performClick();
            ShadowLooper.idleMainLooper();
            ((androidx.fragment.app.DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("finishWorkoutDialogTag")).requireDialog().findViewById(android.R.id.button1).performClick();
            assertNotNull("the finish screen opens", started(FinishWorkoutActivity.class));
            assertNotNull("stored finished", workouts.findWorkoutById(finished).getEndDate());
            assertEquals(WearWorkoutState.FINISHED, putFor(finished).state);

            // The next one the sheet cancels: the watch is told DISCARDED.
            String discarded = java.util.UUID.randomUUID().toString();
            watchPuts(discarded, snapshot(discarded, "Watch pull", System.currentTimeMillis() - 30_000, press));
            sheet = sheetFor(main, discarded);
            sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.view_holder_cancel_material_button).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("stored discarded", workouts.findWorkoutById(discarded).isHidden());
            assertEquals(WearWorkoutState.DISCARDED, putFor(discarded).state);
        } finally {
            watchItems.clear();
        }
    }

    /** The main screen's log-workout sheet once it shows the workout in progress. */
    static LogWorkoutFragment sheetFor(MainActivity main, String id) throws Exception {
        assertTrue("the sheet shows the watch's workout", waitFor(() -> main.getLogWorkoutSheet() != null && main.getLogWorkoutSheet().getView() != null
                && id.equals(main.getLogWorkoutSheet().getWorkoutId())));
        ShadowLooper.idleMainLooper();
        return main.getLogWorkoutSheet();
    }

    /** What the phone put for the watch at /workout/in-progress/<id>. */
    static WorkoutSnapshot putFor(String id) throws Exception {
        PutDataRequest[] put = new PutDataRequest[1];
        waitFor(() -> {
            synchronized (puts) {
                for (PutDataRequest p : puts) if (("/workout/in-progress/" + id).equals(p.getUri().getPath())) put[0] = p;
            }
            return put[0] != null;
        });
        assertNotNull("a put at /workout/in-progress/" + id, put[0]);
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(put[0].getData()))) {
            return WearSyncJson.json.decodeFromString(WorkoutSnapshot.serializer(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The watch's snapshot of its workout in progress, as the phone's WearSyncManager reads it (gzip of the JSON). */
    static void watchPuts(String id, String name, long changed) throws Exception {
        watchPuts(id, snapshot(id, name, changed));
    }

    static void watchPuts(String id, byte[] bytes) throws Exception {
        String path = "/workout/in-progress/" + id;
        watchItems.put(path, new WatchItem(path, bytes));
        watchSends(new WatchEvent(DataEvent.TYPE_CHANGED, path, bytes));
    }

    static byte[] snapshot(String id, String name, long changed) throws Exception {
        return snapshot(id, name, changed, java.util.Collections.emptyList());
    }

    /** With a set group of the exercise holding one checked set of 60 x 8. */
    static byte[] snapshot(String id, String name, long changed, String exerciseId) throws Exception {
        return snapshot(id, name, changed, java.util.Collections.singletonList(new ExerciseGroup(java.util.UUID.randomUUID().toString(), new SkeletonExercise(exerciseId),
                java.util.Collections.singletonList(new CellSet(java.util.UUID.randomUUID().toString(), null, 60.0, 8, null, null, null, null)), null, false, java.util.Collections.emptyList())));
    }

    static byte[] snapshot(String id, String name, long changed, List<ExerciseGroup> groups) throws Exception {
        Workout workout = new Workout(id, java.util.Collections.singletonMap("custom", name), SetGroupType.WORKOUT, Visibility.PRIVATE,
                new java.util.Date(changed), null, "UTC", false, false, false, false, true, null, null, new java.util.Date(changed),
                groups, java.util.Collections.emptyList(), null, null);
        WorkoutSnapshot snapshot = new WorkoutSnapshot(1, "wearsnapshot", "watch", WearWorkoutState.IN_PROGRESS, id, changed, changed, workout, null);
        return gzip(WearSyncJson.json.encodeToString(WorkoutSnapshot.serializer(), snapshot));
    }

    /** The watch's data items are gzip of their JSON. */
    static byte[] gzip(String json) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    static boolean waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (check.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The watch's data events, without a DataHolder. */
    static class Events extends DataEventBuffer {
        List<DataEvent> events;

        Events() { super(null); }

        Events of(DataEvent... given) { events = java.util.Arrays.asList(given); return this; }

        @Override public java.util.Iterator<DataEvent> iterator() { return events.iterator(); }
        @Override public int getCount() { return events.size(); }
        @Override public void release() { }
    }

    /** The watch's items on the data layer under a path. */
    static class Items extends DataItemBuffer {
        List<DataItem> items;

        Items() { super(null); }

        Items under(String prefix) {
            items = new ArrayList<>();
            for (DataItem item : watchItems.values()) if (item.getUri().getPath().startsWith(prefix)) items.add(item);
            return this;
        }

        @Override public java.util.Iterator<DataItem> iterator() { return items.iterator(); }
        @Override public int getCount() { return items.size(); }
        @Override public void release() { }
    }

    /** One changed or deleted data item of the watch. */
    static class WatchEvent implements DataEvent {
        final int type;
        final DataItem item;

        WatchEvent(int type, String path, byte[] data) { this.type = type; this.item = new WatchItem(path, data); }

        public int getType() { return type; }
        public DataItem getDataItem() { return item; }
        public DataEvent freeze() { return this; }
        public boolean isDataValid() { return true; }
    }

    static class WatchItem implements DataItem {
        final String path;
        byte[] data;

        WatchItem(String path, byte[] data) { this.path = path; this.data = data; }

        public Uri getUri() { return new Uri.Builder().scheme("wear").authority("watch").path(path).build(); }
        public byte[] getData() { return data; }
        public DataItem setData(byte[] data) { this.data = data; return this; }
        public java.util.Map<String, DataItemAsset> getAssets() { return java.util.Collections.emptyMap(); }
        public DataItem freeze() { return this; }
        public boolean isDataValid() { return true; }
    }

    @Implements(Wearable.class)
    public static class ShadowWearable {
        @Implementation
        protected static DataClient getDataClient(Context context) {
            return new RecordingDataClient(context);
        }
    }

    /** Records the puts and the data listeners; the data layer holds the watch's items. */
    static class RecordingDataClient extends DataClient {
        final Context context;

        RecordingDataClient(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
            this.context = context;
        }

        @Override public Task<DataItem> putDataItem(PutDataRequest request) {
            synchronized (puts) { puts.add(request); }
            return Tasks.forResult(null);
        }

        private static <T> Task<T> noWatch() { return Tasks.forException(new IllegalStateException("no watch")); }
        @Override public Task<Void> addListener(OnDataChangedListener l) { return noWatch(); }
        @Override public Task<Void> addListener(OnDataChangedListener l, Uri uri, int filter) { listeners.put(l, context); return Tasks.forResult(null); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { return noWatch(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { return noWatch(); }
        @Override public Task<DataItem> getDataItem(Uri uri) { return noWatch(); }
        @Override public Task<DataItemBuffer> getDataItems() { return getDataItems(Uri.parse("wear:/"), FILTER_PREFIX); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { return getDataItems(uri, FILTER_PREFIX); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) {
            try { return Tasks.forResult(allocated(Items.class).under(uri.getPath())); } catch (Exception e) { return Tasks.forException(e); }
        }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { return noWatch(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { return noWatch(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener l) { listeners.remove(l); return Tasks.forResult(true); }
    }
}
