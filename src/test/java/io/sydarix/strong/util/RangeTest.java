/*
 * Pins the boundary rules of Range: exclusive ranges drop both ends, inclusive ranges keep both,
 * and a minimum above the maximum matches nothing.
 */
package io.sydarix.strong.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RangeTest {

    @Test
    public void exclusiveRangeLeavesOutBothEnds() {
        Range<Integer> range = Range.exclusive(1, 5);
        assertFalse(range.contains(1));
        assertTrue(range.contains(2));
        assertTrue(range.contains(4));
        assertFalse(range.contains(5));
    }

    @Test
    public void inclusiveRangeTakesInBothEnds() {
        Range<Integer> range = Range.inclusive(1, 5);
        assertFalse(range.contains(0));
        assertTrue(range.contains(1));
        assertTrue(range.contains(5));
        assertFalse(range.contains(6));
    }

    @Test
    public void rangeWithMinAboveMaxContainsNothing() {
        // 3 lies between the two bounds, so a false result shows that Range does not swap a
        // reversed pair.
        assertFalse(Range.inclusive(5, 1).contains(3));
        assertFalse(Range.exclusive(5, 1).contains(3));
    }
}
