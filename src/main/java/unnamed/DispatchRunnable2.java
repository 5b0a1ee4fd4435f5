/*
 * Runs one deferred action, chosen by kind, on a fixed target with one argument, as a Runnable
 * that any executor or handler can run. The actions are: applying a player state update once its
 * pending acknowledgements are settled, replacing a list's items with a diff and a scroll reset,
 * and forwarding video frame processor errors and size changes. Others resume a coroutine, reply
 * with a stored health-data permission token over a binder, finish a job, adjust layout offsets
 * and padding, and report playback metrics. The rest work out a network type from the connectivity
 * service and forward simple callbacks. Each case casts target and argument to the types it
 * expects, so a mismatched kind throws ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.common.C;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * target and argument are fixed at construction. kind picks the case in run, and any value not
 * matched by cases 0 to 28 falls to the final bitmap case.
 */
public final class DispatchRunnable2 implements Runnable {
    public final Object argument;
    public final byte kind;
    public final Object target;

    public DispatchRunnable2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 uses these defaults: no window index, report the discontinuity unless something
        // rules it out, and an unset position.
        int windowIndex = -1;
        boolean reportDiscontinuity = true;
        byte kind = this.kind;
        long discontinuityPositionUs = C.TIME_UNSET;
        switch (kind) {
            case 0:
                PlayerController controller = (PlayerController) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                // Each update acknowledges some pending operations, and its state is applied only
                // when the count reaches zero. For example, 3 pending minus 2 acks leaves 1, so
                // nothing is applied; a later update with 1 ack brings it to 0 and applies.
                controller.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    // If several updates flag a discontinuity before the count reaches zero, the
                    // last reason is kept.
                    controller.pendingDiscontinuityReason = update.discontinuityReason;
                    controller.pendingDiscontinuity = true;
                }
                if (controller.pendingOperationAcks == 0) {
                    MediaTimeline timeline = ((PlaybackSnapshot) update.playbackSnapshot).timeline;
                    // Moving from a non-empty timeline to an empty one drops the masked window
                    // index and position.
                    if (!controller.playbackSnapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        controller.maskingWindowIndex = -1;
                        controller.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The new playlist timeline must have exactly one child per source holder,
                        // and each holder takes its child timeline by index.
                        androidx.media3.common.util.Assertions.checkState(asList.size() == controller.sourceHolderSnapshots.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((SourceHolderSnapshot) controller.sourceHolderSnapshots.get(i3)).timeline = (MediaTimeline) asList.get(i3);
                        }
                    }
                    if (controller.pendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackSnapshot) update.playbackSnapshot).timeline.isEmpty() && controller.playbackSnapshot.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackSnapshot) update.playbackSnapshot).periodKey.sameAs(controller.playbackSnapshot.periodKey);
                        boolean samePosition = ((PlaybackSnapshot) update.playbackSnapshot).discontinuityStartPositionUs == controller.playbackSnapshot.positionUs;
                        // The discontinuity is not reported when both timelines are empty, or when
                        // the period is unchanged and the start position equals the current
                        // position.
                        if (bothEmpty || (samePeriod && samePosition)) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            windowIndex = controller.currentWindowIndex();
                            // For an ad or an empty timeline the start position is used as it is.
                            // Otherwise it is moved into window time by the period's offset, e.g.
                            // a start of 2,000,000 us in a period 500,000 us into its window gives
                            // 2,500,000 us.
                            if (timeline.isEmpty() || ((PlaybackSnapshot) update.playbackSnapshot).periodKey.isAd()) {
                                discontinuityPositionUs = ((PlaybackSnapshot) update.playbackSnapshot).discontinuityStartPositionUs;
                            } else {
                                PlaybackSnapshot snapshot = (PlaybackSnapshot) update.playbackSnapshot;
                                long startPositionUs = snapshot.discontinuityStartPositionUs;
                                timeline.getPeriodByUid(snapshot.periodKey.periodUid, controller.period);
                                discontinuityPositionUs = startPositionUs + controller.period.positionInWindowUs;
                            }
                        }
                    } else {
                        reportDiscontinuity = false;
                        // This is the same value as C.TIME_UNSET.
                        discontinuityPositionUs = -9223372036854775807L;
                        windowIndex = -1;
                    }
                    // Cleared before applying, so the next batch of updates starts without a
                    // pending discontinuity.
                    controller.pendingDiscontinuity = false;
                    controller.updatePlaybackSnapshot((PlaybackSnapshot) update.playbackSnapshot, 1, reportDiscontinuity, controller.pendingDiscontinuityReason, discontinuityPositionUs, windowIndex, false);
                    return;
                }
                return;
            case 1:
                ListenerHub hub = (ListenerHub) this.target;
                HubEvent hubEvent = (HubEvent) this.argument;
                ((ListenerRegistry) hub.registry).sendEvent(-1, new ListenerNotification(hub, hubEvent));
                return;
            case 2:
                ItemListFragment fragment = (ItemListFragment) this.target;
                List list = (List) this.argument;
                WorkoutItemAdapter adapter = fragment.adapter;
                adapter.getClass();
                List list2 = adapter.items;
                // The old items are copied before the backing list is cleared, because the diff
                // callback needs the previous contents after the list holds the new ones.
                List previousItems = CollectionUtils.toList(list2);
                list2.clear();
                list2.addAll(list);
                final DiffUtil.DiffResult diff = AppUtils2.calculateDiff(new ListDiffCallback(previousItems, adapter, (byte) 2));
                fragment.itemsSubmitted = true;
                // The adapter list already holds the new items when the updates are dispatched, so
                // rebound views read the new data.
                diff.dispatchUpdatesTo(adapter);
                if (list.size() > 0) {
                    int newListSize = list2.size();
                    if (newListSize <= 0) {
                        Errors.indexOutOfBounds("Index out of bounds - passed position = 0, new list size = " + newListSize);
                        return;
                    }
                    // Low 4 bits hold the flags; when set, the old position is stored above them
                    int status = diff.convertNewPositionToOld(0);
                    // -1 means the first new item has no old counterpart because it was inserted,
                    // so the list scrolls to the top to show it.
                    if (status == -1) {
                        ItemListBinding listBinding = fragment.binding;
                        if (listBinding == null) {
                            Objects2.throwUninitialized("binding");
                            throw null;
                        }
                        ((RecyclerView) listBinding.recyclerView).scrollToPosition(0);
                    }
                }
                // A selection saved while the list was being filled is applied only after the new
                // items are in place.
                SelectionState pending = fragment.pendingSelection;
                if (pending != null) {
                    fragment.applySelection(pending);
                    return;
                }
                return;
            case 3:
                ((VideoFrameProcessorHost) this.target).listener.onError(VideoFrameProcessingException.from((InterruptedException) this.argument, -9223372036854775807L));
                return;
            case 4:
                ((VideoFrameProcessorHost) this.target).listener.onError(VideoFrameProcessingException.from((GlUtil.GlException) this.argument, -9223372036854775807L));
                return;
            case 5:
                ((VideoFrameProcessorHost) this.target).listener.onError((VideoFrameProcessingException) this.argument);
                return;
            case 6:
                VideoFrameProcessorHost host = (VideoFrameProcessorHost) this.target;
                FrameSize size = (FrameSize) this.argument;
                host.listener.onOutputSizeChanged(size.width, size.height);
                return;
            case 7:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 8:
                HealthDataSdkService healthService = (HealthDataSdkService) this.target;
                PermissionTokenCallback callback = (PermissionTokenCallback) this.argument;
                try {
                    SharedPreferences sharedPreferences = healthService.context.getSharedPreferences("PermissionTokenManager.healthdata", 0);
                    String string = sharedPreferences.getString("token", null);
                    // A missing token is sent as an empty string rather than null.
                    if (string == null) {
                        string = "";
                    }
                    Parcel parcel = Parcel.obtain();
                    try {
                        // The interface descriptor must come first so the receiving stub accepts
                        // the transaction, and the token follows as the only argument.
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                        parcel.writeString(string);
                        // One-way binder call delivering the stored token
                        callback.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycled in finally, so the parcel goes back to the pool even when
                        // transact throws.
                        parcel.recycle();
                    }
                    return;
                } catch (RemoteException e) {
                    // A failed call is only logged, and the callback receives nothing.
                    io.sentry.android.core.p0.c("c93", "HealthDataSdkService#getPermissionToken failed: " + e.getMessage());
                    return;
                }
            case 9:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 10:
                ListOwner anchor = (ListOwner) this.target;
                // The scroll offset is the item's top minus 8dp, rounded, e.g. a top of 200px at
                // density 2 gives 200 - 16 = 184.
                anchor.scrollOffset = ((BindingViewHolder) this.argument).itemView.getTop() - MathUtils.roundToInt(ContextUtils.dpToPx(8));
                return;
            case 11:
                ListOwner anchor2 = (ListOwner) this.target;
                anchor2.scrollOffset = ((BindingViewHolder) this.argument).itemView.getTop() - MathUtils.roundToInt(ContextUtils.dpToPx(8));
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) this.target;
                LogWorkoutFragment panelState = (LogWorkoutFragment) this.argument;
                // The bottom padding is the navigation bar height plus the peek height, e.g. 56 +
                // 120 = 176px. Left and right padding are reset to 0 and the top padding is kept.
                int peekHeight = (int) panelState.peekHeight;
                int height = ((BottomNavigationView) mainActivity.binding.bottomNavigation).getHeight() + peekHeight;
                FrameLayout frameLayout = (FrameLayout) mainActivity.binding.content;
                frameLayout.setPadding(0, frameLayout.getPaddingTop(), 0, height);
                return;
            case 13:
                WidthAnimatingButton materialButton = (WidthAnimatingButton) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The wrapped action runs first. After it, any layout params held on the button
                // are applied once and cleared, and a layout pass is requested in either case.
                runnable.run();
                LinearLayout.LayoutParams layoutParams = materialButton.V;
                if (layoutParams != null) {
                    materialButton.setLayoutParams(layoutParams);
                    materialButton.V = null;
                    materialButton.S = -2.1474836E9f;
                }
                materialButton.requestLayout();
                return;
            case 14:
                ((MetricsSessionHolder) this.target).session.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                return;
            case 15:
                ((MetricsSessionHolder) this.target).session.reportNetworkEvent((NetworkEvent) this.argument);
                return;
            case 16:
                ((MetricsSessionHolder) this.target).session.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                return;
            case 17:
                ((MetricsSessionHolder) this.target).session.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                return;
            case 18:
                ((MetricsSessionHolder) this.target).session.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            case 19:
                ((EventConsumer) this.target).accept((ConsumerEvent) this.argument);
                return;
            case 20:
                ((FrameSourceAdapter) this.target).listener.onError((VideoFrameProcessingException) this.argument);
                return;
            case 21:
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a receiver that holds the monitor, for connectivity change broadcasts.
                context.registerReceiver(new DispatchReceiver(monitor, (byte) 4), intentFilter);
                return;
            case 22:
                DispatchReceiver receiver = (DispatchReceiver) this.target;
                Context context2 = (Context) this.argument;
                NetworkTypeMonitor networkMonitor = (NetworkTypeMonitor) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // The result stays 0 when the connectivity service is missing or when reading the
                // active network throws SecurityException.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean infoDenied = false;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        infoDenied = true;
                    }
                    if (!infoDenied) {
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Mobile connections are classified by their subtype
                            if (type == 0 || type == 4 || type == 5) {
                                // Subtypes 1 and 2 give 3, 13 gives 5, 18 gives 2, and 20 gives 9
                                // on API 29 or later (0 below that). Subtype 19 and unknown
                                // subtypes give 6, and every other listed subtype gives 4.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 19:
                                    default:
                                        networkType = 6;
                                        break;
                                    case 20:
                                        networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                }
                            } else if (type == 1) {
                                networkType = 2;
                            } else if (type != 6) {
                                // For non-mobile types, type 1 gives 2, type 6 gives 5, type 9
                                // gives 7, and any other type gives 8.
                                networkType = type != 9 ? 8 : 7;
                            } else {
                                networkType = 5;
                            }
                        }
                    }
                }
                // On API 31 or later a result of 5 is not stored here. Instead a telephony
                // callback holding the monitor is registered on the monitor's executor and
                // unregistered right away. Every other result is stored directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        // getClass throws NullPointerException if the phone service is absent, and
                        // the RuntimeException handler below then stores 5 as the fallback.
                        telephonyManager.getClass();
                        NetworkDisplayCallback callbackHandle = new NetworkDisplayCallback(networkMonitor, (byte) 0);
                        telephonyManager.registerTelephonyCallback(networkMonitor.executor, callbackHandle);
                        telephonyManager.unregisterTelephonyCallback(callbackHandle);
                    } catch (RuntimeException e) {
                        networkMonitor.updateNetworkType(5);
                    }
                } else {
                    networkMonitor.updateNetworkType(networkType);
                }
                return;
            case 23:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 24:
                ((ResultCallback2) this.target).onResult((CallbackResult) this.argument);
                return;
            case 25:
                ArtworkPlayerView playerView = (ArtworkPlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                playerView.e(bitmap);
                return;
            case 26:
                CallbackRegistry registry = (CallbackRegistry) this.target;
                RegistryChange change = (RegistryChange) this.argument;
                ArrayList arrayList;
                // The callbacks are copied under the lock and then called outside it. Callbacks
                // therefore run without holding the lock, and changes to the registry during the
                // loop do not affect this pass.
                synchronized (registry.lock) {
                    arrayList = new ArrayList<>(registry.callbacks);
                }
                for (RegistryCallback callbackEntry : (ArrayList<RegistryCallback>) arrayList) {
                    callbackEntry.onChanged(change, false);
                }
                return;
            case 27:
                ((StateUpdateTarget) this.target).apply((StateUpdate) this.argument);
                return;
            case 28:
                ((TypefaceTarget) this.target).applyTypeface((Typeface) this.argument);
                return;
            default:
                ((BitmapTarget) this.target).setBitmap((Bitmap) this.argument);
                return;
        }
    }
}
