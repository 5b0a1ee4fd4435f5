/*
 * Scales an image updater's time by a factor read from the callback owner's config extras, and
 * undoes that when an activity starts. applyScale registers this object for activity lifecycle
 * events on the Application and writes time × scale to the updater; onActivityStarted then calls
 * restoreScale, which unregisters and writes the source time back unscaled. Both steps do nothing
 * when the scale is 1.0, and both fall back to host.resetScale() once the weakly held callback has
 * been collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityScaleCallbacks implements Application.ActivityLifecycleCallbacks {
   public final double scale;
   public final ScaleHost host;

   public ActivityScaleCallbacks(ScaleHost host, ImageCallback callback) {
      super();
      this.host = host;
      Extras extras = callback.owner.config.extras;
      FlowCollectorHolder key = ConstantValues.SCALE_KEY;
      Object value = extras.data.get(key);
      // A missing key yields 1.0, which turns applyScale and restoreScale into no-ops.
      this.scale = ((Number)(value != null ? value : 1.0D)).doubleValue();
   }

   public final void applyScale(Context context) {
      if (this.scale != 1.0D) {
         // Registration goes on the application context, which must be an Application instance for
         // the cast to succeed.
         context = context.getApplicationContext();
         ((Application)context).registerActivityLifecycleCallbacks(this);
         ImageCallback imageCallback = (ImageCallback)((WeakReference) this.host.callbackRef).get();
         if (imageCallback == null) {
            this.host.resetScale();
         } else {
            ExtrasWatcher updater = imageCallback.getUpdater();
            if (updater != null) {

                 long time;
                 // The source time is read under the updater's lock.
                 synchronized (updater.lock) {
                      time = updater.source.time;
                 }

               // The product is truncated to long: scale 0.5 and time 1001 give 500.
               updater.updateTime((long)((double)time * this.scale));
            }
         }
      }
   }

   public final void restoreScale(Context context) {
      if (this.scale != 1.0D) {
         context = context.getApplicationContext();
         ((Application)context).unregisterActivityLifecycleCallbacks(this);
         ImageCallback imageCallback = (ImageCallback)((WeakReference) this.host.callbackRef).get();
         if (imageCallback == null) {
            this.host.resetScale();
         } else {
            ExtrasWatcher updater = imageCallback.getUpdater();
            if (updater != null) {
                  long time;
                  synchronized (updater.lock) {
                       time = updater.source.time;
                  }

               updater.updateTime(time);
            }
         }
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      this.restoreScale((Context)activity);
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }
}
