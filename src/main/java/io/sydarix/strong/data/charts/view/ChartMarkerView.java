/*
 * Fills a chart marker from the highlighted entry's EntryData and places it centred above the
 * touched point, shifting it sideways or down so it stays on screen. refreshContent sets the two
 * texts before the library lays the marker out, and getOffsetForDrawingAtPoint then weighs the
 * resulting width and height against the display size captured at construction.
 */
package io.sydarix.strong.data.charts.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.data.EntryData;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;

/**
 * Popup over a highlighted chart entry that shows the entry's summary and date, kept on screen.
 */
public class ChartMarkerView extends MarkerView {

    private final TextView label;
    private final TextView date;
    private final DisplayMetrics metrics;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        label = findViewById(R.id.marker_label_text);
        date = findViewById(R.id.marker_label_date);
        // Display width, not the chart's width, bounds the right-edge check below.
        metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries with other or no data keep whatever text the marker showed last.
        if (e.getData() instanceof EntryData) {
            EntryData entryData = (EntryData) e.getData();
            label.setText(entryData.summary);
            date.setText(FormatterHelper.getShortDateFormat(entryData.date));
        }
        // Called after the texts change because the library's refreshContent measures and lays out
        // the view, so getWidth and getHeight reflect the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // Room on the right also reserves 36 dp. Example: width 1080 px, marker 200 px, 36 dp as
        // 108 px, posX 900 gives 1080 - 100 - 108 - 900 = -28, so x becomes -100 - 28 = -128.
        float spaceRight = metrics.widthPixels - (getWidth() / 2f) - UIUtil.dpToPixels(getContext(), 36) - posX;
        float spaceLeft = posX - (getWidth() / 2f);
        // Only a negative room above moves the marker down, to keep it below the top edge.
        float spaceTop = Math.min(posY - getHeight(), 0f);
        // The right-edge shift wins when both sides lack room; the vertical fix applies in every
        // branch. Example: posY 50, height 80 gives spaceTop -30, so y moves from -80 to -50 and
        // the top lands at 0.
        if (spaceRight < 0) {
            return new MPPointF(offset.getX() + spaceRight, offset.getY() - spaceTop);
        }
        if (spaceLeft < 0) {
            return new MPPointF(offset.getX() - spaceLeft, offset.getY() - spaceTop);
        }
        return new MPPointF(offset.getX(), offset.getY() - spaceTop);
    }
}
