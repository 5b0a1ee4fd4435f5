package unnamed;

/**
 * Joins three parts with no separator; a null part reads "null".
 */
public final class StringJoins {
    private StringJoins() {
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
