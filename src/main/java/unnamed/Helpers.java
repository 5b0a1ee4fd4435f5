package unnamed;

import java.util.Locale;

public final class Helpers {
    private Helpers() {
    }

    /**
     * Reads a superset group label as CsvWriter writes it: "A" is 0, "Z" 25, "AA" 26, "AB" 27.
     * Anything but letters throws IllegalArgumentException.
     */
    public static int parseGroupLetters(String label) {
        String letters = label.trim().toUpperCase(Locale.ROOT);
        if (letters.isEmpty()) {
            throw new IllegalArgumentException("Empty group label");
        }
        int value = 0;
        for (int i = 0; i < letters.length(); i++) {
            char c = letters.charAt(i);
            if (c < 'A' || c > 'Z') {
                throw new IllegalArgumentException("Not a group label: " + label);
            }
            value = Math.addExact(Math.multiplyExact(value, 26), c - 'A' + 1);
        }
        return value - 1;
    }
}
