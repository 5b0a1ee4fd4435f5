/*
 * Shared static state: a support-check flag, a cached Method, and whether the device runs API
 * level 27 or later.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

   public static boolean supportChecked = false;
   public static Method cachedMethod = null;
   /**
    * Computed once at class load from Build.VERSION.SDK_INT.
    */
   public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;

}
