package unnamed;

/**
 * Number text as the number fields type it.
 */
public final class NumberFormats {
    private NumberFormats() {
    }

    /**
     * The text with a comma decimal separator turned into a dot, so Float.parseFloat reads it:
     * "2,5" gives "2.5". Empty text, or a lone character that is not a digit (".", "-"), gives null.
     */
    public static String normalizeDecimal(String text) {
        if (text == null || text.isEmpty() || text.matches("\\D")) {
            return null;
        }
        return text.replace(',', '.');
    }
}
