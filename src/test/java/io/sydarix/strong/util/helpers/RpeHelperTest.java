/*
 * Pins which RPE values RpeHelper accepts and which string resources it maps them to: six to ten
 * in half steps, each with its own title and description.
 */
package io.sydarix.strong.util.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.sydarix.strong.R;

import org.junit.Test;

public class RpeHelperTest {

    @Test
    public void validRpeRunsFromSixToTenInHalfSteps() {
        assertTrue(RpeHelper.isValidRpe(6.0));
        assertTrue(RpeHelper.isValidRpe(7.5));
        assertTrue(RpeHelper.isValidRpe(10.0));
        assertFalse(RpeHelper.isValidRpe(5.5));
        assertFalse(RpeHelper.isValidRpe(10.5));
        // 7.3 lies inside six to ten but is off the half-step grid, so the range check alone is
        // not enough.
        assertFalse(RpeHelper.isValidRpe(7.3));
        assertFalse(RpeHelper.isValidRpe(null));
    }

    @Test
    public void validRpePicksItsOwnTitleAndDescription() {
        assertEquals(R.string.rpe__title__7_5, RpeHelper.getRpeTitleResource(7.5));
        assertEquals(R.string.rpe__title__10, RpeHelper.getRpeTitleResource(10.0));
        assertEquals(R.string.rpe__description__6, RpeHelper.getRpeDescriptionResource(6.0));
        assertEquals(R.string.rpe__description__9_5, RpeHelper.getRpeDescriptionResource(9.5));
    }

    @Test
    public void invalidRpeHasNoTitleOrDescription() {
        // -1 means no resource, both for a value off the grid and for null.
        assertEquals(-1, RpeHelper.getRpeTitleResource(7.3));
        assertEquals(-1, RpeHelper.getRpeTitleResource(null));
        assertEquals(-1, RpeHelper.getRpeDescriptionResource(11.0));
    }
}
