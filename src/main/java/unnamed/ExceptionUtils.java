package unnamed;

import java.util.NoSuchElementException;

/** Shared throw helpers: each always throws, so callers follow a call with a dummy return. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** An iterator was asked for an element past its end. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Like throwNoSuchElement, for a list iterator moved past either end. */
    public static void fail() {
        throw new NoSuchElementException();
    }

    /** An iterator read past its array; message is the index error's. */
    public static void reportError(String message) {
        throw new NoSuchElementException(message);
    }

    /** value has nothing to map to: the message is prefix followed by value. */
    public static void raise(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
