/*
 * Bundles many unrelated callback and adapter roles into one class: each constructor stores a kind
 * byte and a target object, and each method casts target to the one type it works on, such as a
 * Coil image loader, a MediaCodec, a RecyclerView layout manager, a spring spec or a coroutine
 * continuation. The caller must pair each method with a target of the matching type, or the cast
 * fails. The Coil pair works together: createCacheKey builds the memory-cache key and adds the
 * requested size when the request has transformations, and readMemoryCache checks a cached entry
 * against that key and the requested size. Only onMenuItemSelected branches on kind.
 */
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
import androidx.compose.animation.core.VectorizedSpringSpec;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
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
import io.sydarix.strong.R;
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

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import coil3.BitmapImage;
import coil3.EventListener;
import coil3.Image;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.UriKt;
import coil3.key.AndroidResourceUriKeyer;
import coil3.key.FileUriKeyer;
import coil3.key.Keyer;
import coil3.key.UriKeyer;
import coil3.memory.MemoryCache;
import coil3.request.CachePolicy;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;
import coil3.size.Dimension;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class WrappedDelegate2 implements VectorizedAnimationSpec, okhttp3.Callback,
        MenuBuilder.Callback, KotlinJvmBinaryClass.AnnotationArgumentVisitor, NotificationCallback, com.squareup.picasso.Callback,
        Toolbar.OnMenuItemClickListener, ThemeSelectionListener {
    /**
     * Set by the constructor and never changed; onMenuItemSelected runs the bottom-navigation tab
     * switch for 8 and returns false for any other value.
     */
    public final byte kind;
    /**
     * The object every method works on. It is typed Object, so a method used with a target of
     * another type fails with a ClassCastException, and the kind-only constructor leaves it null
     * until it is assigned.
     */
    public Object target;

    /**
     * Spring spec of kind 29: the served spring spec without bounce, with the given stiffness and
     * (optional) visibility threshold, that the animation methods delegate to.
     */
    public WrappedDelegate2(float stiffness, AnimationVector visibilityThreshold) {
        this.kind = 29;
        // The damping ratio 1.0 comes first; getValueFromNanos, getVelocityFromNanos,
        // getEndVelocity and getDurationNanos all cast target back to this spec.
        target = new VectorizedSpringSpec(1.0F, stiffness, visibilityThreshold);
    }

    private final void releaseRef(MenuBuilder menu) {
    }

    private final void resetRef(MenuBuilder menu) {
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        byte kind = this.kind;
    }

    /**
     * Gives the far edge of the child's space along the row: the decorated right edge, which
     * includes item-decoration insets, plus the right margin; for example, decorated right 500 and
     * margin 8 give 508.
     */
    public int getEndOffset(View view) {
        // Throws ClassCastException if the child's params are not RecyclerView params, so only
        // children of a RecyclerView fit.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * Resumes the suspended coroutine with the response as its successful value; onFailure resumes
     * the same continuation with the exception wrapped as a failure instead.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(response);
    }

    /**
     * Returns the cached entry for key only when memory reads are enabled, a cache exists, the
     * entry's bitmap config suits the request, and its size fits the requested size, scale and
     * precision; otherwise it returns null. The key is expected to be the one createCacheKey built
     * for the same request.
     */
    public MemoryCache.Value readMemoryCache(ImageRequest request, MemoryCache.Key key, Size size, Scale scale) {
        CachePolicy memoryCachePolicy = request.getMemoryCachePolicy();
        Precision precision = request.getPrecision();
        if (memoryCachePolicy.getReadEnabled()) {
            MemoryCache memoryCache = ((ImageLoader) target).getMemoryCache();
            // Used when the sampled flag is absent or not a Boolean, which then counts as false.
            boolean z = false;
            MemoryCache.Value value;
            if (memoryCache != null) {
                // The served cache looks in its strong entries, then its weak ones, under one
                // lock, and drops a non-shareable image from both once it is handed out.
                value = memoryCache.get(key);
            } else {
                value = null;
            }
            if (value != null) {
                Image image = value.getImage();
                BitmapImage bitmapImage;
                // Only bitmap images face the config check; any other kind of image passes it.
                if (image instanceof BitmapImage) {
                    bitmapImage = (BitmapImage) image;
                } else {
                    bitmapImage = null;
                }
                boolean configValid;
                if (bitmapImage == null) {
                    configValid = true;
                } else {
                    Bitmap.Config config = bitmapImage.getBitmap().getConfig();
                    // A hardware bitmap suits only a request that allows hardware bitmaps.
                    configValid = (config == null ? Bitmap.Config.ARGB_8888 : config) != Bitmap.Config.HARDWARE
                            || ImageRequests_androidKt.getAllowHardware(request);
                }
                if (configValid) {
                    // A key with a size extra, which createCacheKey adds when the request has
                    // transformations, matches only the exact same requested size string, and such
                    // an entry skips the scaling checks below.
                    String cachedSize = (String) key.getExtras().get("coil#size");
                    if (cachedSize != null) {
                        if (!cachedSize.equals(size.toString())) {
                            return null;
                        }
                    } else {
                        Object sampled = value.getExtras().get("coil#is_sampled");
                        Boolean isSampled;
                        if (sampled instanceof Boolean) {
                            isSampled = (Boolean) sampled;
                        } else {
                            isSampled = null;
                        }
                        // Java binds && before ||, so the scaling check runs when the image was
                        // sampled, or when the size is not ORIGINAL and precision is not INEXACT.
                        // An unsampled entry requested at ORIGINAL size, or inexactly, is returned
                        // as it is.
                        if ((isSampled != null ? isSampled.booleanValue() : z)
                                || !Intrinsics.areEqual(size, Size.ORIGINAL) && precision != Precision.INEXACT) {
                            int width = image.getWidth();
                            int height = image.getHeight();
                            Size maxSize;
                            // Only bitmaps are capped by the request's maximum bitmap size; other
                            // images have no cap.
                            if (image instanceof BitmapImage) {
                                maxSize = ImageRequestsKt.getMaxBitmapSize(request);
                            } else {
                                maxSize = Size.ORIGINAL;
                            }
                            Dimension requestedWidth = size.getWidth();
                            // An undefined dimension counts as Integer.MAX_VALUE, so the smaller
                            // of the requested and maximum pixel sizes wins; for example,
                            // requested width 400 and maximum 300 give min 300.
                            int widthLimit = requestedWidth instanceof Dimension.Pixels ? ((Dimension.Pixels) requestedWidth).getPx()
                                    : Integer.MAX_VALUE;
                            Dimension maxWidth = maxSize.getWidth();
                            int min = Math.min(widthLimit,
                                    maxWidth instanceof Dimension.Pixels ? ((Dimension.Pixels) maxWidth).getPx() : Integer.MAX_VALUE);
                            Dimension requestedHeight = size.getHeight();
                            int heightLimit = requestedHeight instanceof Dimension.Pixels
                                    ? ((Dimension.Pixels) requestedHeight).getPx()
                                    : Integer.MAX_VALUE;
                            Dimension maxHeight = maxSize.getHeight();
                            int min1 = Math.min(heightLimit,
                                    maxHeight instanceof Dimension.Pixels ? ((Dimension.Pixels) maxHeight).getPx() : Integer.MAX_VALUE);
                            // Ratios of the target size to the cached size on each axis; a 200x100
                            // image against limits of 100x100 gives d 0.5 and d1 1.0.
                            double d = (double) min / width;
                            double d1 = (double) min1 / height;
                            // With either limit unbounded, FIT is forced, so the finite axis with
                            // the smaller ratio decides. In Coil's Scale, ordinal 0 is FILL and 1
                            // is FIT.
                            int ordinal = (min != Integer.MAX_VALUE && min1 != Integer.MAX_VALUE ? scale : Scale.FIT)
                                    .ordinal();
                            int abs;
                            // FIT takes the axis with the smaller ratio and FILL the one with the
                            // larger; abs is that axis's pixel gap and d its ratio. For 200x100
                            // into 100x100 with FIT, d 0.5 is below d1 1.0, so abs is |100-200| =
                            // 100 and d stays 0.5.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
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
                            // A gap of one pixel or less counts as a match, which absorbs
                            // rounding. Beyond that, EXACT (ordinal 0) needs a ratio of exactly
                            // 1.0, while INEXACT accepts a cached image at least as large as
                            // needed, a ratio of at most 1.0. In the 200x100 example, INEXACT
                            // returns the entry and EXACT returns null.
                            if (abs > 1) {
                                int precisionOrdinal = precision.ordinal();
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw new NoWhenBranchMatchedException();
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
                    // Reached when the entry has passed every check that applied to it.
                    return value;
                }
            }
        }
        // Reached when reads are disabled, there is no cache or no entry, or a hardware bitmap is
        // not allowed.
        return null;
    }

    /**
     * target holds a lazy Context; the first call computes it, and later calls get the same value.
     */
    public Context getContext() {
        return (Context) ((kotlin.Lazy) target).getValue();
    }

    /**
     * Builds the memory-cache key for data from the first keyer in the loader's list whose type
     * accepts data and that yields a non-null string. Returns null when the cache policy is
     * DISABLED or no keyer produces a key; every policy other than DISABLED still gets a key.
     */
    public MemoryCache.Key createCacheKey(ImageRequest request, Object data, Options options,
            EventListener eventListener) throws java.io.IOException {
        CachePolicy memoryCachePolicy = request.getMemoryCachePolicy();
        Map extras = request.getMemoryCacheKeyExtras();
        if (memoryCachePolicy != CachePolicy.DISABLED) {
            List keyers = ((ImageLoader) this.target).getComponents().getKeyers();
            int count = keyers.size();
            int index = 0;
            String cacheKey;
            while (true) {
                if (index >= count) {
                    cacheKey = null;
                    break;
                }
                // Each entry pairs a keyer with the class it handles; a keyer whose class does not
                // match, or whose result is null, hands the turn to the next entry.
                kotlin.Pair pair = (kotlin.Pair) keyers.get(index);
                Keyer keyer = (Keyer) pair.getFirst();
                if (((kotlin.reflect.KClass) pair.getSecond()).isInstance(data)) {
                    // The built-in keyers: 0 Android resource URIs, 1 file URIs, others the URI
                    // string; any other keyer keys the data itself.
                    switch (keyer instanceof AndroidResourceUriKeyer ? 0 : keyer instanceof FileUriKeyer ? 1 : keyer instanceof UriKeyer ? 2 : 3) {
                        case 0:
                            {
                                Uri uri = (Uri) data;
                                if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                                    Configuration configuration = options.getContext().getResources().getConfiguration();
                                    // Only the night-mode bits of uiMode, the platform's 0x30
                                    // mask, go into the key, so light and dark variants of a
                                    // resource are cached apart; with night mode on (0x20), the
                                    // key is the URI followed by ":32".
                                    int nightMode = configuration.uiMode & 0x30;
                                    cacheKey = uri + ":" + nightMode;
                                    break;
                                }
                                cacheKey = null;
                                break;
                            }
                        case 1:
                            {
                                Uri uri = (Uri) data;
                                String scheme = uri.getScheme();
                                // The file keyer accepts only URIs that have no scheme or the file
                                // scheme, and that have a path.
                                if (scheme != null && !scheme.equals("file") || uri.getPath() == null) {
                                    cacheKey = null;
                                    break;
                                }
                                // Asset files, and requests that turn off the last-modified
                                // option, get no key here, so a later keyer in the list may key
                                // them.
                                if (Intrinsics.areEqual(uri.getScheme(), "file")
                                        && Intrinsics.areEqual(CollectionsKt.firstOrNull(UriKt.getPathSegments(uri)),
                                                "android_asset")
                                        || !ImageRequestsKt.getAddLastModifiedToFileCacheKey(options)) {
                                    cacheKey = null;
                                    break;
                                }
                                String filePath = uri.getPath();
                                if (filePath != null) {
                                    okio.FileSystem fileSystem = options.getFileSystem();
                                    String separator = okio.Path.DIRECTORY_SEPARATOR;
                                    // Appending the file's modification time in milliseconds makes
                                    // an edited file miss its old entry. The metadata lookup can
                                    // throw IOException, which the method lets through to its
                                    // caller.
                                    Long lastModified = (Long) fileSystem.metadata(okio.Path.get(filePath))
                                            .getLastModifiedAtMillis();
                                    cacheKey = uri + "-" + lastModified;
                                    break;
                                }
                                cacheKey = null;
                                break;
                            }
                        default:
                            // Other keyers key the data themselves; a URI keys as its string.
                            cacheKey = keyer.key(data, options);
                            break;
                    }
                    // A non-null key ends the search; a null one moves on to the next keyer.
                    if (cacheKey != null) {
                        break;
                    }
                }
                index++;
            }
            if (cacheKey == null) {
                return null;
            }
            // With transformations the output depends on the size, so the requested size is added
            // under coil#size in a copy of the extras, which leaves the request's own map
            // untouched; readMemoryCache later requires that size to match.
            if (!ImageRequests_androidKt.getTransformations(request).isEmpty()) {
                Map map = new LinkedHashMap<>(extras);
                map.put("coil#size", options.getSize().toString());
                return new MemoryCache.Key(cacheKey, map);
            }
            // Without transformations, the request's extras go into the key unchanged.
            return new MemoryCache.Key(cacheKey, extras);
        }
        return null;
    }

    /**
     * The flag is set first, so processNext already sees it while frames remain; when no frames
     * are queued, the end listener is told at once.
     */
    public void onInputStreamEnded() {
        InputStreamSink sink = (InputStreamSink) this.target;
        sink.inputEnded = true;
        if (sink.pendingFrames.isEmpty()) {
            InputStreamSink.EndOfStreamListener listener = sink.listener;
            listener.onEnded();
            return;
        }
        sink.processNext();
    }

    /**
     * Handles a failed export. It resets the transformer and sends an error event to its
     * listeners. When metrics collection is allowed, it builds and reports an editing-ended event
     * carrying the error code, the last progress and the media info. The internal pipeline
     * reference is cleared at the end whether or not metrics were collected.
     */
    public void reportEditingMetrics(ExportState exportState, ExportException exportException) {
        TransformerHost transformer = (TransformerHost) this.target;
        transformer.resetState();
        transformer.listeners.sendEvent(-1, new ExportErrorEvent(this, exportState, exportException));
        if (transformer.canCollectEditingMetrics()) {
            androidx.media3.transformer.ProgressHolder progressHolder = new androidx.media3.transformer.ProgressHolder();
            // The calling thread is checked before the internal pipeline is read.
            transformer.verifyApplicationThread();
            MediaPlayerSession pipeline = (MediaPlayerSession) transformer.transformerInternal;
            int i = 0;
            int progress;
            // Progress is read only when a pipeline exists and queryState returns 2; otherwise -1
            // marks it unknown, and the final percent is left unset below.
            if ((pipeline == null ? 0 : pipeline.queryState(progressHolder)) == 2) {
                progress = progressHolder.progress;
            } else {
                progress = -1;
            }
            // The collector is created on first use.
            if (transformer.editingMetricsCollector == null) {
                transformer.createEditingMetricsCollector();
            }
            EditingMetricsCollector collector = transformer.editingMetricsCollector;
            MetricsReporter reporter = collector.metricsReporter;
            EditingEndedEvent.Builder builder = collector.createEventBuilder(3);
            int errorCode = exportException.errorCode;
            EditingEndedEvent.Builder errorBuilder = builder.setErrorCode(
                    EditingMetricsCollector.errorCodeMap.get(errorCode, 1));
            if (progress != -1) {
                errorBuilder.setFinalProgressPercent(progress);
            }
            collector.addExportResultData(errorBuilder, exportState);
            ArrayList inputInfos = EditingMetricsCollector.getInputMediaItemInfos(exportState.tracks);
            for (; i < inputInfos.size(); i++) {
                errorBuilder.addInputMediaItemInfo((android.media.metrics.MediaItemInfo) inputInfos.get(i));
            }
            errorBuilder.setOutputMediaItemInfo(EditingMetricsCollector.getOutputMediaItemInfo(exportState));
            EditingEndedEvent event = errorBuilder.build();
            // The reporter sends at most one ended event. The flag is set only after a session has
            // taken the event, so with no session nothing is marked as reported.
            if (!reporter.reported) {
                EditingSession editingSession = reporter.editingSession;
                if (editingSession != null) {
                    editingSession.reportEditingEndedEvent(event);
                    reporter.reported = true;
                }
            }
            // A failure while closing is logged as a warning and not rethrown, so clearing the
            // pipeline below still runs.
            try {
                reporter.close();
            } catch (Exception closeException) {
                androidx.media3.common.util.Log.w("EditingMetricsCollector", "error while closing the metrics reporter", closeException);
            }
        }
        transformer.transformerInternal = null;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) target).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    /**
     * Applies a pinch step about the focus point unless the controller is already at or above
     * maxScale and the step does not shrink. For example, at a maximum of 3.0 a step of 1.2 is
     * ignored while 0.8 is applied. Below the maximum any step is applied, so one step can end
     * above maxScale.
     */
    public void zoomBy(float scale, float focusX, float focusY) {
        ImageZoomController controller = (ImageZoomController) this.target;
        if (!(controller.getScale() < controller.maxScale) && !(scale < 1.0F)) {
            return;
        }
        controller.matrix.postScale(scale, scale, focusX, focusY);
        controller.applyMatrix();
    }

    public void onStatusChanged(int status) {
    }

    public void setParameters(Bundle parameters) {
        ((MediaCodec) target).setParameters(parameters);
    }

    /**
     * The offset is fixed at 0, and the media3 crypto info is converted to the framework form that
     * MediaCodec takes.
     */
    public void queueSecureInputBuffer(int index, androidx.media3.decoder.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * Input always starts at offset 0. MediaCodec takes the presentation time before the flags, so
     * the arguments are reordered here.
     */
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * After a successful purchase, shows a long, centered custom toast and then asks for an in-app
     * review through a non-cancelable dialog; an unsuccessful result does nothing. o must be a
     * PurchaseResult.
     */
    public void showReviewDialog(Object o) {
        PurchaseResult purchaseResult = (PurchaseResult) o;
        if (purchaseResult.purchaseSuccessful) {
            Context context = getContext();
            String string = context.getString(R.string.purchase__success_title);
            String string1 = context.getString(R.string.purchase__success_message);
            View view = LayoutInflater.from(context).inflate(R.layout.success_toast, null, false);
            // id follows the view being looked up, so if one is missing, the message built below
            // names that view.
            int id = R.id.toast_icon;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.toast_icon);
            if (imageView != null) {
                id = R.id.toast_message;
                TextView messageView = (TextView) AppUtils.findChildViewById(view, R.id.toast_message);
                if (messageView != null) {
                    id = R.id.toast_title;
                    TextView titleView = (TextView) AppUtils.findChildViewById(view, R.id.toast_title);
                    if (titleView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        imageView.setImageResource(R.drawable.ic_purchase_success);
                        titleView.setText(string);
                        messageView.setText(string1);
                        Toast toast = new Toast(context);
                        // 1 is Toast.LENGTH_LONG, and 17 below is Gravity.CENTER.
                        toast.setDuration(1);
                        toast.setView(layout);
                        toast.setGravity(17, 0, 0);
                        toast.show();
                        Context context1 = getContext();
                        Context applicationContext = context1.getApplicationContext();
                        // The review client gets the application context when there is one and
                        // falls back to the context itself.
                        Context context2 = applicationContext != null ? applicationContext : context1;
                        // The store's review client asks for a review flow; the dialog's button
                        // launches it once the request has come back.
                        ReviewManager reviewManager = ReviewManagerFactory.create(context2);
                        Task task = reviewManager.requestReviewFlow();
                        Context context3 = getContext();
                        AlertDialogBuilder builder = new AlertDialogBuilder(context3, 0);
                        builder.setTitle(R.string.review__title);
                        // Not cancelable, so the dialog stays until the user picks one of its two
                        // buttons.
                        builder.params.cancelable = false;
                        builder.setMessage(R.string.review__message);
                        builder.setPositiveButton(R.string.review__rate, new ReviewPromptClickListener(task, reviewManager, this, (byte) 2))
                                .setNegativeButton(R.string.review__not_now, new CancelClickListener((byte) 6)).show();
                        return;
                    }
                }
            }
            // Reached only when one of the three lookups returned null; no toast is shown and no
            // review is requested.
            io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public void maybeThrowException() {
    }

    public void flush() {
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The spring's settling time for these values, taken from the wrapped spec.
        return ((VectorizedSpringSpec) target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    /**
     * Gives the near edge of the child's space: the decorated left edge minus the left margin, for
     * example 120 - 8 = 112. getEndOffset adds the right margin in the same way.
     */
    public int getStartOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Collects Kotlin class-header arguments into the reader. k maps through BY_ID, and an unknown
     * id is stored as UNKNOWN; mv stores the int array; xs stores only a non-empty string; xi
     * stores an Integer. Values of another type, and every other key, leave the reader unchanged.
     */
    @Override
    public void visit(Name name, Object value) {
        ClassHeaderReader reader = (ClassHeaderReader) this.target;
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

    /**
     * The IOException becomes the failure that the suspended caller sees.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(kotlin.ResultKt.createFailure(e));
    }

    /**
     * Left padding is where child layout starts; getParentEnd gives the matching right bound.
     */
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue value) {
    }

    /**
     * Returns false for every kind. For kind 8 it switches the main activity's tab: it restores
     * any saved app-bar state, pops the whole back stack, records the tab, shows the tab's
     * fragment (creating it on the first visit), and scrolls the fragment's list to the top when
     * the same tab is picked again.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        byte kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 8:
                {
                    // The view keeps its selection listener private; the listener is the
                    // activity's, and the activity is the view's context.
                    Object listener = ((BottomNavigationView) this.target).getContext();
                    if (listener instanceof MainActivity) {
                        MainActivity activity = (MainActivity) listener;
                        if (!activity.appBarState.isEmpty()) {
                            activity.restoreAppBarState();
                        }
                        // Compared before startPosition is overwritten below, which is how
                        // reselecting the current tab is detected.
                        int isSameTab = item.getItemId() == activity.startPosition ? 1 : 0;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // -1 stands for no completely visible item; it differs from 0, so an empty
                        // or partly shown list counts as not at the top.
                        int noPosition = -1;
                        // A null name with the inclusive flag pops every entry on the back stack.
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        activity.startPosition = item.getItemId();
                        // A menu item with no tab stops here, after the back stack has already
                        // been cleared.
                        MainTab tab = MainActivity.tabForMenuItem(item.getItemId());
                        if (tab != null) {
                            String tag = tab.tag;
                            CalendarDialogBinding fragmentHost = activity.fragmentHost;
                            FragmentManager hostManager = (FragmentManager) fragmentHost.manager;
                            FragmentTransaction transaction = hostManager.beginTransaction();
                            Class fragmentClass = tab.fragmentClass;
                            Fragment existing = hostManager.findFragmentByTag(tag);
                            MainActivity hostActivity = (MainActivity) fragmentHost.activity;
                            if (existing instanceof RecyclerViewProvider) {
                                RecyclerViewProvider listHolder = (RecyclerViewProvider) existing;
                                if (listHolder.getRecyclerView() != null
                                        && listHolder.getRecyclerView().getLayoutManager() != null) {
                                    RecyclerView.LayoutManager layoutManager = listHolder.getRecyclerView().getLayoutManager();
                                    Objects.requireNonNull(layoutManager);
                                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                                    // The first completely visible child's position (the search
                                    // the manager keeps package-private), or -1.
                                    int firstVisible = manager.findFirstCompletelyVisibleItemPosition();
                                    // Expand the app bar unless the list is scrolled to the very top.
                                    if (((firstVisible != -1 ? firstVisible : noPosition) == 0 ? 1 : 0)
                                            == 0) {
                                        ((AppBarLayout) hostActivity.binding.appBar).setExpanded(false, true);
                                    }
                                }
                            }
                            Fragment current = (Fragment) fragmentHost.current;
                            Lifecycle.State created = Lifecycle.State.CREATED;
                            // On the first visit, the old fragment is hidden and held at CREATED
                            // so it stops without being destroyed. The new fragment is then built
                            // by the manager's factory from its class name and added under the tab
                            // tag, which findFragmentByTag uses on later visits.
                            if (existing == null) {
                                if (current != null) {
                                    transaction.hide(current);
                                    transaction.setMaxLifecycle((Fragment) fragmentHost.current, created);
                                }
                                FragmentFactory factory = ((MainActivity) fragmentHost.activity).getSupportFragmentManager()
                                        .getFragmentFactory();
                                ClassLoader classLoader = fragmentClass.getClassLoader();
                                Objects.requireNonNull(classLoader);
                                fragmentHost.current = factory.instantiate(classLoader, fragmentClass.getName());
                                transaction.add(((ViewGroup) fragmentHost.container).getId(),
                                        (Fragment) fragmentHost.current, tag);
                                transaction.commit();
                            } else if (!fragmentClass.isInstance(current)) {
                                transaction.hide((Fragment) fragmentHost.current);
                                transaction.setMaxLifecycle((Fragment) fragmentHost.current, created);
                                fragmentHost.current = existing;
                                transaction.setMaxLifecycle(existing, Lifecycle.State.RESUMED);
                                Fragment shown = (Fragment) fragmentHost.current;
                                FragmentManager attachedManager = shown.isAdded() ? shown.getParentFragmentManager() : null;
                                // Showing a fragment owned by another manager raises an
                                // illegal-state error, and nothing is committed.
                                if (attachedManager != null && attachedManager != hostManager) {
                                    MultiTypeDispatcher.throwIllegalState("Cannot show Fragment attached to a different FragmentManager. Fragment "
                                            + shown + " is already attached to a FragmentManager.");
                                    return false;
                                }
                                transaction.show(shown);
                                transaction.commit();
                            }
                            // Reselecting the tab smoothly scrolls its list to position 0, and the
                            // scroller is given the absolute value of the current vertical scroll
                            // offset.
                            if (isSameTab != 0) {
                                Fragment shown = (Fragment) fragmentHost.current;
                                if (shown instanceof RecyclerViewProvider
                                        && ((RecyclerViewProvider) shown).getRecyclerView() != null) {
                                    RecyclerView recyclerView = ((RecyclerViewProvider) (Fragment) fragmentHost.current)
                                            .getRecyclerView();
                                    RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    int scrollOffset = recyclerView.computeVerticalScrollOffset();
                                    RecyclerView.SmoothScroller smoothScroller = new ScaledSmoothScroller2(existing.requireContext(),
                                            Math.abs(scrollOffset));
                                    smoothScroller.setTargetPosition(0);
                                    layoutManager.startSmoothScroll(smoothScroller);
                                }
                            }
                        }
                    }
                    return false;
                }
            default:
                {
                    // The served popup menu keeps its item listener private and answers its menu's
                    // callback itself, so this copy has no listener to hand the item to.
                    return z;
                }
        }
    }

    @Override
    public void onError(Exception exception) {
        // IOExceptions from thumbnail loading return silently; any other exception is logged as an
        // error.
        if (exception instanceof IOException) {
            return;
        }
        Timber.Forest.e(exception, "Error loading thumbnail", new Object[0]);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Clones the native realm reference handed to the callback and passes the clone, wrapped, to
     * closeRealm, so the reference the callback received is not the one passed on.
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
        // Feature id 0 is Window.FEATURE_OPTIONS_PANEL. The served toolbar action bar keeps its
        // window callback package-private, so target holds that callback.
        return ((android.view.Window.Callback) target).onMenuItemSelected(0, menuItem);
    }

    public ScopedSlot getScope() {
        return (ScopedSlot) target;
    }

    /**
     * The file name is not used: every call wraps the helper's writable database, which the helper
     * opens or creates as needed.
     */
    public DatabaseConnection open(String fileName) {
        return new SupportConnection(((androidx.sqlite.db.SupportSQLiteOpenHelper) target).getWritableDatabase());
    }

    /**
     * Shows the thumbnail view once the image load has succeeded.
     */
    @Override
    public void onSuccess() {
        ThumbnailView.show((ThumbnailView) target);
    }

    @Override
    public void applyTheme(int themeIndex) {
        // themeIndex indexes BarType.values(), so it must lie between 0 and the entry count minus
        // one, or the lookup throws ArrayIndexOutOfBoundsException. The chosen value is stored in
        // the user's preferences under customDefault, and the settings are then saved through the
        // repository.
        AccountViewModel viewModel = ((SettingsActivity) target).viewModel20;
        BarType theme = BarType.values()[themeIndex];
        UserRepository store = viewModel.userRepository;
        User user = store.getUser();
        user.settings.preferences.put(user, DefaultValueKind.customDefault, theme);
        UserRepository.updateSettings(store, user.settings);
    }

    /**
     * d1 and d2 get collectors built on this visitor and told apart by the byte 0 or 1; any other
     * array argument gets null.
     */
    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String key = name.asString();
        if ("d1".equals(key)) {
            return new ArrayValueCollector(this, (byte) 0);
        }
        if ("d2".equals(key)) {
            return new ArrayValueCollector(this, (byte) 1);
        }
        return null;
    }

    public void shutdown() {
    }

    public void start() {
    }

    /**
     * The right bound for children is the full width minus the right padding, for example 1080 -
     * 16 = 1064.
     */
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitEnd() {
    }

    /**
     * Passes the position, the buffered position and the manifest state straight to the host's
     * view model.
     */
    public void onProgressUpdate(long progress, long bufferedProgress, boolean manifestLoadCompleted) {
        ((ProgressHost) target).getViewModel().updateProgress(progress, bufferedProgress, manifestLoadCompleted);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return null;
    }

    /**
     * Indexes the manager's attached children, with 0 as the first.
     */
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * General form: the caller names the kind and supplies the matching target.
     */
    public WrappedDelegate2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target stays null until it is assigned, so methods that call into it throw
     * NullPointerException until then.
     */
    public WrappedDelegate2(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 23: target is the open helper that open wraps.
     */
    public WrappedDelegate2(androidx.sqlite.db.SupportSQLiteOpenHelper openHelper) {
        kind = 23;
        this.target = openHelper;
    }

    /**
     * Kind 21: a fling calculator built from the platform scroll friction and the given pixel
     * density, with font scale 1.
     */
    public WrappedDelegate2(DensityConverter density) {
        kind = 21;
        float friction = android.view.ViewConfiguration.getScrollFriction();
        float pixelDensity = density.getDensity();
        // The served calculator derives its coefficient from the density: gravity (in/s^2) times
        // pixels per inch, scaled like the platform fling physics.
        target = new androidx.compose.animation.FlingCalculator(friction, androidx.compose.ui.unit.DensityKt.Density(pixelDensity, 1.0F));
    }

    /**
     * Kind 6: target is the image loader whose keyers and memory cache createCacheKey and
     * readMemoryCache use; requestService is not kept.
     */
    public WrappedDelegate2(ImageLoader target, coil3.request.RequestService requestService) {
        kind = 6;
        this.target = target;
    }

    /**
     * Kind 20: from API 30 on, target is a keyboard controller for the view; on older versions it
     * is a holder tagged 26 that wraps the view.
     */
    public WrappedDelegate2(View view) {
        kind = 20;
        if (Build.VERSION.SDK_INT >= 30) {
            // The served controller's API 30 part (which records the host view) is package-private.
            target = new androidx.core.view.SoftwareKeyboardControllerCompat(view);
        } else {
            target = new TaggedHolder(view, (byte) 26);
        }
    }

    /**
     * Kind 1: creates a store and installs it unless it is disposed. An already installed store
     * raises an illegal-state error, and installed is set only after install returns.
     */
    public WrappedDelegate2() {
        kind = 1;
        ManagedStore store = new ManagedStore();
        target = store;
        if (!store.disposed) {
            if (store.installed) {
                MultiTypeDispatcher.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
            }
            store.install();
            store.installed = true;
        }
    }
}
