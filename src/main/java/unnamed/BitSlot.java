package unnamed;

/** Where an enum constant is stored in a packed int: bits is its code, written width bits wide at offset. */
public final class BitSlot {
    public final int width;
    public final int offset;
    public final int bits;

    public BitSlot(int width, int offset, int bits) {
        this.width = width;
        this.offset = offset;
        this.bits = bits;
    }
}
