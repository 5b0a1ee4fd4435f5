/*
 * An immutable pair of start index and length with value equality over both fields.
 */
package unnamed;

public final class TextRange {
    public final int startIndex;
    public final int length;

    public TextRange(final int startIndex, final int length) {
        this.startIndex = startIndex;
        this.length = length;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextRange)) {
            return false;
        }
        final TextRange textRange = (TextRange)o;
        return this.startIndex == textRange.startIndex && this.length == textRange.length;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields as 31 times startIndex plus length, matching equals; start 2 and
        // length 5 give 67.
        return Integer.hashCode(this.length) + Integer.hashCode(this.startIndex) * 31;
    }

    @Override
    public final String toString() {
        // Start 2 and length 5 print as Range(startIndex=2, length=5).
        return "Range(startIndex=" + this.startIndex + ", length=" + this.length + ")";
    }
}
