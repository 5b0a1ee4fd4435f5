package unnamed;

/**
 * Reads a packed text size (compose's TextUnit as a long): the unit type sits in bits 32-39 (Sp is
 * 1L << 32) and the value's float bits in the low 32 bits.
 */
public final class TextSize {
    private TextSize() {
    }

    public static long getType(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float getValue(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xFFFFFFFFL));
    }
}
