/*
 * Static helpers that always throw, with the given message. illegalState returns Void so callers
 * can use it where an expression is needed.
 */
package unnamed;

public abstract class ErrorThrower {
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
