package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int currentLineHeight, Paint.FontMetricsInt fontMetricsInt) {
        int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative font height leaves the metrics unchanged and avoids dividing by zero.
        if (fontHeight <= 0) {
            return;
        }
        // For example, lineHeight 20.4 rounds up to 21. With ascent -16 and descent 4, descent
        // becomes ceil(4.2) = 5 and ascent becomes 5 - 21 = -16.
        int ceil = (int) ((float) Math.ceil(this.lineHeight));
        // Scale the descent by the same ratio as the total height, then put the rest above the baseline.
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * (ceil * 1.0f / fontHeight));
        fontMetricsInt.ascent = fontMetricsInt.descent - ceil;
    }
}
