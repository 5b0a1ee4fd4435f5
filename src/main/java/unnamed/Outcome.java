/*
 * Result holder with a success flag and an optional throwable; two shared instances are created at
 * class load unless Flags.isDisabled is set, in which case both stay null.
 */
package unnamed;

public final class Outcome {
	public final boolean success;
	public final Throwable exception;
	public static Outcome EMPTY;
	public static Outcome ERROR;

	static {
		if (Flags.isDisabled) {
			EMPTY = null;
			ERROR = null;
		} else {
			// The constructor takes the throwable first, then the flag: EMPTY has success false
			// and ERROR has success true, and neither carries a throwable.
			EMPTY = new Outcome(null, false);
			ERROR = new Outcome(null, true);
		}
	}

	public Outcome(Throwable exception, boolean success) {
		this.success = success;
		this.exception = exception;
	}
}
