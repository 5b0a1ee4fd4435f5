/*
 * Holds a byte string backed directly by a byte array, starting at offset 0 and covering the whole
 * array. Equality first filters on type, size and cached hashes, then compares bytes starting from
 * each side's offset, which a subclass can move by overriding getOffsetIntoBytes.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ByteStringFactory {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A hash of 0 means not yet computed, and equals relies on the hashes only when both are
        // non-zero.
        this.hash = 0;
        // Fails fast on a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ByteStringFactory)) {
            return false;
        } else if (this.size() != ((ByteStringFactory) o).size()) {
            return false;
        } else if (this.size() == 0) {
            return true;
        } else if (!(o instanceof LiteralByteString)) {
            // For any other ByteStringFactory type, the comparison is handed to that object's
            // equals, so its rules decide.
            return o.equals(this);
        } else {
            LiteralByteString other = (LiteralByteString) o;
            int thisHash = this.hash;
            int otherHash = other.hash;
            // Two computed hashes that differ prove the strings unequal without scanning; equal or
            // uncomputed hashes fall through to the byte scan.
            if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                return false;
            } else {
                int thisSize = this.size();
                if (thisSize <= other.size()) {
                    if (thisSize > other.size()) {
                        throw new IllegalArgumentException("Ran off end of other: 0, " + thisSize + ", " + other.size());
                    } else {
                        byte[] otherBytes = other.bytes;
                        int limit = this.getOffsetIntoBytes() + thisSize;
                        int i = this.getOffsetIntoBytes();

                        int j;
                        // i walks this array from its own offset and j walks the other array from
                        // its offset, so both compare the same logical positions; for example,
                        // offsets 0 and 4 with size 3 compare this[0..2] against other[4..6].
                        for (j = other.getOffsetIntoBytes(); i < limit; ++j) {
                            if (this.bytes[i] != otherBytes[j]) {
                                return false;
                            }

                            ++i;
                        }

                        return true;
                    }
                } else {
                    ThrowHelpers.throwLengthTooLarge(thisSize, this.size());
                    return false;
                }
            }
        }
    }

    @Override
    public void copyTo(int length, byte[] target) {
        // Copies length bytes from the start of the array into the start of target; arraycopy
        // throws if either array is shorter than length.
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this);
    }
}
