/*
 * Pairs a paragraph with its character range, line range and vertical top and bottom, as an
 * immutable value. Equality, hashing and text form use all seven fields.
 */
package unnamed;

public final class ParagraphInfo {

    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    /**
     * No check is made that start values precede end values or that top lies above bottom.
     */
    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // Clamps the index into this paragraph's range and makes it relative to its start.
    public final int toLineOffset(int index) {
        // Results lie between 0 and endIndex - startIndex when clamp bounds index to the two ends.
        return CandidateComparator.clamp(index, startIndex, endIndex) - startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ParagraphInfo) {
            other = (ParagraphInfo)other;
            // The paragraph compares by identity, not equals. The floats use Float.compare, so NaN
            // equals NaN and 0.0 differs from -0.0.
            return paragraph != ((ParagraphInfo) other).paragraph ? false : (startIndex == ((ParagraphInfo) other).startIndex ? (endIndex == ((ParagraphInfo) other).endIndex ? (startLineIndex == ((ParagraphInfo) other).startLineIndex ? (endLineIndex == ((ParagraphInfo) other).endLineIndex ? (Float.compare(top, ((ParagraphInfo) other).top) != 0 ? false : (Float.compare(bottom, ((ParagraphInfo) other).bottom) == 0)) : false) : false) : false) : false);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The paragraph's hash seeds the result and each int and top are mixed in, while bottom's
        // Float.hashCode is added last without a multiply.
        int result = paragraph.hashCode() * 31;
        result = StringBuilders.mixIntHash(startIndex, result, 31);
        result = StringBuilders.mixIntHash(endIndex, result, 31);
        result = StringBuilders.mixIntHash(startLineIndex, result, 31);
        result = StringBuilders.mixIntHash(endLineIndex, result, 31);
        result = StringUtils.mixFloatHash(result, top, 31);
        return Float.hashCode(bottom) + result;
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(paragraph=" + paragraph + ", startIndex=" + startIndex + ", endIndex=" + endIndex + ", startLineIndex=" + startLineIndex + ", endLineIndex=" + endLineIndex + ", top=" + top + ", bottom=" + bottom + ')';
    }
}
