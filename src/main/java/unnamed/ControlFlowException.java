/*
 * Checked Throwable carrying only a message; returning itself from fillInStackTrace skips the
 * stack walk on construction.
 */
package unnamed;

final class ControlFlowException extends Throwable {

    // No stack trace is captured.
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public ControlFlowException(String localReturnDefault) {
        super(localReturnDefault);
    }
}
