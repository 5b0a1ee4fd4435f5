/*
 * Declares a suspending animate call on a scroll scope and holds static chart-styling helpers.
 * createLimitLine gives every goal line one look, targetLine reuses it, and styleDataSets reads a
 * single colour from the chart theme and applies it across a line data set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;

import io.sydarix.strong.R;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AnimationRunner {
    Object animate(ScrollScope animationContext, Float f, Float f2, Function1 block, Continuation continuation);

    /** A goal line at y, labelled with y rounded to a whole number. */
    static LimitLine createLimitLine(Context context, Number y) {
        // The label comes from Math.round on the float, so a target of 2149.6 draws its line at
        // 2149.6 but reads 2150.
        LimitLine limitLine = new LimitLine(y.floatValue(), String.valueOf(Math.round(y.floatValue())));
        limitLine.setLineColor(ContextCompat.getColor(context, R.color.strong2__purple_025));
        limitLine.setLineWidth(0.5f);
        limitLine.setTextColor(ContextCompat.getColor(context, R.color.strong2__purple_100));
        return limitLine;
    }

    /** The calories chart's target line. */
    static LimitLine targetLine(Context context, float target) {
        return createLimitLine(context, target);
    }

    /** Colours a profile chart's line from the chart style; a placeholder line has no points. */
    static void styleDataSets(Context context, LineDataSet dataSet, boolean placeholder) {
        // Resolves chartAttrs through the chartStyle theme attribute and falls back to the
        // StrongChart style when the theme sets none.
        TypedArray array = context.obtainStyledAttributes(null, ChartStyles.chartAttrs, R.attr.chartStyle, R.style.StrongChart);
        int color;
        try {
            // Index 0 is the first entry of chartAttrs; a missing colour yields 0, which is fully
            // transparent.
            color = array.getColor(0, 0);
        } finally {
            // The TypedArray is recycled in finally so it is released even if getColor throws.
            array.recycle();
        }
        dataSet.setColor(color);
        dataSet.setHighLightColor(color);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setCircleColor(color);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircles(!placeholder);
        dataSet.setDrawCircleHole(true);
        // Filling each circle's hole with the window background colour makes the points look like
        // rings.
        dataSet.setCircleHoleColor(ToastUtils.getThemeAttribute(context, android.R.attr.colorBackground).data);
        dataSet.setLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawValues(false);
    }
}
