/*
 * Level-filtered logger with a lazily created shared instance at level 3. A message is written
 * only when level is at or below its priority: 3 debug, 4 info, 5 warning, 6 error. Debug and info
 * go to android.util.Log, and warnings and errors go to p0.
 */
package unnamed;

import android.util.Log;

import io.sentry.android.core.p0;

public final class WorkLogger {

   public static final Object lock = new Object();
   public static volatile WorkLogger instance;
   public final byte level;

   public WorkLogger(int logLevel) {
      // Only the low 8 bits are kept: 259 becomes 3, and 200 becomes -56, which lets every level
      // through.
      level = (byte) (logLevel & 0xFF);
   }

   public static WorkLogger getInstance() {
      // The whole check runs under the lock, so at most one instance is ever created.
      synchronized (lock) {
         if (instance == null) {
            instance = new WorkLogger(3);
         }
         return instance;
      }
   }

   public static String createTag(String string) {
      int sanitizedTag = string.length();
      String newTag = "WM-";
      StringBuilder tagBuilder = new StringBuilder(23);
      tagBuilder.append(newTag);
      // The prefix plus at most 20 characters fits the builder's capacity of 23: "abc" gives
      // "WM-abc", and a 25-character name keeps only its first 20.
      if (sanitizedTag >= 20) {
         String truncatedString = string.substring(0, 20);
         tagBuilder.append(truncatedString);
      } else {
         tagBuilder.append(string);
      }
      return tagBuilder.toString();
   }

   public final void debug(String tag, String message) {
      if (level <= 3) {
         Log.d(tag, message);
      }
   }

   public final void error(String tag, String message) {
      if (level <= 6) {
         p0.c(tag, message);
      }
   }

   public final void errorWithThrowable(String tag, String message, Throwable throwable) {
      if (level <= 6) {
         p0.d(tag, message, throwable);
      }
   }

   public final void info(String tag, String message) {
      if (level <= 4) {
         Log.i(tag, message);
      }
   }

   public final void warning(String tag, String message) {
      if (level <= 5) {
         p0.j(tag, message);
      }
   }

   public final void warningWithThrowable(String tag, String message, Exception exception) {
      if (level <= 5) {
         p0.l(tag, message, exception);
      }
   }
}
