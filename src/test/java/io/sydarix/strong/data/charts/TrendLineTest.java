/*
 * Fits the linear trend to four points and checks its value at x 0 and x 4.
 */
package io.sydarix.strong.data.charts;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.Entry;

import java.util.Arrays;

import org.junit.Test;

public class TrendLineTest {

    @Test
    public void linearTrendIsTheLeastSquaresLine() {
        // n 4, sum x 6, sum y 4, sum xy 9, sum xx 14: slope (36 - 24) / (56 - 36) = 0.6, intercept (4 - 3.6) / 4 = 0.1
        TrendLine.LINEAR_TREND.setup(Arrays.asList(new Entry(0, 0), new Entry(1, 1), new Entry(2, 1), new Entry(3, 2)));
        assertEquals(0.1f, TrendLine.LINEAR_TREND.f(0), 1e-5f);
        // 0.1 + 0.6 × 4 = 2.5, a point beyond the fitted x range.
        assertEquals(2.5f, TrendLine.LINEAR_TREND.f(4), 1e-5f);
    }
}
