/*
 * Checks the small formatters that turn set values into text and typed text back into values. The
 * US locale is forced around each test so that decimals use a dot, then restored.
 */
package io.sydarix.strong.util.formatters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.WeightUnit;

import java.util.Locale;

/** RPE and reps as shown in set rows. */
public class FormattersTest {

    private Locale saved;

    @Before
    public void useEnglishDigits() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void rpeDropsTheFractionOnlyOfWholeValues() {
        // 8.0 prints as 8 while 8.5 keeps its decimal, and a null value gives empty text rather
        // than the word null.
        assertEquals("8", RpeFormatter.format(8.0));
        assertEquals("8.5", RpeFormatter.format(8.5));
        assertEquals("", RpeFormatter.format(null));
    }

    @Test
    public void repsShowTheCountOrNothing() {
        assertEquals("12", RepsFormatter.stringFromReps(12));
        assertEquals("", RepsFormatter.stringFromReps(null));
    }

    @Test
    public void typedWeightThatIsNotANumberGivesNoValue() {
        // 1.2.3 has two decimal points, so parsing fails and the formatter returns null instead of
        // throwing.
        assertNull(WeightFormatter.getInstance().kilogramsFromString("1.2.3", WeightUnit.WEIGHT_METRIC.getValue()));
    }

    @Test
    public void typedDistanceThatIsNotANumberGivesNoValue() {
        assertNull(DistanceFormatter.metersFromString("1.2.3", DistanceUnit.DISTANCE_METRIC.getValue()));
    }
}
