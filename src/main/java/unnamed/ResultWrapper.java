/*
 * Holds a value that may be a Failure. Static helpers pull the exception out of a raw result and
 * turn a NullMarker sentinel back into null.
 */
package unnamed;

public final class ResultWrapper {
    public static final NullMarker NULL_MARKER = new NullMarker();
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public static final Throwable exceptionOrNull(Object obj) {
        // Any input that is not a Failure, null included, yields null.
        Failure failure = obj instanceof Failure ? (Failure) obj : null;
        if (failure != null) {
            return failure.exception;
        }
        return null;
    }

    public final boolean equals(Object obj) {
        // No identity shortcut is used; equality rests only on the wrapped values, and two null
        // values count as equal.
        return (obj instanceof ResultWrapper) && Objects2.equal(this.value, ((ResultWrapper) obj).value);
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        // For example, wrapping 5 prints Value(5) and wrapping null prints Value(null).
        return "Value(" + obj + ')';
    }

    public static final Object valueOrNull(Object obj) {
        // Every NullMarker instance maps to null, not only NULL_MARKER.
        if (obj instanceof NullMarker) {
            return null;
        }
        return obj;
    }
}
