/*
 * Fills an EventsContainer with events at chosen instants and reads them back by day, month and
 * year. It checks that a day holds exactly its events in the order added, that a list already
 * returned does not change, and that removing all events leaves every day empty.
 */
package io.sydarix.strong.common.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.sydarix.strong.common.calendar.domain.Event;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The calendar shows a day's workouts from the container, keyed by the day they fall on. */
public class EventsContainerTest {

    private static long at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds too, so each instant is exact to the second in
        // the default time zone; months are Calendar's zero-based constants.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Test
    public void eventsOfOneDayAreGroupedAndOtherDaysKeptApart() {
        EventsContainer container = new EventsContainer(Calendar.getInstance());
        Event morning = new Event(1, at(2024, Calendar.MARCH, 10, 0, 0, 0), "morning");
        // The day's last second still counts as March 10, while the next midnight starts March 11.
        Event lastSecond = new Event(2, at(2024, Calendar.MARCH, 10, 23, 59, 59), "late");
        Event nextDay = new Event(3, at(2024, Calendar.MARCH, 11, 0, 0, 0), "next");
        // Same day of the month one month later: kept under April, not March.
        Event nextMonth = new Event(4, at(2024, Calendar.APRIL, 10, 12, 0, 0), "april");

        container.addEvents(Arrays.asList(morning, lastSecond, nextDay, nextMonth));

        assertEquals(Arrays.asList(morning, lastSecond),
                container.getEventsForDayMonthYear(10, Calendar.MARCH, 2024));
        assertEquals(Arrays.asList(nextDay), container.getEventsForDayMonthYear(11, Calendar.MARCH, 2024));
        assertEquals(Arrays.asList(nextMonth), container.getEventsForDayMonthYear(10, Calendar.APRIL, 2024));
        // A day with no events gives an empty list, not null.
        assertTrue(container.getEventsForDayMonthYear(10, Calendar.MARCH, 2023).isEmpty());
    }

    @Test
    public void listHandedOutIsNotChangedByLaterAdds() {
        EventsContainer container = new EventsContainer(Calendar.getInstance());
        Event first = new Event(1, at(2024, Calendar.MARCH, 10, 9, 0, 0), null);
        // Same id as first: both are kept, so events are not merged by id.
        Event second = new Event(1, at(2024, Calendar.MARCH, 10, 18, 0, 0), null);
        container.addEvents(Arrays.asList(first));

        List<Event> handedOut = container.getEventsForDayMonthYear(10, Calendar.MARCH, 2024);
        container.addEvents(Arrays.asList(second));

        // Passes only if the container handed out a list that its later adds do not touch.
        assertEquals(Arrays.asList(first), handedOut);
        assertEquals(Arrays.asList(first, second), container.getEventsForDayMonthYear(10, Calendar.MARCH, 2024));
    }

    @Test
    public void removeAllEventsEmptiesEveryDay() {
        EventsContainer container = new EventsContainer(Calendar.getInstance());
        container.addEvents(Arrays.asList(new Event(1, at(2024, Calendar.MARCH, 10, 9, 0, 0), null)));

        container.removeAllEvents();

        assertTrue(container.getEventsForDayMonthYear(10, Calendar.MARCH, 2024).isEmpty());
    }
}
