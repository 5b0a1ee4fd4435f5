/*
 * Helpers that each throw one unchecked exception with the given message; though declared void,
 * none returns normally.
 */
package unnamed;

public final class ErrorSignals {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /**
     * The message is prefix followed by the value.
     */
    public static void throwIllegalArgumentValue(Object value, String prefix) {
        // Value 5 with prefix "n=" gives the message "n=5".
        throw new IllegalArgumentException(prefix + value);
    }
}
