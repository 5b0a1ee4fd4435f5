/*
 * Plain JUnit tests build CellSet values through its two constructors and check getters, the
 * estimate methods and the timer flag against numbers worked out by hand. The eight-argument
 * constructor takes weight, reps, RPE, distance and duration as its third to seventh arguments.
 * The nineteen-argument one takes an actual and a predicted value for each measure, then the rest
 * timer, with the timer's end and pause as its sixth and seventh arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/** A set's values by cell type, its one-rep-max estimate (with the RPE adjustment) and its rest timer. */
public class CellSetTest {

    /**
     * Every estimate set has weight 100, so only its reps and RPE vary between the cases below.
     */
    private static CellSet set(Integer reps, Double rpe) {
        return new CellSet("s", null, 100.0, reps, rpe, null, null, null);
    }

    @Test
    public void actualAndPredictedValuesArePickedByCellType() {
        // Each cell type reads its own slot: actual 60, 8, 8.5, 5 and 30, predicted 62.5, 10, 9, 6
        // and 45, with 90 as the rest timer.
        CellSet set = new CellSet("s", false, Collections.emptyList(), null, null, null, null, false,
                60.0, 62.5, 8, 10, 8.5, 9.0, 5.0, 6.0, 30f, 45f, 90f);
        assertEquals(60.0, set.getActual(WeightType.DUMBBELL_WEIGHT));
        assertEquals(62.5, set.getPredicted(WeightedBodyweightCategory.ASSISTED_BODYWEIGHT));
        assertEquals(8, set.getActual(RepsUnit.REPS));
        assertEquals(10, set.getPredicted(RepsUnit.REPS));
        assertEquals(8.5, set.getActual(RpeDefinition.RPE));
        assertEquals(9.0, set.getPredicted(RpeDefinition.RPE));
        assertEquals(5.0, set.getActual(DistanceDefinition.DISTANCE_TYPE));
        assertEquals(6.0, set.getPredicted(DistanceDefinition.DISTANCE_TYPE));
        assertEquals(30f, set.getActual(DurationDefinition.DURATION));
        assertEquals(90f, set.getActual(RestTimerMode.REST_TIMER));
        // no predicted rest timer: the predicted duration stands for it
        assertEquals(45f, set.getPredicted(RestTimerMode.REST_TIMER));
        // A set without reps gives null here rather than zero.
        assertNull(new CellSet("s", null, null, null, null, null, null, null).getActual(RepsUnit.REPS));
    }

    @Test
    public void oneRepMaxUsesBrzyckiUpToTenRepsAndEpleyAbove() {
        // 100 x 36 / (37 - 5)
        assertEquals(112.5, set(5, null).calculateEstimatedValue(1, 100.0, false, OneRepMaxFormula.HYBRID), 1e-9);
        // 100 x (1 + 12 / 30)
        assertEquals(140.0, set(12, null).calculateEstimatedValue(1, 100.0, false, OneRepMaxFormula.HYBRID), 1e-9);
        // the weight for 3 reps from 100 x 5: 112.5 x (37 - 3) / 36
        assertEquals(106.25, set(5, null).calculateEstimatedValue(3, 100.0, false, OneRepMaxFormula.HYBRID), 1e-9);
        // Without reps there is no estimate, and the result is 0.0 rather than null.
        assertEquals(0.0, set(null, null).calculateEstimatedValue(1, 100.0, false, OneRepMaxFormula.HYBRID), 0);
        // Epley chosen: 100 x (1 + 5 / 30); one rep is the one-rep max itself
        assertEquals(116.666666, set(5, null).calculateEstimatedValue(1, 100.0, false, OneRepMaxFormula.EPLEY), 1e-5);
    }

    @Test
    public void rpeAddsTheRepsInReserveOnlyWhenAdjustingAndOnlyForValidRpe() {
        // RPE 8 leaves 2 reps: 100 x 36 / (37 - 7)
        assertEquals(120.0, set(5, 8.0).calculateEstimatedValue(1, 100.0, true, OneRepMaxFormula.BRZYCKI), 1e-9);
        assertEquals(112.5, set(5, 8.0).calculateEstimatedValue(1, 100.0, false, OneRepMaxFormula.BRZYCKI), 1e-9);
        // RPE 7.3 adds no reps even with adjustment on, so the result stays at the unadjusted
        // 112.5.
        assertEquals(112.5, set(5, 7.3).calculateEstimatedValue(1, 100.0, true, OneRepMaxFormula.BRZYCKI), 1e-9);
    }

    @Test
    public void estimateOneRepMaxFollowsTheChosenFormulaAndRpeSetting() {
        OneRepMaxFormula formula = OneRepMaxFormula.DEFAULT_FORMULA;
        boolean adjust = OneRepMaxFormula.defaultIgnoreLessWeightMode;
        // These defaults are static and shared by every test in the JVM, so they are saved here
        // and put back in finally.
        try {
            OneRepMaxFormula.DEFAULT_FORMULA = OneRepMaxFormula.BRZYCKI;
            // With this default on, estimateOneRepMax adds reps from the RPE, so 11 reps at RPE 9
            // count as 12. Brzycki still applies past ten reps because it is chosen outright
            // rather than through HYBRID.
            OneRepMaxFormula.defaultIgnoreLessWeightMode = true;
            // Brzycki for 11 reps at RPE 9: 100 x 36 / (37 - 12)
            assertEquals(144.0, CellSet.estimateOneRepMax(new CellSet("s", null, 100.0, 11, 9.0, null, null, null)), 1e-9);
            // A set without weight estimates 0.0.
            assertEquals(0.0, CellSet.estimateOneRepMax(new CellSet("s", null, null, 5, null, null, null, null)), 0);
        } finally {
            OneRepMaxFormula.DEFAULT_FORMULA = formula;
            OneRepMaxFormula.defaultIgnoreLessWeightMode = adjust;
        }
    }

    @Test
    public void restTimerRunsUntilItsEndOrWhilePaused() {
        long now = System.currentTimeMillis();
        Date future = new Date(now + 60_000);
        Date past = new Date(now - 60_000);
        assertTrue(timer(90f, future, null).isTimerRunning());
        // A paused timer counts as running even after its end has passed.
        assertTrue(timer(90f, past, past).isTimerRunning());
        assertFalse(timer(90f, past, null).isTimerRunning());
        // Without a rest timer value the set is not running, however far off its end is.
        assertFalse(timer(null, future, null).isTimerRunning());
    }

    /**
     * Builds a set whose only values are the rest timer, the end date and the pause date.
     */
    private static CellSet timer(Float restTimer, Date end, Date pause) {
        return new CellSet("s", false, Collections.emptyList(), null, null, end, pause, false,
                null, null, null, null, null, null, null, null, null, null, restTimer);
    }
}
