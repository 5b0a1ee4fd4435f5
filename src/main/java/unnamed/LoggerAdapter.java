/*
 * Sends log events to a java.util.logging Logger, all at one warning level resolved once from
 * LogLevel.WARNING when the class loads.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerAdapter implements LogSink {
   public static final Level WARNING_LEVEL;
   public final Logger logger;

   static {
      WARNING_LEVEL = LogLevel.WARNING.level;
   }

   public LoggerAdapter(Logger logger) {
      this.logger = logger;
   }

   @Override
   public final void logAttachmentNull(String name) {
      // The {0} placeholder is filled with name through the logger's message parameters.
      this.logger.log(WARNING_LEVEL, "Attachment task {0} returned null", name);
   }

   @Override
   public final void logError(String message, Exception exception) {
      this.logger.log(WARNING_LEVEL, message, exception);
   }
}
