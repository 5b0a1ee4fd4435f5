/*
 * Paragraph span for numbered lists: every line of the paragraph is indented by the same margin,
 * and only the first line gets the number and a period drawn into that margin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class NumberedMarginSpan implements LeadingMarginSpan {
	public final int number;
	public final int margin;

	@Override
	public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		canvas.getClass();
		paint.getClass();
		text.getClass();
		layout.getClass();
		if (first) {
			// Drawn at the margin's x position on the line's baseline; for number 3 the text is
			// "3.".
			canvas.drawText(number + ".", x, baseline, paint);
		}
	}

	@Override
	public final int getLeadingMargin(boolean first) {
		return margin;
	}

	public NumberedMarginSpan(int number) {
		this.number = number;
		// 24 dp converted to pixels and rounded once, at construction.
		this.margin = MathUtils.roundToInt(DateHelper.dpToPx(24));
	}
}
