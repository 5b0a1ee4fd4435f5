/*
 * Immutable value that pairs a message string with an integer code.
 */
package unnamed;

public final class CodedMessage extends DataClassBase {
    public final int code;
    public final String message;

    public CodedMessage(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
