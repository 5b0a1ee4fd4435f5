package unnamed;

import kotlin.ResultKt;

/**
 * Shared throwers. Every method except create always throws; callers write a return after the
 * call only to satisfy the compiler.
 */
public final class Failures {

    private Failures() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The prefix comes first: unknownValue(7, "Unknown type: ") gives "Unknown type: 7".
     */
    public static void unknownValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void unexpectedValue(String value) {
        throw new IllegalStateException(value);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void invalidSchema(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidName(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unavailable(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNotFound(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    /**
     * The failed kotlin.Result value holding cause; it is returned, not thrown.
     */
    public static Object create(Throwable cause) {
        return ResultKt.createFailure(cause);
    }
}
