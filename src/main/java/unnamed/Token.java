package unnamed;

import java.util.Iterator;

/**
 * Immutable bytes over a whole array (ByteArraySlice narrows it to a range). The array is held by
 * reference.
 */
public class Token implements Iterable {
    public final byte[] bytes;

    public Token(byte[] bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    /** byteAt without a range check. */
    public byte unsafeByteAt(int index) {
        return bytes[getOffset() + index];
    }

    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return bytes.length;
    }

    public final int length() {
        return getLength();
    }

    /** Copies the first count bytes to the start of dest. */
    public void copyTo(int count, byte[] dest) {
        System.arraycopy(bytes, getOffset(), dest, 0, count);
    }

    /** A copy of the bytes. */
    public final byte[] getBytes() {
        byte[] copy = new byte[getLength()];
        copyTo(copy.length, copy);
        return copy;
    }

    /** Fails unless 0 <= start <= end <= size. */
    public static void checkBounds(int start, int end, int size) {
        ByteStringFactory.checkRange(start, end, size);
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this);
    }
}
