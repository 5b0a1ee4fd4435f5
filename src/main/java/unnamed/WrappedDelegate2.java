package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.media3.transformer.ExportException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NotificationCallback;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.strong.common.ThumbnailView;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * The behavior of each method depends on the object in target, which it casts to its own expected
 * type. An instance must only be used through the interface its kind was built for.
 */
public final class WrappedDelegate2 implements Listener, VectorizedAnimationSpec, ChildBoundsCallback, HttpCallback,
        MenuBuilder.Callback, InputBufferEnqueuer, MetadataArgumentVisitor, NotificationCallback, ThumbnailCallback,
        Toolbar.OnMenuItemClickListener, DatabaseDriver, ThemeSelectionListener, ErrorCallback,
        WorkoutSelectionListener, ScopeProvider, ProgressListener {
    public final byte kind;
    public Object target;

    /**
     * Spring spec of kind 29. No threshold with stiffness 1500 reuses the shared INSTANCE. A
     * threshold selects MultiTypeHandler. Otherwise a FloatSpringAnimation is built. All are
     * wrapped in the HeaderBinding that the animation methods delegate to.
     */
    public WrappedDelegate2(float stiffness, AnimationVector visibilityThreshold) {
        this.kind = 29;
        int[] entries = AnimationTables.entries;
        Object animations;
        if (visibilityThreshold == null && stiffness == 1500.0F) {
            animations = ConstantProvider.INSTANCE;
        } else if (visibilityThreshold != null) {
            animations = new MultiTypeHandler(stiffness, visibilityThreshold);
        } else {
            SpringAnimationHolder holder = new SpringAnimationHolder();
            holder.animation = new FloatSpringAnimation(stiffness);
            animations = holder;
        }
        target = new HeaderBinding(animations, (byte) 26);
    }

    private final void releaseRef(MenuBuilder menu) {
    }

    private final void resetRef(MenuBuilder menu) {
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        byte kind = this.kind;
    }

    @Override
    public int getEndOffset(View view) {
        // Decorated right edge plus right margin, e.g. 300 + 16 = 316.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return LayoutManagerBase.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void onResponse(Animation2 call, HttpResponse response) {
        ((ContinuationHandle) target).resumeWith(response);
    }

    /**
     * Returns a cached value only when reads are enabled, the key hits the strong or weak cache,
     * the bitmap config suits the request and the size rules below pass; otherwise null.
     */
    public CachedValue readMemoryCache(ImageRequest request, CacheKey key, ImageSize size, ScaleMode scale) {
        CacheMode memoryCachePolicy = request.memoryCachePolicy;
        PrecisionMode precision = request.precision;
        if (memoryCachePolicy.readEnabled) {
            MemoryCacheImpl memoryCache = ((ImageCallback) target).getMemoryCache();
            boolean z = false;
            CachedValue value;
            if (memoryCache != null) {
                // One lock covers both caches, so the strong miss and the weak fallback see one
                // consistent state.
                synchronized (memoryCache.lock) {
                    StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) ((LruMap) memoryCache.strongCache.lruCache).map)
                            .get(key);
                    if (strongEntry != null) {
                        value = new CachedValue(strongEntry.image, strongEntry.extras);
                    } else {
                        value = null;
                    }
                    // On a strong miss, the first weak entry whose image has not been collected
                    // wins. Later entries for the same key are not examined.
                    if (value == null) {
                        WeakCache weakCache = memoryCache.weakCache;
                        ArrayList weakEntries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(key);
                        if (weakEntries != null) {
                            int count = weakEntries.size();
                            int index = 0;
                            while (true) {
                                if (index >= count) {
                                    value = null;
                                    break;
                                }
                                WeakEntry weakEntry = (WeakEntry) weakEntries.get(index);
                                CachedImage image = (CachedImage) weakEntry.image.get();
                                if (image != null) {
                                    value = new CachedValue(image, weakEntry.extras);
                                } else {
                                    value = null;
                                }
                                if (value != null) {
                                    break;
                                }
                                index++;
                            }
                            // Cleanup runs after every weak lookup, on hit or miss, while the lock
                            // is still held.
                            weakCache.cleanUpIfNecessary();
                        } else {
                            value = null;
                        }
                    }
                    // Non-shareable images are handed out once and dropped from both caches.
                    if (value != null && !value.image.isShareable()) {
                        // Java monitors are reentrant, so taking the same lock again inside the
                        // outer block cannot deadlock.
                        synchronized (memoryCache.lock) {
                            LruMap lruMap = (LruMap) memoryCache.strongCache.lruCache;
                            Object removed = ((LinkedHashMap) lruMap.map).remove(key);
                            if (removed != null) {
                                // Keeps the LRU size total in step with the removed entry before
                                // notifying removal.
                                lruMap.size = lruMap.getSize() - lruMap.sizeOf(key, removed);
                                lruMap.entryRemoved(key, removed, null);
                            }
                            if (((LinkedHashMap) memoryCache.weakCache.entries).remove(key) != null) {}
                        }
                    }
                }
            } else {
                value = null;
            }
            if (value != null) {
                CachedImage image = value.image;
                BitmapHolder bitmapImage;
                if (image instanceof BitmapHolder) {
                    bitmapImage = (BitmapHolder) image;
                } else {
                    bitmapImage = null;
                }
                boolean configValid;
                // Only bitmap-backed images get the hardware-config check. A null config is
                // treated as ARGB_8888.
                if (bitmapImage == null) {
                    configValid = true;
                } else {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    configValid = Listener2.isConfigValidForHardware(request,
                            config == null ? Bitmap.Config.ARGB_8888 : config);
                }
                if (configValid) {
                    // A key carrying "coil#size" (added in createCacheKey when transformations
                    // exist) must match the requested size string exactly. No scaling tolerance
                    // applies.
                    String cachedSize = (String) key.extras.get("coil#size");
                    if (cachedSize != null) {
                        if (!cachedSize.equals(size.toString())) {
                            return null;
                        }
                    } else {
                        Object sampled = value.extras.get("coil#is_sampled");
                        Boolean isSampled;
                        if (sampled instanceof Boolean) {
                            isSampled = (Boolean) sampled;
                        } else {
                            isSampled = null;
                        }
                        // The size check runs for sampled images, or for a concrete size with
                        // non-INEXACT precision. A missing or non-Boolean sampled flag counts as
                        // false.
                        if ((isSampled != null ? isSampled.booleanValue() : z)
                                || !ObjectUtils.areEqual(size, ImageSize.ORIGINAL) && precision != PrecisionMode.INEXACT) {
                            int width = image.getWidth();
                            int height = image.getHeight();
                            ImageSize maxSize;
                            if (image instanceof BitmapHolder) {
                                // Bitmaps are also capped by the maxBitmapSize request extra.
                                // Other images have no cap.
                                maxSize = (ImageSize) DiffCallbackBase.getRequestExtra(request, ExtraKeys.maxBitmapSize);
                            } else {
                                maxSize = ImageSize.ORIGINAL;
                            }
                            DimensionValue requestedWidth = size.width;
                            // A non-pixel dimension means no bound and becomes Integer.MAX_VALUE,
                            // so the Math.min picks the other bound.
                            int widthLimit = requestedWidth instanceof PixelDimension ? ((PixelDimension) requestedWidth).px
                                    : Integer.MAX_VALUE;
                            DimensionValue maxWidth = maxSize.width;
                            int min = Math.min(widthLimit,
                                    maxWidth instanceof PixelDimension ? ((PixelDimension) maxWidth).px : Integer.MAX_VALUE);
                            DimensionValue requestedHeight = size.height;
                            int heightLimit = requestedHeight instanceof PixelDimension
                                    ? ((PixelDimension) requestedHeight).px
                                    : Integer.MAX_VALUE;
                            DimensionValue maxHeight = maxSize.height;
                            int min1 = Math.min(heightLimit,
                                    maxHeight instanceof PixelDimension ? ((PixelDimension) maxHeight).px : Integer.MAX_VALUE);
                            // Scale factors from the cached image to the target. For a 200x100
                            // target and a 400x100 image, d = 0.5 and d1 = 1.0.
                            double d = (double) min / width;
                            double d1 = (double) min1 / height;
                            // If either bound is unlimited the mode is forced to FIT. Ordinal 0
                            // keeps the larger factor and ordinal 1 the smaller. In the example,
                            // ordinal 0 gives d = 1.0 with a 0 px gap, and ordinal 1 gives d = 0.5
                            // with a 200 px gap.
                            int ordinal = (min != Integer.MAX_VALUE && min1 != Integer.MAX_VALUE ? scale : ScaleMode.FIT)
                                    .ordinal();
                            int abs;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    WhenErrors.noBranchMatched();
                                    return null;
                                }
                                if (d < d1) {
                                    abs = Math.abs(min - width);
                                } else {
                                    abs = Math.abs(min1 - height);
                                    d = d1;
                                }
                            } else if (d > d1) {
                                abs = Math.abs(min - width);
                            } else {
                                abs = Math.abs(min1 - height);
                                d = d1;
                            }
                            // A gap of at most 1 px is always accepted. Otherwise precision
                            // ordinal 0 needs an exact 1.0 factor, and ordinal 1 accepts only a
                            // factor of 1.0 or less, so the cached image is at least as large as
                            // needed.
                            if (abs > 1) {
                                int precisionOrdinal = precision.ordinal();
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    if (!(d <= 1.0)) {
                                        return null;
                                    }
                                } else if (d != 1.0) {
                                    return null;
                                }
                            }
                        }
                    }
                    return value;
                }
            }
        }
        return null;
    }

    public Context getContext() {
        return (Context) ((LazyValue) target).getValue();
    }

    /**
     * Returns null when the policy is DISABLED or no keyer yields a key. Keyers are tried in list
     * order, and the first non-null key wins.
     */
    public CacheKey createCacheKey(ImageRequest request, Object data, ImageRequestContext options,
            ImageEventListener eventListener) {
        CacheMode memoryCachePolicy = request.memoryCachePolicy;
        Map extras = request.memoryCacheKeyExtras;
        if (memoryCachePolicy != CacheMode.DISABLED) {
            List keyers = ((ImageCallback) this.target).components.keyers;
            int count = keyers.size();
            int index = 0;
            String cacheKey;
            while (true) {
                if (index >= count) {
                    cacheKey = null;
                    break;
                }
                ObjectPair pair = (ObjectPair) keyers.get(index);
                BuiltinKeyer keyer = (BuiltinKeyer) pair.first;
                if (((ClassMatcher) pair.second).isInstance(data)) {
                    switch (keyer.type) {
                        case 0:
                            {
                                ImageRequestUri uri = (ImageRequestUri) data;
                                if (ObjectUtils.areEqual(uri.scheme, "android.resource")) {
                                    Configuration configuration = options.context.getResources().getConfiguration();
                                    Bitmap.Config[] configs = BitmapConfigs.supportedConfigs;
                                    // uiMode & 0x30 isolates the night-mode bits, so day and night
                                    // variants of a resource get separate keys, e.g. "<uri>:32"
                                    // for night.
                                    int nightMode = configuration.uiMode & 0x30;
                                    cacheKey = uri + ":" + nightMode;
                                    break;
                                }
                                cacheKey = null;
                                break;
                            }
                        case 1:
                            {
                                ImageRequestUri uri = (ImageRequestUri) data;
                                String scheme = uri.scheme;
                                // Only file URIs or URIs without a scheme, with a non-null path,
                                // are keyed here.
                                if (scheme != null && !scheme.equals("file") || uri.path == null) {
                                    cacheKey = null;
                                    break;
                                }
                                Bitmap.Config[] configs = BitmapConfigs.supportedConfigs;
                                // Asset files, and requests where the
                                // addLastModifiedToFileCacheKey extra is false, get no key from
                                // this keyer.
                                if (ObjectUtils.areEqual(uri.scheme, "file")
                                        && ObjectUtils.areEqual(ListHelpers.firstOrNull(UriHelpers.pathSegments(uri)),
                                                "android_asset")
                                        || !(Boolean) DiffCallbackBase.getOptionsExtra(options,
                                                ExtraKeys.addLastModifiedToFileCacheKey)) {
                                    cacheKey = null;
                                    break;
                                }
                                String filePath = UriHelpers.toFilePath(uri);
                                if (filePath != null) {
                                    FileSystemAccess fileSystem = options.fileSystem;
                                    String separator = FilePath.separator;
                                    Long lastModified = (Long) fileSystem.metadata(PathFactory.toPath(filePath))
                                            .lastModifiedAtMillis;
                                    // Appending the modification time means an edited file misses
                                    // the cache, e.g. "<uri>-12345".
                                    cacheKey = uri + "-" + lastModified;
                                    break;
                                }
                                cacheKey = null;
                                break;
                            }
                        default:
                            // Other keyer types use the data string as the key unchanged.
                            cacheKey = ((ImageRequestUri) data).data;
                            break;
                    }
                    if (cacheKey != null) {
                        break;
                    }
                }
                index++;
            }
            if (cacheKey == null) {
                return null;
            }
            // With transformations, the key gets a copy of the extras plus the target size. The
            // request's own map is left untouched. readMemoryCache compares this entry.
            if (!((List) DiffCallbackBase.getRequestExtra(request, ExtraKeys.transformations)).isEmpty()) {
                Map map = new LinkedHashMap<>(extras);
                map.put("coil#size", options.size.toString());
                return new CacheKey(cacheKey, map);
            }
            return new CacheKey(cacheKey, extras);
        }
        return null;
    }

    /**
     * The flag is set before draining, so the drain can see that input has ended. With nothing
     * pending, the end is signalled at once.
     */
    public void onInputStreamEnded() {
        FrameErrorSink sink = (FrameErrorSink) this.target;
        sink.inputEnded = true;
        if (sink.pendingFrames.isEmpty()) {
            EndOfStreamListener listener = sink.listener;
            listener.onEnded();
            return;
        }
        sink.processNext();
    }

    /**
     * Resets state and notifies listeners of the error first. Metrics are built only when
     * collection is allowed. The pipeline is cleared last on every path.
     */
    public void reportEditingMetrics(ExportState exportState, ExportException exportException) {
        TransformerHost transformer = (TransformerHost) this.target;
        transformer.resetState();
        transformer.listeners.sendEvent(-1, new ExportErrorEvent(this, exportState, exportException));
        if (transformer.canCollectEditingMetrics()) {
            ProgressHolder progressHolder = new ProgressHolder();
            // Checked before reading the pipeline's progress.
            transformer.verifyApplicationThread();
            ExportPipeline pipeline = transformer.transformerInternal;
            int i = 0;
            int progress;
            // Final progress is reported only when getProgress returns 2. Any other result, or no
            // pipeline, leaves it out (-1).
            if ((pipeline == null ? 0 : pipeline.getProgress(progressHolder)) == 2) {
                progress = progressHolder.progress;
            } else {
                progress = -1;
            }
            if (transformer.editingMetricsCollector == null) {
                transformer.createEditingMetricsCollector();
            }
            EditingMetricsCollector collector = transformer.editingMetricsCollector;
            MetricsReporter reporter = collector.metricsReporter;
            EditingEndedEvent.Builder builder = collector.createEventBuilder(3);
            int errorCode = exportException.errorCode;
            EditingEndedEvent.Builder errorBuilder = EditingEventApi.setErrorCode(builder,
                    EditingMetricsCollector.errorCodeMap.get(errorCode, 1));
            if (progress != -1) {
                EditingEventApi.setFinalProgressPercent(errorBuilder, progress);
            }
            collector.addExportResultData(errorBuilder, exportState);
            ArrayList inputInfos = EditingMetricsCollector.getInputMediaItemInfos(exportState.processedInputs);
            for (; i < inputInfos.size(); i++) {
                EditingEventApi.addInputMediaItemInfo(errorBuilder, EditingEventApi.toMediaItemInfo(inputInfos.get(i)));
            }
            EditingEventApi.setOutputMediaItemInfo(errorBuilder, EditingMetricsCollector.getOutputMediaItemInfo(exportState));
            EditingEndedEvent event = EditingEventApi.build(errorBuilder);
            // The reporter sends at most one ended event, and only if it has a session.
            if (!reporter.reported) {
                EditingSession editingSession = reporter.editingSession;
                if (editingSession != null) {
                    EditingEventApi.reportEditingEndedEvent(editingSession, event);
                    reporter.reported = true;
                }
            }
            // A failure while closing is logged and swallowed, so the pipeline is still cleared
            // below.
            try {
                ResourceCloser.close(reporter);
            } catch (Exception closeException) {
                LogUtil.w("EditingMetricsCollector", "error while closing the metrics reporter", closeException);
            }
        }
        transformer.transformerInternal = null;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Valid only when target is the HeaderBinding set by the spring constructor.
        return ((HeaderBinding) target).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((HeaderBinding) target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    /**
     * Zoom-in is ignored once the scale reaches maxScale, while zoom-out (scale < 1) is always
     * applied. With maxScale 4 at scale 4, a 1.5 step is dropped and a 0.5 step applies.
     */
    public void zoomBy(float scale, float focusX, float focusY) {
        ZoomController controller = (ZoomController) this.target;
        if (!(controller.getScale() < controller.maxScale) && !(scale < 1.0F)) {
            return;
        }
        controller.matrix.postScale(scale, scale, focusX, focusY);
        controller.applyMatrix();
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void setParameters(Bundle parameters) {
        ((MediaCodec) target).setParameters(parameters);
    }

    /**
     * The offset is always 0. Arguments are reordered to MediaCodec's (offset, presentationTimeUs,
     * flags) order.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * The offset is always 0, and flags and timestamp swap places for MediaCodec's signature.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Acts only on a successful purchase. It shows a long, centered custom toast, starts an in-app
     * review request, then shows a dialog whose positive button uses that request's task.
     */
    @Override
    public void showReviewDialog(Object o) {
        PurchaseResult purchaseResult = (PurchaseResult) o;
        if (purchaseResult.purchaseSuccessful) {
            Context context = getContext();
            String string = context.getString(2132018548);
            String string1 = context.getString(2132018596);
            View view = LayoutInflater.from(context).inflate(2131559877, null, false);
            int id = 2131363742;
            // id tracks the last view looked up, so the error below names the first missing child.
            ImageView imageView = (ImageView) AppUtils.findChildViewById(view, 2131363742);
            if (imageView != null) {
                id = 2131363743;
                TextView messageView = (TextView) AppUtils.findChildViewById(view, 2131363743);
                if (messageView != null) {
                    id = 2131363744;
                    TextView titleView = (TextView) AppUtils.findChildViewById(view, 2131363744);
                    if (titleView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        imageView.setImageResource(2131231121);
                        titleView.setText(string);
                        messageView.setText(string1);
                        Toast toast = new Toast(context);
                        toast.setDuration(1);
                        toast.setView(layout);
                        toast.setGravity(17, 0, 0);
                        toast.show();
                        Context context1 = getContext();
                        Context applicationContext = context1.getApplicationContext();
                        // Falls back to the given context when the application context is null.
                        Context context2 = applicationContext != null ? applicationContext : context1;
                        // The store's review client asks for a review flow; the dialog's button
                        // launches it once the request has come back.
                        ReviewManager reviewManager = ReviewManagerFactory.create(context2);
                        Task task = reviewManager.requestReviewFlow();
                        Context context3 = getContext();
                        AlertDialogBuilder builder = new AlertDialogBuilder(context3, 0);
                        builder.setTitle(2132018311);
                        // Not cancelable, so the user must pick one of the two buttons.
                        builder.params.cancelable = false;
                        builder.setMessage(2132018309);
                        builder.setPositiveButton(2132018310, new ReviewPromptClickListener(task, reviewManager, this, (byte) 2))
                                .setNegativeButton(2132018308, new CancelClickListener((byte) 6)).show();
                        return;
                    }
                }
            }
            io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override
    public void maybeThrowException() {
    }

    @Override
    public void flush() {
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((HeaderBinding) target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getStartOffset(View view) {
        // Decorated left edge minus left margin, e.g. 20 - 8 = 12.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return LayoutManagerBase.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Header fields are filled by key. An unknown "k" id maps to UNKNOWN, an empty "xs" is
     * ignored, and a value of the wrong type leaves the field unchanged.
     */
    @Override
    public void visit(MetadataName name, Object value) {
        HeaderReader reader = (HeaderReader) this.target;
        String key = name.asString();
        if ("k".equals(key)) {
            if (value instanceof Integer) {
                Integer integer = (Integer) value;
                KotlinClassKind classKind = (KotlinClassKind) KotlinClassKind.BY_ID.get(integer);
                reader.headerKind = classKind == null ? KotlinClassKind.UNKNOWN : classKind;
                return;
            }
        } else if ("mv".equals(key)) {
            if (value instanceof int[]) {
                reader.metadataVersion = (int[]) value;
                return;
            }
        } else if ("xs".equals(key)) {
            if (value instanceof String) {
                String extraString = (String) value;
                if (!extraString.isEmpty()) {
                    reader.extraString = extraString;
                    return;
                }
            }
        } else {
            if (!"xi".equals(key)) {
                "pn".equals(key);
                return;
            }
            if (value instanceof Integer) {
                reader.extraInt = (Integer) value;
            }
        }
    }

    @Override
    public void onFailure(Animation2 call, Throwable e) {
        ((ContinuationHandle) target).resumeWith(new ResultFailure(e));
    }

    @Override
    public int getParentStart() {
        return ((LayoutManagerBase) target).getPaddingLeft();
    }

    @Override
    public void visitClassLiteral(MetadataName name, ClassLiteral value) {
    }

    /**
     * Kind 8 handles bottom-navigation selection and always returns false. Other kinds forward to
     * the listener held by the target, or return false if there is none.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        byte kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 8:
                {
                    ItemSelectedListener listener = ((BottomNavigationView) this.target).w;
                    if (listener != null) {
                        MainActivity activity = ((NavigationSelectionHandler) listener).activity;
                        int unsetValue = MainActivity.UNSET_VALUE;
                        // Saved app bar state is restored before switching tabs.
                        if (!activity.appBarState.isEmpty()) {
                            activity.restoreAppBarState();
                        }
                        // Computed before startPosition is overwritten, so it compares against the
                        // previously selected tab.
                        int isSameTab = item.getItemId() == activity.startPosition ? 1 : 0;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        int noPosition = -1;
                        // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops the whole back
                        // stack.
                        fragmentManager.enqueueAction(new PopBackStackState(fragmentManager, null, -1, 1), false);
                        activity.startPosition = item.getItemId();
                        NavigationTab tab = MainActivity.tabForMenuItem(item.getItemId());
                        if (tab != null) {
                            String tag = tab.tag;
                            CalendarDialogBinding fragmentHost = activity.fragmentHost;
                            FragmentManager hostManager = (FragmentManager) fragmentHost.first;
                            BackStackRecord transaction = new BackStackRecord(hostManager);
                            Class fragmentClass = tab.fragmentClass;
                            BaseFragment2 existing = hostManager.findFragmentByTag(tag);
                            MainActivity hostActivity = (MainActivity) fragmentHost.fifth;
                            if (existing instanceof OnQueryTextListener) {
                                OnQueryTextListener listHolder = (OnQueryTextListener) existing;
                                if (listHolder.getRecyclerView() != null
                                        && listHolder.getRecyclerView().getLayoutManager() != null) {
                                    LayoutManagerBase layoutManager = listHolder.getRecyclerView().getLayoutManager();
                                    Objects.requireNonNull(layoutManager);
                                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                                    View view = manager.findOneVisibleChild(0, manager.getChildCount(), true, false);
                                    // Expand the app bar unless the list is scrolled to the very top.
                                    if (((view != null ? LayoutManagerBase.getPosition(view) : noPosition) == 0 ? 1 : 0)
                                            == 0) {
                                        ((AppBarLayout) hostActivity.binding.appBarLayout).setExpanded(false, true, true);
                                    }
                                }
                            }
                            BaseFragment2 current = (BaseFragment2) fragmentHost.third;
                            LifecycleState created = LifecycleState.CREATED;
                            // On the first visit, the tab's fragment is created through the
                            // factory and added. Later visits show the stored fragment raised to
                            // RESUMED. In both cases the previous fragment is hidden and capped at
                            // CREATED. Nothing happens if the tab is already current.
                            if (existing == null) {
                                if (current != null) {
                                    transaction.hide(current);
                                    transaction.setMaxLifecycle((BaseFragment2) fragmentHost.third, created);
                                }
                                FragmentFactory factory = ((MainActivity) fragmentHost.fourth).getSupportFragmentManager()
                                        .getFragmentFactory();
                                ClassLoader classLoader = fragmentClass.getClassLoader();
                                Objects.requireNonNull(classLoader);
                                fragmentHost.third = factory.instantiate(classLoader, fragmentClass.getName());
                                transaction.doAddOp(((ViewGroup) fragmentHost.second).getId(),
                                        (BaseFragment2) fragmentHost.third, tag, 1);
                                transaction.f();
                            } else if (!fragmentClass.isInstance(current)) {
                                transaction.hide((BaseFragment2) fragmentHost.third);
                                transaction.setMaxLifecycle((BaseFragment2) fragmentHost.third, created);
                                fragmentHost.third = existing;
                                transaction.setMaxLifecycle(existing, LifecycleState.RESUMED);
                                BaseFragment2 shown = (BaseFragment2) fragmentHost.third;
                                FragmentManager attachedManager = shown.mFragmentManager;
                                // A fragment owned by another FragmentManager cannot be shown
                                // here. The selection stops after reporting it.
                                if (attachedManager != null && attachedManager != transaction.mManager) {
                                    MultiTypeDispatcher.throwAlreadyAttached(shown,
                                            "Cannot show Fragment attached to a different FragmentManager. Fragment ");
                                    return false;
                                }
                                transaction.addOp(new FragmentOp(5, shown));
                                transaction.f();
                            }
                            // Reselecting the current tab smooth-scrolls its list back to position
                            // 0, with the scroller scaled by the current offset.
                            if (isSameTab != 0) {
                                BaseFragment2 shown = (BaseFragment2) fragmentHost.third;
                                if (shown instanceof OnQueryTextListener
                                        && ((OnQueryTextListener) shown).getRecyclerView() != null) {
                                    RecyclerView recyclerView = ((OnQueryTextListener) (BaseFragment2) fragmentHost.third)
                                            .getRecyclerView();
                                    LayoutManagerBase layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    int scrollOffset = recyclerView.computeVerticalScrollOffset();
                                    SmoothScrollerBase smoothScroller = new ScaledSmoothScroller2(existing.K(),
                                            Math.abs(scrollOffset));
                                    smoothScroller.targetPosition = 0;
                                    layoutManager.startSmoothScroll(smoothScroller);
                                }
                            }
                        }
                    }
                    return false;
                }
            default:
                {
                    MenuClickListener listener = (MenuClickListener) ((CalendarDialogBinding) this.target).fifth;
                    return listener != null ? listener.onMenuItemClick(item) : z;
                }
        }
    }

    /**
     * IOExceptions while loading thumbnails are dropped. Every other exception is logged.
     */
    @Override
    public void onError(Exception exception) {
        if (exception instanceof IOException) {
            return;
        }
        Timber.Forest.c("Error loading thumbnail", exception);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((HeaderBinding) target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * The realm reference is cloned before it is handed off, and the wrapper carries the clone
     * rather than the callback's own reference.
     */
    @Override
    public void onChange(long realmReference) {
        ComponentHolder3 componentHolder = (ComponentHolder3) this.target;
        int initState = Constants2.initState;
        long realmClone = realmcJNI.realm_clone(realmReference);
        componentHolder.closeRealm(new LongPointerWrapper<>(realmClone, true));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Feature id 0 is Window.FEATURE_OPTIONS_PANEL.
        return ((ToolbarActionBarImpl) target).windowCallback.onMenuItemSelected(0, menuItem);
    }

    @Override
    public SlotScope getScope() {
        return (ScopedSlot) target;
    }

    @Override
    public DatabaseConnection open(String fileName) {
        return new AppDatabase(((OpenHelper) target).getWritableDatabase());
    }

    @Override
    public void onSuccess() {
        ThumbnailView.show((ThumbnailView) target);
    }

    @Override
    public void applyTheme(int themeIndex) {
        AccountViewModel viewModel = ((SettingsActivity) target).viewModel20;
        // themeIndex must be a valid BarType ordinal, or the array index throws.
        BarType theme = BarType.values()[themeIndex];
        UserRepository store = viewModel.userRepository;
        User user = store.getUser();
        user.settings.preferences.put(user, DefaultValueKind.customDefault, theme);
        UserRepository.updateSettings(store, user.settings);
    }

    /**
     * Only the "d1" and "d2" arrays are collected. Returning null skips any other array.
     */
    @Override
    public ArrayArgumentVisitor visitArray(MetadataName name) {
        String key = name.asString();
        if ("d1".equals(key)) {
            return new ArrayValueCollector(this, (byte) 0);
        }
        if ("d2".equals(key)) {
            return new ArrayValueCollector(this, (byte) 1);
        }
        return null;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public int getParentEnd() {
        // Width minus right padding, e.g. 1080 - 24 = 1056.
        LayoutManagerBase layoutManager = (LayoutManagerBase) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public void visitEnum(MetadataName name, ClassIdentifier enumClassId, MetadataName enumEntryName) {
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void onProgressUpdate(long progress, long bufferedProgress, boolean manifestLoadCompleted) {
        ((ProgressHost) target).getViewModel().updateProgress(progress, bufferedProgress, manifestLoadCompleted);
    }

    @Override
    public MetadataArgumentVisitor visitAnnotation(ClassIdentifier classId, MetadataName name) {
        return null;
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManagerBase) target).getChildAt(index);
    }

    public WrappedDelegate2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target stays null until it is assigned.
     */
    public WrappedDelegate2(byte kind) {
        this.kind = kind;
    }

    public WrappedDelegate2(OpenHelper openHelper) {
        kind = 23;
        this.target = openHelper;
    }

    /**
     * Example: density 2.0 gives 2 * 386.0878 * 160 * 0.84 ≈ 103780.4.
     */
    public WrappedDelegate2(DensityConverter density) {
        kind = 21;
        float friction = ScrollFriction.value;
        FlingDecayConfig config = new FlingDecayConfig(0);
        config.friction = friction;
        float pixelDensity = density.getDensity();
        float decayValue = DecayConstants.baseValue;
        // Gravity (in/s^2) times pixels per inch, scaled like the platform fling physics.
        config.physicalCoefficient = pixelDensity * 386.0878F * 160.0F * 0.84F;
        target = config;
    }

    public WrappedDelegate2(ImageCallback target, Listener2 requestService) {
        kind = 6;
        this.target = target;
    }

    /**
     * On API 30 and above, the holder also records the host view. Older versions use TaggedHolder.
     */
    public WrappedDelegate2(View view) {
        kind = 20;
        if (Build.VERSION.SDK_INT >= 30) {
            DualTargetHolder holder = new DualTargetHolder(view, (byte) 26);
            holder.hostView = view;
            target = holder;
        } else {
            target = new TaggedHolder(view, (byte) 26);
        }
    }

    /**
     * The store is attached at most once. Entering an already entered store is reported as illegal
     * state, and a released store is not attached.
     */
    public WrappedDelegate2() {
        kind = 1;
        ManagedValuesStore store = new ManagedValuesStore();
        target = store;
        if (!store.released) {
            if (store.entered) {
                ComposeErrors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
            }
            store.attach();
            store.entered = true;
        }
    }
}
