/*
 * Holds the standard Base64 alphabet as a byte array, where index 0 is 'A' and index 63 is '/',
 * filled once when the class first loads.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteSequenceCompanion companion = ByteSequenceCompanion.INSTANCE;
        STANDARD_ALPHABET = ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
