/*
 * Checks conversions between a body-part int and its names, its first set part and an eleven-entry
 * checkbox array, where entry 0 stands for no part and entry i for bit 1 << (i - 1).
 */
package io.sydarix.strong.main.exercises;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.sydarix.strong.main.exercises.BodyPartHelper.BodyPart;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Body parts are stored as one int of OR-ed bits; the exercise editor shows them as 11 checkboxes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BodyPartHelperTest {

    @Test
    public void nameOfAValueListsEachOfItsParts() {
        Context context = RuntimeEnvironment.getApplication();
        // 5 is 1 | 4: the names of both parts, comma-joined, CORE before BACK; 0 gives NONE's
        // name.
        assertEquals(BodyPart.CORE.getName(context) + "," + BodyPart.BACK.getName(context),
                BodyPartHelper.getBodyPartsName(context, 1 | 4));
        assertEquals(BodyPart.NONE.getName(context), BodyPartHelper.getBodyPartsName(context, 0));
    }

    @Test
    public void fromValueGivesTheFirstSetPartOrNone() {
        // 6 is 2 | 4, giving ARMS; 1024 lies above the highest part bit, 512, so it gives NONE
        // like 0.
        assertEquals(BodyPart.ARMS, BodyPartHelper.fromValue(6));
        assertEquals(BodyPart.CARDIO, BodyPartHelper.fromValue(512));
        assertEquals(BodyPart.NONE, BodyPartHelper.fromValue(0));
        assertEquals(BodyPart.NONE, BodyPartHelper.fromValue(1024));
    }

    @Test
    public void checkboxesBecomeTheOrOfTheirBits() {
        // Entries 1 and 3 give bits 1 and 4, so 5; a checked entry 0 adds nothing.
        assertEquals(5, BodyPartHelper.createBodyPartValue(new boolean[]{false, true, false, true}));
        assertEquals(0, BodyPartHelper.createBodyPartValue(new boolean[]{true, false}));
    }

    @Test
    public void valueBecomesItsCheckboxes() {
        boolean[] expected = new boolean[11];
        expected[1] = true;
        expected[3] = true;
        expected[10] = true;
        // Bits 1, 4 and 512 check entries 1, 3 and 10; only 0 checks entry 0.
        assertArrayEquals(expected, BodyPartHelper.getSelectedBodyParts(1 | 4 | 512));

        boolean[] none = new boolean[11];
        none[0] = true;
        assertArrayEquals(none, BodyPartHelper.getSelectedBodyParts(0));
    }

    @Test
    public void everyPartSurvivesTheRoundTripThroughCheckboxes() {
        // 1023 sets all ten bits from 1 to 512.
        int all = 1023;
        assertEquals(all, BodyPartHelper.createBodyPartValue(BodyPartHelper.getSelectedBodyParts(all)));
    }

    @Test
    public void noneIsSelectedOnlyWhenNothingElseIs() {
        // Part 2 is in 6, part 8 is not; part 0 matches only a value of 0.
        assertTrue(BodyPartHelper.isSelectedBodyPart(6, 2));
        assertFalse(BodyPartHelper.isSelectedBodyPart(6, 8));
        assertFalse(BodyPartHelper.isSelectedBodyPart(6, 0));
        assertTrue(BodyPartHelper.isSelectedBodyPart(0, 0));
    }

    @Test
    public void positionsOutsideTheElevenCheckboxesMapToMinusOne() {
        assertEquals(BodyPart.CARDIO.getValue(), BodyPartHelper.mapPositionToBodyPart(10));
        // Position 10 is the last entry; 11 and negative positions give -1.
        assertEquals(-1, BodyPartHelper.mapPositionToBodyPart(11));
        assertEquals(-1, BodyPartHelper.mapPositionToBodyPart(-1));
    }
}
