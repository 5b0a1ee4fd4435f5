package unnamed;

/**
 * Thrown by DispatchFunction2.throwParseFailure when a value can't be read; the message names what
 * was read.
 */
public final class ParseFailureException extends IllegalArgumentException {
    public ParseFailureException(String message) {
        super(message);
    }
}
