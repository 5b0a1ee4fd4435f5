/*
 * Replaces a run of text with one emoji glyph drawn from a font held by the rasterizer. getSize
 * scales the glyph's stored metrics to the paint's text height, caches the resulting width and
 * reports the paint's own line metrics. draw then paints an optional background of that cached
 * width and draws the glyph with the rasterizer's typeface. Paint state changed while drawing is
 * restored afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
  public final TextSpanFilter rasterizer;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  /**
   * Set by getSize and -1 until then. draw uses it as the width of the background rectangle.
   */
  public short width = -1;
  public float scale = 1.0f;
  /**
   * Reusable work paint, created on first need by getWorkPaint.
   */
  public TextPaint textPaint;

  /** @param rasterizer used to render Emoji */
  public EmojiSpan(TextSpanFilter rasterizer) {
    Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
    this.rasterizer = rasterizer;
  }

  @Override
  public final void draw(Canvas canvas, CharSequence charSequence, int i, int i1, float x, int top, int y,
      int bottom, Paint paint) {
    CharacterStyle[] spans =
        charSequence instanceof Spanned
            ? ((Spanned) charSequence).getSpans(i, i1, CharacterStyle.class)
            : null;
    // A separate paint is built only when some other CharacterStyle covers the range. If this span
    // is the only one, the given paint is used when it is a TextPaint, and null otherwise.
    TextPaint drawPaint =
        (spans != null && spans.length != 0 && (spans.length != 1 || spans[0] != this))
            // If there exists a CharacterStyle which is not this, create a new TextPaint.
            ? getWorkPaint(paint, (Spanned) charSequence, i, i1)
            : (paint instanceof TextPaint) ? (TextPaint) paint : null;

    if (drawPaint != null) {
      // The background is drawn only for a nonzero bgColor. Color and style are swapped in and
      // then restored, so the glyph is drawn with the original settings.
      if (drawPaint.bgColor != 0) {
        float right = x + width;
        int paintColor = drawPaint.getColor();
        Paint.Style paintStyle = drawPaint.getStyle();
        drawPaint.setColor(drawPaint.bgColor);
        drawPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, top, right, bottom, drawPaint);
        drawPaint.setStyle(paintStyle);
        drawPaint.setColor(paintColor);
      }
    }

    EmojiRegistry.getInstance().getClass();
    // Falls back to the raw paint when no TextPaint is available.
    Paint p = drawPaint != null ? drawPaint : paint;
    HeaderBinding header = rasterizer.header;
    Typeface typeface = (Typeface) header.typeface;
    Typeface oldTypeface = p.getTypeface();
    p.setTypeface(typeface);
    // Each glyph takes two chars of the header array, so entry n starts at 2n; for example, index
    // 3 draws chars 6 and 7.
    canvas.drawText((char[]) header.chars, rasterizer.index * 2, 2, x, y, p);
    p.setTypeface(oldTypeface);
  }
  private TextPaint getWorkPaint(Paint target, Spanned text, int start, int end) {
    if (textPaint == null) {
      textPaint = new TextPaint();
    }
    // Copies the caller's paint on every call, so state from an earlier call does not carry over.
    textPaint.set(target);
    CharacterStyle[] ss = text.getSpans(start, end, CharacterStyle.class);
    for (int i = 0; i < ss.length; i++) {
      // Metric-affecting spans are skipped because the size was already fixed by getSize; only
      // draw-state changes such as color are applied.
      if (!(ss[i] instanceof MetricAffectingSpan)) {
        ss[i].updateDrawState(textPaint);
      }
    }
    return textPaint;
  }

  @Override
  public final int getSize(
      Paint paint,
      CharSequence charSequence,
      int start,
      int end,
      Paint.FontMetricsInt fontMetricsInt) {
    paint.getFontMetricsInt(fontMetrics);

    // The emoji scales according to font size.
    float px = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;

    FontTable table = rasterizer.table();
    int heightOffset = table.offset(14);
    // scale is the text height divided by the offset(14) entry, with 0 used when that entry is
    // absent. For example, ascent -30 and descent 8 give 38, and 38 over 19 gives scale 2.
    this.scale = px / (heightOffset != 0 ? ((ByteBuffer) table.buffer).getShort(heightOffset + table.position) : (short) 0);
    FontTable heightTable = rasterizer.table();
    int heightOffset1 = heightTable.offset(14);
    if (heightOffset1 != 0) {
      ((ByteBuffer) heightTable.buffer).getShort(heightOffset1 + heightTable.position);
    }
    FontTable widthTable = rasterizer.table();
    // The offset(12) entry times scale becomes width, truncated to a short. For example, 20 × 2 =
    // 40.
    int widthOffset = widthTable.offset(12);

    // Save the width for drawing the background span without calculating the size again.
    short widthMetrics = this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * scale);

    // Copying the paint's metrics keeps the span from changing the line height.
    if (fontMetricsInt != null) {
      fontMetricsInt.ascent = fontMetrics.ascent;
      fontMetricsInt.descent = fontMetrics.descent;
      fontMetricsInt.top = fontMetrics.top;
      fontMetricsInt.bottom = fontMetrics.bottom;
    }

    return widthMetrics;
  }

}
