package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The keyboard's step buttons: a value snaps to the step's multiple and moves one step, inside each cell type's range. */
public class StepFormatterTest {

    @Test
    public void weightSnapsToTheStepAndStaysBelowTenThousand() {
        StepFormatter weight = WeightType.BARBELL_WEIGHT;
        assertEquals("82.5", weight.formatWithStep("81", 2.5));
        assertEquals("80.0", weight.formatWithStep("81", -2.5));
        assertEquals("77.5", weight.formatWithStep("80", -2.5));
        assertEquals("2.5", weight.formatWithStep("", 2.5));
        // out of range: the text stays
        assertEquals("0", weight.formatWithStep("0", -2.5));
        assertEquals("9999", weight.formatWithStep("9999", 2.5));
    }

    @Test
    public void repsMoveByTheWholeStepWithinZeroTo999() {
        assertEquals("14", RepsUnit.REPS.formatWithStep("12", 2.7));
        assertEquals("1", RepsUnit.REPS.formatWithStep("x", 1.0));
        assertEquals("0", RepsUnit.REPS.formatWithStep("0", -1.0));
        assertEquals("999", RepsUnit.REPS.formatWithStep("999", 1.0));
    }

    @Test
    public void distanceSnapsToTheStepAndNeverGoesNegative() {
        assertEquals("1.3", DistanceDefinition.DISTANCE_TYPE.formatWithStep("1.23", 0.1));
        assertEquals("0", DistanceDefinition.DISTANCE_TYPE.formatWithStep("0", -0.1));
    }
}
