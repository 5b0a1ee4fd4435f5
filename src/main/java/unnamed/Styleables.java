package unnamed;

import io.sydarix.strong.R;

/** Attribute arrays the views read by position: TimerView (2 green, 3 normal), CircleProgressBar, CHART (StrongChart). */
public final class Styleables {
    public static final int[] TimerView = R.styleable.TimerView;
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] CHART = R.styleable.StrongChart;

    private Styleables() {
    }
}
