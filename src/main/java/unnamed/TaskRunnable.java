/*
 * A single Runnable type that performs one of many unrelated actions on its target, chosen by the
 * type byte set at construction. Two typed constructors fix types 0 and 1; the byte constructor
 * serves every other type, and the caller must pair each type with a target of the class its case
 * casts to. buildEmojiCompat holds the longer flow used by type 3. Any unmatched type falls to the
 * default case, which moves a BitmapSink on to its next media item in a loop.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.transformer.AssetLoader;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.transformer.ExportException;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ProgressButton;
import io.sydarix.strong.util.helpers.WorkoutHelper;
import io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView;
import io.sydarix.strong.ui.media.MediaViewerActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlinx.coroutines.Job;

public final class TaskRunnable implements Runnable {
    public final byte type; // selects the action performed by run()
    /**
     * Cast to a class that depends on type each time run executes; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The int parameter only tells this overload apart; it sets type 0, which sends an analytics
     * event.
     */
    public TaskRunnable(PlayerAnalyticsOwner target, int unused) {
        this.type = 0;
        this.target = target;
    }

    /**
     * The first argument is ignored; type 1 delivers the given PlayerMessage.
     */
    public TaskRunnable(PlayerAnalyticsOwner ignored, PlayerMessage target) {
        this.type = 1;
        this.target = target;
    }

    public TaskRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fetches the font, builds a Typeface from it, memory-maps the font file and creates a
     * MetadataRepo. The outcome is reported to the loader's callback under its lock: onLoaded on
     * success, or onFailed with any Throwable. cleanUp runs on both paths.
     */
    private void buildEmojiCompat() {
        FontMetadataLoader loader = (FontMetadataLoader) target;
        // Checking under the lock avoids any loading work once the callback has been cleared.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }

        try {
            final FontsContractCompat.FontInfo result = loader.fetchFonts();
            final int resultCode = result.getResultCode();
            // Code 2 also falls through to the exception below, as does every code other than 0.
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // The exception is caught below and reported through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException(
                        "fetchFonts result is not OK. (" + resultCode + ")");
            }

            MetadataRepo metadataRepo;
            try {
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // sections stay balanced even when font creation throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{result};
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                final ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, result.getUri());
                // Both the mapped buffer and the typeface are needed; if either is null the load
                // counts as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is checked again, because it may have been cleared while the font was
            // loading outside the lock.
            synchronized (loader.lock) {
                if (loader.callback != null) {
                    loader.callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable t) {
            synchronized (loader.lock) {
                if (loader.callback != null) {
                    loader.callback.onFailed(t);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public void run() {
        switch (type) {
            case 8:
                // Records one change for a new id: entity MEASUREMENT, detail kind 5, and the
                // measurement type's name. It dispatches the change, then shows the "copied"
                // toast.
                MeasurementFragment fragment = (MeasurementFragment) this.target;
                MeasurementChartViewModel measurementViewModel = fragment.viewModel;
                measurementViewModel.getClass();
                String id = StringUtils.newId();
                EntityType entityType = EntityType.MEASUREMENT;
                MeasurementType measurementType = measurementViewModel.measurementType;
                if (measurementType == null) {
                    Objects2.throwUninitialized("measurementType");
                    // Only reached if throwUninitialized returns; throwing null then raises a
                    // NullPointerException.
                    throw null;
                }
                ChangeRecord[] records = new ChangeRecord[1];
                records[0] = new ChangeRecord(id, entityType, new ChangeDetail(null, 5, measurementType.name()));
                ChangeDispatcher.dispatch(measurementViewModel.changeSink, records);
                Toast.makeText(fragment.requireContext(), R.string.all__copied, Toast.LENGTH_SHORT).show();
            break;
            case 7:
                MaterialButton button = (MaterialButton) this.target;
                button.requestLayout();
            break;
            case 5:
                // Works out the foreground state from this process's importance (foreground,
                // foreground service and visible all count) and sends it through a one-way binder
                // call. A RemoteException is only logged.
                ForegroundCallbackProxy callbackProxy = (ForegroundCallbackProxy) this.target;
                try {
                    ActivityManager.RunningAppProcessInfo processInfo =
                            new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(processInfo);
                    boolean isInForeground =
                            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                    || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE
                                    || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    callbackProxy.getClass();
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
                        // The boolean travels as 1 or 0.
                        parcel.writeInt(isInForeground ? 1 : 0);
                        // one-way binder call
                        callbackProxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycling in finally returns the parcel even when transact throws.
                        parcel.recycle();
                    }
                } catch (RemoteException e) {
                    io.sentry.android.core.p0.c("c93", "HealthDataSdkService#getIsInForeground failed: " + e.getMessage());
                }
            break;
            case 4:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // getClass on each element only checks for null, so a null listener throws
                // NullPointerException.
                for (final RegistryListener listener : (ArrayList<RegistryListener>) registry.listeners) {
                    listener.getClass();
                }
            break;
            case 3:
                buildEmojiCompat();
            break;
            case 2:
                SerialTaskOwner taskOwner = (SerialTaskOwner) this.target;
                ((TaskExecutor) taskOwner.executor).execute(new OwnerTask(taskOwner, (byte) 5), true);
            break;
            case 1:
                final PlayerMessage task = (PlayerMessage) this.target;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    synchronized (task) {
                    }
                    // A cancelled message is skipped without being marked as processed.
                    if (task.isCanceled()) {
                        break;
                    }
                    try {
                        task.getTarget().handleMessage(task.getType(), task.getPayload());
                    } finally {
                        // Marked as processed even if the target's handleMessage throws.
                        task.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    // A playback exception is logged and then rethrown unchecked, because run
                    // cannot throw checked exceptions.
                    Log.w("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            break;
            case 6:
                // A null job means there is nothing to cancel.
                if (this.target == null)
                    break;
                ((Job) this.target).cancel(null);
            break;
            case 0:
                PlayerAnalyticsOwner owner = (PlayerAnalyticsOwner) this.target;
                AnalyticsEventCollector analyticsCollector = owner.analyticsCollector;
                // Sends event 1034, stamped with the collector's current event time, through an
                // invoker of type 8.
                analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1034, new AnalyticsEventInvoker((byte) 8));
            break;
            case 9:
                MediaViewerActivity activity = (MediaViewerActivity) this.target;
                WorkoutCsvImporter binding = activity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                FrameLayout controlsLayout = (FrameLayout) binding.fourth;
                // GONE rather than INVISIBLE removes the controls from layout when they are
                // hidden.
                controlsLayout.setVisibility(activity.controlsVisible ? View.VISIBLE : View.GONE);
            break;
            case 10:
                FrameErrorSink videoGraph = (FrameErrorSink) this.target;
                try {
                    // A release failure is logged and not rethrown, so it never escapes the
                    // runnable.
                    videoGraph.objectsProvider.release(GlUtil.getDefaultEglDisplay());
                } catch (Exception e) {
                    Log.w("MultiInputVG", "Error releasing GlObjectsProvider", e);
                }
            break;
            case 11:
                // The graph sits inside a TaggedHolder; the listener is told that output ended at
                // endTimestamp.
                FrameErrorSink graph = (FrameErrorSink) ((TaggedHolder) this.target).target;
                graph.listener.onEnded(graph.endTimestamp);
            break;
            case 12:
                NetworkTypeNotifier notifier = (NetworkTypeNotifier) this.target;
                NetworkTypeListener callback = (NetworkTypeListener) notifier.listenerRef.get();
                // If the listener reference returns null, the network change is ignored.
                if (callback != null) {
                    int scoreItem = notifier.networkMonitor.getNetworkType();
                    BandwidthEstimator analytics = callback.estimator;
                    synchronized (analytics) {
                        // Updates happen only on the first network seen (networkType 0) or when
                        // resetOnNetworkTypeChange is set, and only if the type changed or no
                        // country is known yet. For example, stored 0 and new 2 proceeds, while
                        // stored 2 with reset off is skipped.
                        if ((analytics.networkType == 0 || analytics.resetOnNetworkTypeChange)
                                && (analytics.networkType != scoreItem || analytics.countryCode == null)) {
                            analytics.networkType = scoreItem;

                            // Types 1, 0 and 8 only store the new type, with no estimate or sample
                            // reset.
                            if (scoreItem != 1 && scoreItem != 0 && scoreItem != 8) {
                                // The country is resolved once: the telephony network ISO if it is
                                // non-empty, else the default locale's country, upper-cased with
                                // Locale.US.
                                if (analytics.countryCode == null) {
                                    Context context = analytics.context;
                                    String networkCountryIso = null;
                                    if (context != null) {
                                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                        if (telephonyManager != null) {
                                            networkCountryIso = telephonyManager.getNetworkCountryIso();
                                        }
                                    }

                                    analytics.countryCode = TextUtils.isEmpty(networkCountryIso)
                                            ? Locale.getDefault().getCountry().toUpperCase(Locale.US)
                                            : networkCountryIso.toUpperCase(Locale.US);
                                }

                                analytics.bitrateEstimate = analytics.getInitialBitrateEstimate(scoreItem);
                                analytics.clock.getClass();
                                final long realtimeMs = SystemClock.elapsedRealtime();

                                // The open sample is flushed before the reset. Elapsed time counts
                                // only while streams are active: with streamCount 1, a start at
                                // 1000 and now 1600, 600 ms is reported with the pending bytes.
                                final int activePlayer = analytics.streamCount > 0
                                        ? (int) (realtimeMs - analytics.sampleStartTimeMs)
                                        : 0;
                                final long totalRxBytes = analytics.sampleBytesTransferred;
                                analytics.maybeNotifyBandwidthSample(activePlayer, totalRxBytes, analytics.bitrateEstimate);
                                // Every counter and the percentile window restart so the new
                                // network's estimate begins from zero.
                                analytics.sampleStartTimeMs = realtimeMs;
                                analytics.sampleBytesTransferred = 0L;
                                analytics.totalElapsedTimeMs = 0L;
                                analytics.totalBytesTransferred = 0L;
                                final PercentileWindow slidingPercentile = analytics.percentile;
                                slidingPercentile.samples.clear();
                                slidingPercentile.currentSortOrder = -1;
                                slidingPercentile.nextSampleIndex = 0;
                                slidingPercentile.totalWeight = 0;
                            }
                        }
                    }
                }
            break;
            case 26:
                final TemplatesViewModel templatesViewModel = (TemplatesViewModel) this.target;
                final RealmLookup database = templatesViewModel.getDatabase();
                // The new workout is named with the time string for the current moment, resolved
                // to text through the context.
                final String key = templatesViewModel.getContext().getString(WorkoutHelper.getWorkoutTimeString(new Date()));
                key.getClass();
                ((WorkoutRepository) database).createWorkout(key);
            break;
            case 25:
                Scheduler scheduler = (Scheduler) this.target;
                boolean hasVisibleListeners = scheduler.visibleListenerCount > 0;
                // compareAndSet sets started only on a run with visible listeners, so at most one
                // sync job runs at a time.
                if (hasVisibleListeners && scheduler.started.compareAndSet(false, true)) {
                    // Launches PeriodicSyncJob on the scheduler's scope and dispatcher.
                    CommonUtils.launch(scheduler.scopeProvider.getScope(), scheduler.dispatcher, null, new PeriodicSyncJob(scheduler, null, (byte) 0), 2);
                }
            break;
            case 24:
                DeferredTask.execute((DeferredTask) this.target);
            break;
            case 23:
                RestTimerView restTimerView = (RestTimerView) this.target;
                // The view is hidden only when it was dismissed, and the flag is cleared so this
                // happens once.
                if (restTimerView.getDismissed()) {
                    restTimerView.setDismissed(false);
                    restTimerView.setVisibility(View.GONE);
                }
            break;
            case 22:
                ((ContentPanel) this.target).refresh();
            break;
            case 21:
                ProgressButtonHolder finishHolder = (ProgressButtonHolder) this.target;
                finishHolder.button.pendingFinish = false;
            break;
            case 20:
                ProgressButtonHolder cancelHolder = (ProgressButtonHolder) this.target;
                cancelHolder.button.pendingCancel = false;
            break;
            case 19:
                ProgressButton progressButton = (ProgressButton) this.target;
                // Not restarted while an animation is already running.
                if (!progressButton.isAnimating) {
                    progressButton.startAnimation();
                }
            break;
            case 18:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Only the first adapter item is rebound.
                settingsFragment.getAdapter().notifyItemChanged(0);
            break;
            case 17:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // ON_STOP needs the pause to have been sent, so a stop never comes before a pause.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
            break;
            case 16:
                ((PlayerView) this.target).invalidate();
            break;
            case 15:
                ((PositionUpdater) this.target).update();
            break;
            case 14:
                ((RenderSink) this.target).flushDepth--;
            break;
            case 13:
                ((AspectRatioLayout) this.target).updateLayout();
            break;
            case 27:
                final BitmapSink sink = (BitmapSink) this.target;
                // A 16x16 ARGB bitmap filled with black is submitted to the sink.
                final Bitmap blackBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                blackBitmap.eraseColor(Color.BLACK);
                sink.submitBitmap(blackBitmap);
                break;
            case 28:
                final DeferredStep deferredStep = (DeferredStep) this.target;
                deferredStep.perform();
            break;
            default:
                // Moves the sink on to its next item: it ends the current one, adds its duration,
                // releases its session, and starts a loader for the next item. A released sink is
                // left untouched.
                ItemAdvanceTask advanceTask = (ItemAdvanceTask) this.target;
                try {
                    final BitmapSink bitmapSink = advanceTask.sink;
                    if (!bitmapSink.released) {
                        bitmapSink.onCurrentItemEnded();
                        advanceTask.totalDuration +=
                                advanceTask.sink.currentDuration;
                        advanceTask.sink.currentSession.release();

                        BitmapSink bitmapSink2 = advanceTask.sink;
                        bitmapSink2.currentItemEnded = false;
                        int nextMediaItemIndex = bitmapSink2.currentIndex + 1;
                        bitmapSink2.currentIndex = nextMediaItemIndex;
                        List mediaSources = bitmapSink2.items;
                        int itemIndex = 0;
                        // Wraps at the end of the list: with 3 items and currentIndex 2, next is
                        // 3, so the index returns to 0, loopCount goes up by one and item 0 is
                        // loaded.
                        if (nextMediaItemIndex == mediaSources.size()) {
                            bitmapSink2.currentIndex = 0;
                            bitmapSink2.loopCount++;
                        } else {
                            itemIndex = nextMediaItemIndex;
                        }
                        final EditedMediaItem item = (EditedMediaItem) mediaSources.get(
                                itemIndex);
                        BitmapSink remuxer = advanceTask.sink;
                        AssetLoader.Factory factory = remuxer.factory;
                        Looper looper = Looper.myLooper();
                        // The new loader runs on the calling thread's looper, which must exist or
                        // this throws NullPointerException.
                        looper.getClass();
                        BitmapSink listenerSink = advanceTask.sink;
                        remuxer.currentSession = factory.createAssetLoader(item, looper, listenerSink, listenerSink.listener);
                        advanceTask.sink.currentSession.start();
                    }
            } catch (RuntimeException e) {
                    // A runtime failure during the switch is reported to the sink as an
                    // asset-loader error with code 1000.
                    advanceTask.sink.onError(ExportException.createForAssetLoader(e, 1000));
            }
            break;
        }
    }
}
