package io.sydarix.wear_sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.core.wear.PhoneSignInListenerService;
import io.sydarix.strong.ui.intro.ActivityIntro;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.AppHelpers2;

/**
 * The Wear OS data layer: new rest timer presets are put for the watch under /settings/timers, and
 * the watch's sign-in message opens the intro. Play services is no device here: Wearable.getDataClient is shadowed by a
 * data client that records its puts (named in src/test/resources/robolectric.properties: a shadow of a class outside android.* gives its tests a sandbox of their own, and the app's native library loads in one sandbox only).
 */
@RunWith(RobolectricTestRunner.class)
public class WearSyncTest extends FromTheStart {
    static final List<PutDataRequest> puts = new ArrayList<>();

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

    @Implements(Wearable.class)
    public static class ShadowWearable {
        @Implementation
        protected static DataClient getDataClient(Context context) {
            return new RecordingDataClient(context);
        }
    }

    /** Records the puts; the reads and listeners the app's sync asks for find no watch. */
    static class RecordingDataClient extends DataClient {
        RecordingDataClient(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override public Task<DataItem> putDataItem(PutDataRequest request) {
            synchronized (puts) { puts.add(request); }
            return Tasks.forResult(null);
        }

        private static <T> Task<T> noWatch() { return Tasks.forException(new IllegalStateException("no watch")); }
        @Override public Task<Void> addListener(OnDataChangedListener l) { return noWatch(); }
        @Override public Task<Void> addListener(OnDataChangedListener l, Uri uri, int filter) { return noWatch(); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { return noWatch(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { return noWatch(); }
        @Override public Task<DataItem> getDataItem(Uri uri) { return noWatch(); }
        @Override public Task<DataItemBuffer> getDataItems() { return noWatch(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { return noWatch(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { return noWatch(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { return noWatch(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { return noWatch(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener l) { return Tasks.forResult(true); }
    }
}
