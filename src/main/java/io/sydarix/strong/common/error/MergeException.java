package io.sydarix.strong.common.error;

/**
 * Thrown when two exercises can't be merged. The error code tells why: 1 for a missing or the
 * same exercise, 2 for exercises of different types.
 */
public class MergeException extends Exception {
    public static final int ERROR_INVALID_EXERCISES = 1;
    public static final int ERROR_DIFFERENT_TYPES = 2;

    private final int errorCode;

    public MergeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
