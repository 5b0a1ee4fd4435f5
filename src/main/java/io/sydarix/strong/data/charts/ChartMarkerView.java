/*
 * Shows a popup above a highlighted chart entry with its summary text and short date, read from
 * the EntryData attached to the entry. The screen metrics are captured once in the constructor.
 * getOffsetForDrawingAtPoint shifts the popup so it stays within the screen width and below the
 * top edge.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;

public class ChartMarkerView extends MarkerView {

    private TextView label;
    private TextView date;
    private DisplayMetrics metrics;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        label = (TextView) findViewById(R.id.marker_label_text);
        date = (TextView) findViewById(R.id.marker_label_date);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        this.metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries without EntryData leave the labels showing their previous text.
        if (e.getData() != null && e.getData() instanceof EntryData) {
            EntryData entryData = (EntryData) e.getData();
            label.setText(entryData.summary);
            date.setText(FormatterHelper.getShortDateFormat(entryData.date));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup horizontally on the point with its bottom edge on the point;
        // getWidth() / 2 uses integer division.
        return new MPPointF(
                - (getWidth() / 2),
                - (getHeight())
        );
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();

        // Room left before the right edge, keeping a 36 dp inset. For example, a width of 1080, a
        // popup 200 wide, a 100 px inset and posX 900 give 1080 - 100 - 100 - 900 = -20, so the
        // popup moves 20 px left.
        float spaceRight = metrics.widthPixels - (getWidth() / 2) - UIUtil.dpToPixels(getContext(), 36) - posX;
        float spaceLeft = posX - (getWidth() / 2);

        // Keep the marker view below the top edge.
        float spaceTop = posY - getHeight();
        // Only a negative value is kept. For example, posY 30 and height 80 give -50, so the y
        // offset becomes -80 + 50 = -30 and the top lands at 0.
        spaceTop = spaceTop < 0 ? spaceTop : 0;

        // The right edge is checked first, so a popup that overflows both sides is shifted by the
        // right overflow.
        if (spaceRight < 0) {
            return new MPPointF(offset.getX() + spaceRight, offset.getY() - spaceTop);
        }

        if (spaceLeft < 0) {
            return new MPPointF(offset.getX() - spaceLeft, offset.getY() - spaceTop);
        }

        return new MPPointF(offset.getX(), offset.getY() - spaceTop);

    }
}
