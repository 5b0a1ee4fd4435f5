/*
 * A Token view over a window of a shared byte array, located by offset and length, with checked
 * and unchecked reads and a copy out.
 */
package unnamed;

public final class ByteArraySlice extends Token {
    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        checkBounds(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // Indices are relative to offset; the message says "Index > length" also when index equals
        // length.
        if (0 <= index && index < length) {
            return bytes[offset + index];
        }
        throw new ArrayIndexOutOfBoundsException(
                index < 0
                        ? "Index < 0: " + index
                        : "Index > length: " + index + ", " + length);
    }

    @Override
    public final byte unsafeByteAt(int index) {
        // No range check here: an index past the slice reads neighbouring bytes of the backing
        // array, or the array itself throws.
        return bytes[offset + index];
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final void copyTo(int count, byte[] dest) {
        // Copies count bytes from the slice start into dest at position 0; count is not checked
        // against length here.
        System.arraycopy(bytes, offset, dest, 0, count);
    }

    public final int offset;
    public final int length;
}
