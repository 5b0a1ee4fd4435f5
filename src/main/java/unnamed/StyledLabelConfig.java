/*
 * Builds a chart data set whose colours come from the chartStyle theme attribute, falling back to
 * the StrongChart style. Highlighting is off, the set uses the right axis and yMin is 1.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import io.sydarix.strong.R;
import java.util.ArrayList;

public final class StyledLabelConfig extends ChartDataSet {
    public StyledLabelConfig(Context context, ArrayList arrayList, String str) {
        super(str, arrayList);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, ThemeAttrs.STYLEABLE_ATTRS, R.attr.chartStyle, R.style.StrongChart);
        // Indexes 6 and 1 of STYLEABLE_ATTRS give the set and value colours, and each is 0 when
        // unset.
        setColor(obtainStyledAttributes.getColor(6, 0));
        this.valueColor = obtainStyledAttributes.getColor(1, 0);
        // The TypedArray must not be read after recycle.
        obtainStyledAttributes.recycle();
        this.isHighlightEnabled = false;
        this.axisDependency = Side.RIGHT;
        this.yMin = 1.0f;
    }
}
