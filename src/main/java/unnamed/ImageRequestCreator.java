/*
 * Builds an image request for one Uri and binds its result to an ImageView on the main thread. The
 * fit flag, priority, noFade and any transformations are set on the creator before into() is
 * called. into() takes one of four paths: a null Uri shows the placeholder, an unmeasured view
 * under fit is parked in the loader's deferredRequests map until layout, a cache hit is shown at
 * once through a FadingBitmapDrawable, and a miss queues a BitmapAction to the dispatcher's
 * handler. Both deferredRequests and targetActions are keyed by the target view, so a new request
 * for a view replaces the older one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageRequestCreator {
    public final RequestData data;
    public final ImageLoader picasso;
    public boolean fit;
    public boolean noFade;
    public int priority;
    public static final AtomicInteger requestCounter = new AtomicInteger();

    public ImageRequestCreator(ImageLoader picasso, Uri uri) {
        this.picasso = picasso;
        RequestData data = new RequestData();
        data.uri = uri;
        this.data = data;
    }

    /**
     * Snapshots the mutable builder data into a new RequestData. A priority left at 0 is written
     * back into this.data as 2 before the copy, so later snapshots also carry 2.
     */
    public final RequestData createRequest(long ticks) {
        requestCounter.getAndIncrement();
        RequestData request = this.data;
        // Unset priority falls back to the default of 2.
        if (request.priority == 0) {
            int i = 2;
            request.priority = i;
        }
        RequestData request2 = new RequestData(request.uri, (ArrayList) request.transformations, request.targetWidth, request.targetHeight, request.priority);
        return request2;
    }

    public final void into(ImageView target, ErrorCallback callback) {
        long startTimeNs = System.nanoTime();
        StringBuilder builder = RequestKeys.KEY_BUILDER;
        // Only the main thread may bind views; any other thread goes to the throwIllegalState
        // branch at the bottom.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            RequestData request = this.data;
            Uri uri = request.uri;
            ImageLoader picasso = this.picasso;
            // A null Uri cancels whatever was pending for this view and leaves only the
            // placeholder showing.
            if (uri == null) {
                picasso.cancelRequest(target);
                FadingBitmapDrawable.setPlaceholder(target);
                return;
            }
            if (this.fit) {
                // Fit takes its size from the view, so an explicit target size already set on the
                // request conflicts with it.
                if ((request.targetWidth != 0) || (request.targetHeight != 0)) {
                    MultiTypeDispatcher.throwIllegalState("Fit cannot be used with resize.");
                    return;
                }
                int width = target.getWidth();
                int height = target.getHeight();
                // The view has not been measured yet, so the request waits for layout.
                if (width == 0 || height == 0) {
                    FadingBitmapDrawable.setPlaceholder(target);
                    DeferredRequest ar;
                    ar = new DeferredRequest(this, target, callback);
                    WeakHashMap h = picasso.deferredRequests;
                    // A view can hold only one deferred request, so an earlier one is cancelled
                    // before this one replaces it.
                    if (h.containsKey(target)) {
                        picasso.cancelRequest(target);
                    }
                    h.put(target, ar);
                    
                    return;
                }
                // The measured view size becomes the target size, e.g. a 300x200 view makes a
                // 300x200 request.
                request.resize(width, height);
            }

            RequestData req = this.createRequest(startTimeNs);
            {
                StringBuilder sb = RequestKeys.KEY_BUILDER;
                String key = RequestKeys.createKey(req, sb);
                // The key builder is shared, so it is cleared after use; otherwise the next key
                // would be appended to this one.
                sb.setLength(0);
                Bitmap bitmap = picasso.getCachedBitmap(key);
                if (bitmap != null) {
                    // A cache hit satisfies the view directly, so any load still running for it is
                    // cancelled.
                    picasso.cancelRequest(target);
                    int fadeDuration = FadingBitmapDrawable.FADE_DURATION;
                    Drawable placeholder = target.getDrawable();
                    // An animated placeholder is stopped before it becomes the start image of the
                    // fade.
                    if (placeholder instanceof Animatable) {
                        ((Animatable) placeholder).stop();
                    }
                    FadingBitmapDrawable drawable = new FadingBitmapDrawable(picasso.context, bitmap, placeholder, 1, this.noFade);
                    target.setImageDrawable(drawable);
                    if (callback != null) {
                        callback.onFinished();
                    }
                    
                    return;
                } else {
                    FadingBitmapDrawable.setPlaceholder(target);

                    BitmapAction ar;
                    ar = new BitmapAction(picasso, target, req, this.priority, key, this.noFade);
                    // The callback travels with the action in its data field.
                    ar.data = callback;
                    WeakHashMap g = picasso.targetActions;
                    Object obj = ar.getTarget();
                    if (obj != null) {
                        // Re-registering the same action is skipped; a different one cancels the
                        // old action for that view first.
                        if (!(g.get(obj) == ar)) {
                            picasso.cancelRequest(obj);
                            g.put(obj, ar);
                        }
                    }
                    Handler h = picasso.dispatcher.handler;
                    // Message code 1 carries the action to the dispatcher's handler, which runs
                    // the load away from this call.
                    h.sendMessage(h.obtainMessage(1, ar));
                }
            }
        } else {
            MultiTypeDispatcher.throwIllegalState("Method call should happen from the main thread.");
        }
    }

    /**
     * Creates the transformation list on first use and appends each transformation in call order.
     */
    public final void addTransformation(CircleCropTransform transformation) {
        List list = (ArrayList) this.data.transformations;
        if (list == null) {
            list = new ArrayList(2);
            this.data.transformations = list;
        }
        list.add(transformation);
    }
}
