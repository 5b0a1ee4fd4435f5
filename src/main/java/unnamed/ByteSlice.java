/*
 * Exposes the `length` bytes that start at `offset` in a shared array, translating every index by
 * `offset`. `byteAt` checks bounds before reading, while `internalByteAt` reads without checking.
 */
package unnamed;

public final class ByteSlice extends LiteralByteString {
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes2, int offset, int byteSize) {
        super(bytes2);
        // Passes start, end and array length to `checkRange` before any field is set, so a slice
        // is only built over a range that passes that check.
        ByteStringFactory.checkRange(offset, offset + byteSize, bytes2.length);
        this.offset = offset;
        this.length = byteSize;
    }

    @Override
    public final byte byteAt(int index) {
        // One sign test covers both bounds: with length 4, index 4 gives -1 | 4 < 0 and index -1
        // gives 4 | -1 < 0, while index 3 gives 0 | 3 = 0 and passes.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringBuilders.concat("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(StringBuilders.concat("Index > length: ", index, ", ", length));
        }
        return bytes[index + offset];
    }

    @Override
    public final void copyTo(int length, byte[] target) {
        System.arraycopy(this.bytes, offset, target, 0, length);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        return bytes[index + offset];
    }

    @Override
    public final int size() {
        return length;
    }
}
