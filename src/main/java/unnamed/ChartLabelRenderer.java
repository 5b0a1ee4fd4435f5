/*
 * Abstract chart renderer that owns the chart settings and three anti-aliased paints: a fill
 * paint, an orange two-pixel stroke paint and a dark label paint that centres its text and is
 * sized 9 dp. Subclasses supply content drawing, series drawing, foreground drawing and reset,
 * while the overlay step is an optional no-op.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.NumberFormat;
import java.util.List;

public abstract class ChartLabelRenderer extends BaseRenderer {

  public final ChartSettings settings;

  public final Paint fillPaint;
  public final Paint strokePaint;
  public final Paint labelPaint;

  public ChartLabelRenderer(ChartSettings settings, ChartBounds bounds) {
    super(bounds);
    this.settings = settings;

    Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    fill.setStyle(Paint.Style.FILL);
    fillPaint = fill;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2.0f);
    paint.setColor(Color.rgb(0xff, 0xbb, 0x73)); // light orange
    strokePaint = paint;

    Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    label.setColor(Color.rgb(0x3f, 0x3f, 0x3f));
    label.setTextAlign(Paint.Align.CENTER);
    label.setTextSize(DisplayUnits.dpToPx(9.0f));
    labelPaint = label;
  }

  public final void drawLabel(
      Canvas canvas,
      LabelFormatter formatter,
      float value,
      DataPoint point,
      int index,
      float x,
      float y,
      int color) {
    // The shared labelPaint is recoloured on every call, so the colour stays on this paint for any
    // later use until the next call.
    Paint paint = this.labelPaint;
    paint.setColor(color);
    // Only NumberLabelFormatter is supported here; any other formatter fails with
    // ClassCastException.
    NumberLabelFormatter numberFormatter = (NumberLabelFormatter) formatter;
    NumberFormat format = numberFormatter.format;
    String text = format.format(value);
    // Text is centred on x because of the paint's alignment, and Canvas uses y as the text
    // baseline.
    canvas.drawText(text, x, y, paint);
  }

  public abstract void drawContent(Canvas canvas);

  public abstract void drawSeries(Canvas canvas, List list);

  public void drawOverlay(Canvas canvas) {}

  public abstract void drawForeground(Canvas canvas);

  public abstract void reset();
}
