package unnamed;

import io.sydarix.strong.R;

/** The chart style attributes (StrongChart): 0 bar, 3 grid and axis lines, 4 labels, 6 goal reached, 7 trend. */
public final class ChartStyles {
    public static final int[] chartAttrs = R.styleable.StrongChart;

    private ChartStyles() {
    }
}
