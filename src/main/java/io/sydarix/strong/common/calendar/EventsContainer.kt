/*
 * Groups events by calendar day under a "year_month_date" string key, where the month is
 * zero-based. Adding and lookup both move the one shared eventsCalendar.
 */
package io.sydarix.strong.common.calendar

import io.sydarix.strong.common.calendar.domain.Event
import io.sydarix.strong.util.CalendarUtil
import java.util.Calendar

class EventsContainer(private val eventsCalendar: Calendar) {

    private val eventsMap = HashMap<String, MutableList<Event>>()

    fun removeAllEvents() {
        eventsMap.clear()
    }

    fun addEvents(events: List<Event>) {
        events.forEach { addEvent(it) }
    }

    fun getEventsForDayMonthYear(day: Int, month: Int, year: Int): List<Event> {
        // Only year, month and date reach the key, so the time fields left over from earlier calls
        // do not matter.
        eventsCalendar[year, month] = day
        return eventsMap[key(eventsCalendar)] ?: emptyList()
    }

    private fun addEvent(event: Event) {
        eventsCalendar.timeInMillis = event.timeInMillis
        CalendarUtil.midnight(eventsCalendar)
        val key = key(eventsCalendar)
        // Copies the stored list before appending, then stores the copy back under the key.
        val eventsForDay = eventsMap[key]?.toMutableList() ?: mutableListOf()
        eventsForDay.add(event)
        eventsMap[key] = eventsForDay
    }

    private fun key(cal: Calendar) = "${cal[Calendar.YEAR]}_${cal[Calendar.MONTH]}_${cal[Calendar.DATE]}"

}
