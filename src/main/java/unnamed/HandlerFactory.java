/*
 * Builds an async Handler on a looper, whose messages skip synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
   public static Handler createHandler(Looper looper) {
      return androidx.core.os.HandlerCompat.createAsync(looper);
   }
}
