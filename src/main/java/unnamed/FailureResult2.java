/*
 * Wraps a Throwable as a failure result. Its text shows the cause's message, so a null message
 * prints as FAILURE (null).
 */
package unnamed;

public final class FailureResult2 extends SettingsFieldUpdater {

   public final Throwable cause;

   public FailureResult2(Throwable exception) {
      super();
      this.cause = exception;
   }

   @Override
   public final String toString() {
      String message = cause.getMessage();
      return "FAILURE (" + message + ")";
   }
}
