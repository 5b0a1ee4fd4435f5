/*
 * A piece of text with a symbol, flags and an index, which is -1 when built without one.
 */
package unnamed;

public final class TextToken {
    public final String text;
    public final char symbol;
    public final byte flags;
    public final int index;

    public TextToken(final String text, final int symbol, final int n) {
        this.text = text;
        // The ints are narrowed: symbol keeps its low 16 bits, flags its low 8.
        this.symbol = (char)symbol;
        this.flags = (byte)n;
        this.index = -1;
    }

    public TextToken(final String text, final int symbol, final int n, final int index) {
        this.text = text;
        this.symbol = (char)symbol;
        this.flags = (byte)n;
        this.index = index;
    }
}
