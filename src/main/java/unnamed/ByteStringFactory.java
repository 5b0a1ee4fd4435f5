package unnamed;

/**
 * An immutable string of bytes (the base of LiteralByteString and its slices). hash is 0 until it
 * is computed.
 */
public abstract class ByteStringFactory implements Iterable {
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    /** Copies the first length bytes into target from its start. */
    public abstract void copyTo(int length, byte[] target);

    /** A byte string holding a copy of length bytes of bytes from offset. */
    public static LiteralByteString copyFrom(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new LiteralByteString(copy);
    }

    /** Fails unless 0 <= start <= end <= size; returns end - start. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
