/*
 * Fills and places the bubble MPAndroidChart draws over a highlighted point: refreshContent writes
 * the value and date into the layout's two text views before the library lays the marker out, and
 * getOffset puts its bottom centre on the point.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.Date;

import io.sydarix.strong.R;

/** The bubble over a tapped point of a profile line chart: the value and, when known, its date. */
public final class ChartMarker extends MarkerView {
    public final TextView label;
    public final TextView date;

    public ChartMarker(Context context) {
        super(context, R.layout.chart_marker_view);
        label = findViewById(R.id.marker_label_text);
        date = findViewById(R.id.marker_label_date);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Either view may be missing from the layout, so each is filled only when found.
        if (label != null) {
            // The pattern keeps up to two decimals and drops trailing zeros: 72.456 shows as
            // 72.46, 80.0 as 80.
            label.setText(new DecimalFormat("#.##").format(e.getY()));
        }
        if (date != null) {
            Object data = e.getData();
            date.setText(data instanceof Date
                    ? DateUtils.formatDateTime(getContext(), ((Date) data).getTime(), DateUtils.FORMAT_SHOW_DATE)
                    : "");
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
