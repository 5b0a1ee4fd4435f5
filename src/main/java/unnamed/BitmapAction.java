/*
 * Holds one image load: the loader, the request, a resource id, a cache key and a cache-skip flag,
 * plus a target. The target is held either directly in data or through a TargetReference
 * registered on the loader's reference queue. state decides which one getTarget reads: 0 means
 * data, and any other value means the reference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

public final class BitmapAction {

   public final ImageLoader picasso;
   public final BitmapAction action;
   public Object data;
   public final ImageRequest requestData;
   public final TargetReference targetRef;
   public final int resourceId;
   public final String key;
   public final boolean skipMemoryCache;
   public boolean cancelled;
   public byte state;
   public boolean paused;


   public BitmapAction(ImageLoader requestCallback, Object data, ImageRequest picassoRequest, int resourceId, String key, boolean skipMemoryCache, byte placeholder) {
      this.picasso = requestCallback;
      this.requestData = picassoRequest;
      // A null target creates no reference, so getTarget returns null whenever state is not 0.
      this.targetRef = data == null ? null : new TargetReference(this, data, requestCallback.referenceQueue);
      this.resourceId = resourceId;
      this.skipMemoryCache = skipMemoryCache;
      this.key = key;
      this.action = this;
   }

   private final void complete(Bitmap bitmap, int loadedFrom) {}

   private final void error(Exception e) {}

   public Object getTarget() {
      // Example: the four-argument constructor sets state 0 and data to a new Object, so getTarget
      // returns that Object. The six-argument constructor sets state 1, so getTarget returns what
      // the reference still holds, or null once it is cleared.
      switch (state) {
         case 0:
            return data;
         default:
            {
               Reference reference = this.targetRef;
               return reference == null ? null : reference.get();
            }
      }
   }

   public BitmapAction(ImageLoader imageLoader, ImageRequest request, int resourceId, String key) {
      this(imageLoader, null, request, resourceId, key, false, (byte) 0);
      state = 0;
      data = new Object();
   }

   public BitmapAction(ImageLoader imageLoader, Object target, ImageRequest request, int resourceId, String key, boolean skipMemoryCache) {
      this(imageLoader, target, request, resourceId, key, skipMemoryCache, (byte) 0);
      state = 1;
   }
}
