package unnamed;

/** Compares packed text unit types (TextSize.getType). */
public final class TextUnitUtils {
    private TextUnitUtils() {
    }

    public static boolean equalsType(long type, long other) {
        return type == other;
    }
}
