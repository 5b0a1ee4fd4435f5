package unnamed;

/**
 * Hash code backed by a byte array. Every method casts this to BytesBackedHashCode, so only that
 * subclass can be used.
 */
public abstract class ByteArrayHashCode {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    public ByteArrayHashCode() {}

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ByteArrayHashCode)) {
            return false;
        }

        ByteArrayHashCode that = (ByteArrayHashCode) o;
        byte[] bytes = ((BytesBackedHashCode) this).bytes;
        byte[] otherBytes = ((BytesBackedHashCode) that).bytes;
        // Lengths are checked before any byte is compared, so arrays of different length are never
        // scanned.
        if (bytes.length * 8 != otherBytes.length * 8) {
            return false;
        }
        if (bytes.length != otherBytes.length) {
            return false;
        }
        // Every byte is compared, even after a mismatch has been found.
        int same = 1;
        for (int i = 0; i < bytes.length; i++) {
            same &= bytes[i] == otherBytes[i] ? 1 : 0;
        }
        return same != 0;
    }

    /**
     * Hash is built from the bytes in little-endian order: the first four when there are at least
     * 4, otherwise all of them.
     */
    @Override
    public final int hashCode() {
        // If we have 4 or more bytes, we just take the first four.
        // If less than 4 bytes, we just take all of the bytes.
        // We use little-endian order to extract an int from the bytes.
        byte[] bytes = ((BytesBackedHashCode) this).bytes;
        // Example: bytes 01 02 03 04 05 give 0x04030201, and the fifth byte is ignored.
        if (bytes.length * 8 >= 32) {
            if (bytes.length >= 4) {
                return (bytes[0] & 0xFF)
                        | ((bytes[1] & 0xFF) << 8)
                        | ((bytes[2] & 0xFF) << 16)
                        | ((bytes[3] & 0xFF) << 24);
            }
            MultiTypeDispatcher.throwIllegalState(LocationFilter.formatMessage(
                            "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).",
                            bytes.length));
            return 0;
        }
        // If there are less than four bytes, we need to take all of the bytes into account.
        int hash = bytes[0] & 0xFF;
        // Example: bytes 12 34 give 0x3412. An empty array throws ArrayIndexOutOfBoundsException
        // when bytes[0] is read.
        for (int i = 1; i < bytes.length; i++) {
            // Apply unsigned 8-bit extension to avoid sign extension affecting the hashCode.
            hash |= (bytes[i] & 0xFF) << (i * 8);
        }
        return hash;
    }

    @Override
    public final String toString() {
        byte[] bytes = ((BytesBackedHashCode) this).bytes;
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Two lowercase hex digits per byte, high nibble first; masking after the shift turns
            // byte -1 into "ff".
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return sb.toString();
    }

    public ByteArrayHashCode(int ignored) {}
}
