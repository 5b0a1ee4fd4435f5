/*
 * Holds the system NotificationManager obtained from a context, plus static state shared by all
 * instances: a cached helper, a channel id, a set of active ids and two lock objects.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
   public static final Object cacheLock = new Object();
   public static NotificationCache cachedHelper = null;
   public final NotificationManager notificationManager;
   public static String channelId;
   public static HashSet activeIds = new HashSet<>();
   public static final Object stateLock = new Object();

   public NotificationHelper(Context context) {
      this.notificationManager = (NotificationManager) context.getSystemService("notification");
   }
}
