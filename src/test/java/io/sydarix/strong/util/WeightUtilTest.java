/*
 * Fixes how WeightUtil converts between kilograms, pounds and the user's chosen unit, and how
 * warm-up weights snap to a step of that unit. The two unit codes come from WeightUnit's integer
 * values, which the utilities take as plain ints.
 */
package io.sydarix.strong.util;

import static org.junit.Assert.assertEquals;

import io.sydarix.strong.common.enums.WeightUnit;

import org.junit.Test;

public class WeightUtilTest {

    private static final int METRIC = WeightUnit.WEIGHT_METRIC.getValue();
    private static final int US = WeightUnit.WEIGHT_US.getValue();

    @Test
    public void kilogramsShownInPoundsAreConvertedAndRoundedToTwoPlaces() {
        // 100 kg is about 220.462 lb, which two-place rounding gives as 220.46; the zero delta
        // demands that exact double.
        assertEquals(220.46, WeightUtil.kilogramsToChosenWeightMetric(100, US), 0);
    }

    @Test
    public void kilogramsShownInMetricKeepTheirValueRoundedHalfUp() {
        // 82.125 sits exactly halfway at the third place, and the expected 82.13 shows half-up
        // rounding.
        assertEquals(82.13, WeightUtil.kilogramsToChosenWeightMetric(82.125, METRIC), 0);
        // An unknown unit code falls back to metric.
        assertEquals(50.0, WeightUtil.kilogramsToChosenWeightMetric(50, 999), 0);
    }

    @Test
    public void poundsAreConvertedToKilogramsForMetricAndKeptForUs() {
        // 45.359237 is 100 times the pound's defined 0.45359237 kg; the tiny delta allows for
        // floating-point error in the product.
        assertEquals(45.359237, WeightUtil.valueFromPounds(100, METRIC), 1e-9);
        assertEquals(100.0, WeightUtil.valueFromPounds(100, US), 0);
    }

    @Test
    public void warmUpWeightSnapsToNearestStepOfTheUnit() {
        // metric: steps of 2.5, an exact half rounds up
        assertEquals(40.0, WeightUtil.roundWarmUpWeight(41.2, METRIC), 0);
        assertEquals(42.5, WeightUtil.roundWarmUpWeight(41.25, METRIC), 0);
        assertEquals(45.0, WeightUtil.roundWarmUpWeight(45, METRIC), 0);
        // pounds: steps of 5
        assertEquals(50.0, WeightUtil.roundWarmUpWeight(52.4, US), 0);
        assertEquals(55.0, WeightUtil.roundWarmUpWeight(52.5, US), 0);
    }

    @Test
    public void warmUpWeightIsNeverBelowOneStep() {
        // At a step of 2.5, 1.0 kg would round to 0, yet 2.5 is expected, so one step is the
        // floor; 0 lb likewise gives 5.
        assertEquals(2.5, WeightUtil.roundWarmUpWeight(1.0, METRIC), 0);
        assertEquals(5.0, WeightUtil.roundWarmUpWeight(0, US), 0);
    }
}
