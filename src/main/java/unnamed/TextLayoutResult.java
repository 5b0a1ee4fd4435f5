/*
 * Immutable result of laying out text over several paragraphs, answering baseline and line queries
 * in coordinates of the whole text. Each query first finds the ParagraphInfo that holds an offset,
 * line or y, then converts the value to that paragraph's local terms. It asks the paragraph's
 * ParagraphLayout, backed by an Android layout, and shifts the answer back by the paragraph's
 * startLineIndex, startIndex or top. Both baselines are computed once, in the constructor, from
 * the first and last paragraphs.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;

    /**
     * Return the {@link MultiParagraph} that contains the layout information.
     */
    public final MultiParagraph multiParagraph;

    /**
     * Return the size of Text layout.
     */
    public final long size;

    /**
     * Baseline of the first line of the first paragraph, or 0 when there are no paragraphs.
     */
    public final float firstBaseline;

    /**
     * Baseline of the last line of the last paragraph, in whole-text coordinates, or 0 when there
     * are no paragraphs.
     */
    public final float lastBaseline;

    /**
     * Placeholder positions in the layout.
     */
    public final ArrayList placeholderRects;

    public TextLayoutResult(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;

        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        float firstBaseline = 0.0f;
        if (!paragraphInfos.isEmpty()) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(0);
            ParagraphLayout layout = paragraphInfo.paragraph.paragraphLayout;
            Paint.FontMetricsInt fontMetricsInt = layout.fontMetrics;
            firstBaseline = layout.topPadding + (layout.lineCount - 1 == 0 && fontMetricsInt != null ? layout.getLineTopOffset(0) - fontMetricsInt.ascent : layout.layout.getLineBaseline(0)) + 0.0f;
        }

        this.firstBaseline = firstBaseline;
        float lastBaseline = 0.0f;
        if (!paragraphInfos.isEmpty()) {
            ParagraphInfo paragraphInfo2 = (ParagraphInfo) CollectionUtils.last(paragraphInfos);
            ParagraphLayout layout = paragraphInfo2.paragraph.paragraphLayout;
            int lastLineIndex = layout.lineCount - 1;
            Paint.FontMetricsInt fontMetricsInt2 = layout.fontMetrics;
            // Unlike the first baseline, the metrics route applies whenever font metrics exist,
            // whatever the line count. The paragraph's top is added to place the value within the
            // whole text.
            lastBaseline = layout.topPadding + (fontMetricsInt2 != null ? layout.getLineTopOffset(lastLineIndex) - fontMetricsInt2.ascent : layout.layout.getLineBaseline(lastLineIndex)) + 0.0f + paragraphInfo2.top;
        }

        this.lastBaseline = lastBaseline;
        this.placeholderRects = multiParagraph.placeholderRects;
    }

    public final int getLineForOffset(int i) {
        MultiParagraph multiParagraph = this.multiParagraph;
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        String str = ((TextValue) multiParagraph.layoutInput.text).value;
        // Offsets at or past the text end map to the last paragraph and negative ones to the
        // first; others go through the offset search. e.g. offset 10 in a 10-character text picks
        // the last paragraph.
        int index = i >= str.length() ? paragraphInfos.size() - 1 : i < 0 ? 0 : ParagraphIndex.findParagraphByOffset(i, paragraphInfos);
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(index);
        TextParagraph paragraph = paragraphInfo.paragraph;

        // toLineOffset makes the offset local to the paragraph, and the local line is shifted by
        // the paragraph's first global line.
        int lineForOffset = paragraph.paragraphLayout.getLineForOffset(paragraphInfo.toLineOffset(i));
        return paragraphInfo.startLineIndex + lineForOffset;
    }

    public final int getLineForVerticalPosition(float f) {
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        int index;
        // y at or above 0 picks the first paragraph, y at or below the last bottom picks the last,
        // and anything between is binary searched.
        if (f <= 0.0f) {
            index = 0;
        } else if (f >= ((ParagraphInfo) CollectionUtils.last(paragraphInfos)).bottom) {
            index = paragraphInfos.size() - 1;
        } else {
            int low = 0;
            int high = paragraphInfos.size() - 1;
            while (true) {
                if (low <= high) {
                    int mid = (low + high) >>> 1;
                    ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(mid);
                    int comparison;
                    // Each paragraph covers top inclusive to bottom exclusive: above top compares
                    // greater, at or past bottom compares less, and anything else is the match.
                    if (paragraphInfo.top > f) {
                        comparison = 1;
                    } else {
                        comparison = paragraphInfo.bottom <= f ? -1 : 0;
                    }
                    if (comparison < 0) {
                        low = mid + 1;
                    } else if (comparison <= 0) {
                        index = mid;
                        break;
                    } else {
                        high = mid - 1;
                    }
                } else {
                    // With no paragraph containing y, index becomes -(low + 1), e.g. low 2 gives
                    // -3.
                    index = -(low + 1);
                    break;
                }
            }
        }

        ParagraphInfo paragraphInfo2 = (ParagraphInfo) paragraphInfos.get(index);
        int i = paragraphInfo2.startLineIndex;
        // A paragraph with no characters answers with its first line without asking the layout.
        if (paragraphInfo2.endIndex - paragraphInfo2.startIndex == 0) {
            return i;
        }
        TextParagraph paragraph = paragraphInfo2.paragraph;
        float relativeY = f - paragraphInfo2.top;
        ParagraphLayout layout = paragraph.paragraphLayout;
        float localY = relativeY - 0.0f;
        // y relative to the paragraph top is truncated to int, then mapped to a line after
        // topPadding is removed. Lines past the last are clamped to it. e.g. y 45.7 in a paragraph
        // whose top is 30 gives local 15.
        int localYInt = (int) localY;
        int lineCount = layout.lineCount;
        int i2 = 0;
        if (lineCount > 0) {
            int lineForVertical = layout.layout.getLineForVertical(localYInt - layout.topPadding);
            int lastLine = lineCount - 1;
            if (lineForVertical > lastLine) {
                lineForVertical = lastLine;
            }
            i2 = lineForVertical;
        }
        return i2 + i;
    }

    public final int getLineStart(int i) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(i);
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(ParagraphIndex.findParagraphByIndex(i, paragraphInfos));
        TextParagraph paragraph = paragraphInfo.paragraph;
        return paragraph.paragraphLayout.layout.getLineStart(i - paragraphInfo.startLineIndex) + paragraphInfo.startIndex;
    }

    public final float getLineTop(int i) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(i);
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(ParagraphIndex.findParagraphByIndex(i, paragraphInfos));
        TextParagraph paragraph = paragraphInfo.paragraph;
        // Same lookup as getLineStart, but the local line top is shifted by the paragraph's top
        // instead of a character index.
        return paragraph.paragraphLayout.getLineTopOffset(i - paragraphInfo.startLineIndex) + paragraphInfo.top;
    }

    public final TextDirection getParagraphDirection(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        TextValue text = (TextValue) multiParagraph.layoutInput.text;
        // An offset equal to the text length is allowed and maps to the last paragraph.
        if (offset < 0 || offset > text.value.length()) {
            ErrorThrower.failIllegalArgument("offset(" + offset + ") is out of bounds [0, " + text.value.length() + "]");
        }
        String str = ((TextValue) multiParagraph.layoutInput.text).value;
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(offset == str.length() ? paragraphInfos.size() - 1 : ParagraphIndex.findParagraphByOffset(offset, paragraphInfos));
        TextParagraph paragraph = paragraphInfo.paragraph;
        int lineForOffset = paragraph.paragraphLayout.getLineForOffset(paragraphInfo.toLineOffset(offset));
        ParagraphLayout paragraphLayout = paragraph.paragraphLayout;
        // A layout direction of 1 maps to Ltr; every other value maps to Rtl.
        return (paragraphLayout.layout.getParagraphDirection(lineForOffset) == 1 ? TextDirection.Ltr : TextDirection.Rtl);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextLayoutResult) {
                TextLayoutResult result = (TextLayoutResult) other;
                if (!Objects2.equal(layoutInput, result.layoutInput)) return false;
                // multiParagraph is compared by identity, while layoutInput and placeholderRects
                // use value equality.
                if (multiParagraph != result.multiParagraph) return false;
                if (!Dimensions.areEqual(size, result.size)) return false;
                if (!(firstBaseline == result.firstBaseline)) return false;
                if (!(lastBaseline == result.lastBaseline)) return false;
                if (!placeholderRects.equals(result.placeholderRects)) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = multiParagraph.hashCode();
        // Folds layoutInput, multiParagraph, size and both baselines with factor 31 through the
        // helpers, then adds the placeholder list's hash.
        return placeholderRects.hashCode() + StringUtils.combineHash(StringUtils.combineHash(CollectionUtils2.combineLong((hashCode + (layoutInput.hashCode() * 31)) * 31, 31, this.size), firstBaseline, 31), lastBaseline, 31);
    }

    public final String toString() {
        return "TextLayoutResult(layoutInput=" + layoutInput + ", multiParagraph=" + multiParagraph + ", size=" + Dimensions.toText(size) + ", firstBaseline=" + firstBaseline + ", lastBaseline=" + lastBaseline + ", placeholderRects=" + placeholderRects + ")";
    }
}
