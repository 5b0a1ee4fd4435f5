// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** An x/y offset packed into one long (x in the high 32 bits). */
public class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getValue() {
        return packedValue;
    }
}
