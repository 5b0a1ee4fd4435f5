/*
 * Pins DurationFormatter's text rules: seconds to H:MM:SS or M:SS, typed times back to seconds,
 * and raw typed digits rebuilt with colons. The default locale is set to US before each test and
 * restored after, so digits format the same on any machine and the change does not leak into other
 * tests.
 */
package io.sydarix.strong.util.formatters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

public class DurationFormatterTest {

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
    public void secondsShowHoursOnlyWhenThereAreAny() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; minutes are zero-padded once hours
        // show, but not when they lead.
        assertEquals("1:02:05", DurationFormatter.stringFromSeconds(3725));
        assertEquals("2:05", DurationFormatter.stringFromSeconds(125));
        assertEquals("0:59", DurationFormatter.stringFromSeconds(59));
        assertEquals("", DurationFormatter.stringFromSeconds(null));
    }

    @Test
    public void timeInputIsReadAsHoursMinutesSecondsOrMinutesSeconds() {
        assertEquals(Integer.valueOf(3723), DurationFormatter.secondsFromTimeInput("1:02:03"));
        assertEquals(Integer.valueOf(125), DurationFormatter.secondsFromTimeInput("2:05"));
    }

    @Test
    public void timeInputWithoutTwoOrThreePartsGivesNull() {
        assertNull(DurationFormatter.secondsFromTimeInput("125"));
        assertNull(DurationFormatter.secondsFromTimeInput(""));
        // Four parts are refused just like one, so only two- and three-part inputs parse.
        assertNull(DurationFormatter.secondsFromTimeInput("1:2:3:4"));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericTimeInputThrows() {
        DurationFormatter.secondsFromTimeInput("a:05");
    }

    @Test
    public void typedDigitsGetTheirSeparatorsRebuilt() {
        assertEquals("0:05", DurationFormatter.formatTimeInput("5"));
        assertEquals("0:45", DurationFormatter.formatTimeInput("45"));
        assertEquals("1:23", DurationFormatter.formatTimeInput("123"));
        // The typed colons are ignored: the digits are regrouped in twos from the right, so 1:234
        // becomes 12:34 and 12:345 becomes 1:23:45.
        assertEquals("12:34", DurationFormatter.formatTimeInput("1:234"));
        assertEquals("1:23:45", DurationFormatter.formatTimeInput("12:345"));
        assertEquals("12:34:56", DurationFormatter.formatTimeInput("123456"));
    }

    @Test
    public void leadingZerosAreDroppedAndAllZerosGiveEmptyText() {
        assertEquals("1:23", DurationFormatter.formatTimeInput("0:123"));
        assertEquals("", DurationFormatter.formatTimeInput("00:00"));
    }
}
