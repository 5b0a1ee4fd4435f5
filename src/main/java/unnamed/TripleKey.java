/*
 * Key of three longs named byte offset, byte size and uncompressed size, ordered by offset alone.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey implements Comparable {
    public final long byteOffset;
    public final long byteSize;
    public final long uncompressedSize;

    public TripleKey(long j, long j2, long j3) {
        this.byteOffset = j;
        this.byteSize = j2;
        this.uncompressedSize = j3;
    }

    @Override
    public final int compareTo(Object obj) {
        TripleKey tripleKey = (TripleKey) obj;
        // Only byteOffset is compared, so two keys with the same offset but different sizes
        // compare as 0 even though equals says they differ.
        return Long.compare(this.byteOffset, tripleKey.byteOffset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        return this.byteOffset == tripleKey.byteOffset && this.byteSize == tripleKey.byteSize && this.uncompressedSize == tripleKey.uncompressedSize;
    }

    public final int hashCode() {
        // Objects.hash boxes the three longs into a new array on each call.
        return Objects.hash(Long.valueOf(this.byteOffset), Long.valueOf(this.byteSize), Long.valueOf(this.uncompressedSize));
    }
}
