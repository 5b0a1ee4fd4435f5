/*
 * Shows a scrolling grid of calendar days, one item per day from startCalendar up to endCalendar,
 * and marks the days that have events. A day's adapter position is its whole-day distance from
 * startCalendar, so that calendar is shared state: binding moves it briefly, and extending the
 * range backwards moves it for good. Callers size the range with setup and setFirstWeekDay, grow
 * it by whole weeks later, and supply events through setEvents; taps come back through Callback.
 */
package io.sydarix.strong.common.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.sydarix.strong.common.calendar.domain.Event
import io.sydarix.strong.databinding.CalendarDayBinding

import java.util.Calendar

class VerticalGridCalendarAdapter :
    RecyclerView.Adapter<VerticalGridCalendarAdapter.DayViewHolder>() {

    val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()
    private val calendarToday: Calendar = Calendar.getInstance()

    private val eventsContainer: EventsContainer = EventsContainer(Calendar.getInstance())

    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding =
            CalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countDays(startCalendar, endCalendar).toInt()
    }

    /**
     * Integer division drops any partial day, so a span of 13 days and 23 hours counts as 13.
     */
    private fun countDays(start: Calendar, end: Calendar): Long {
        return (end.timeInMillis - start.timeInMillis) / (1000 * 60 * 60 * 24)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Temporarily move the start calendar to the bound day, then move it back
        startCalendar.add(Calendar.DATE, position)
        val date = startCalendar.get(Calendar.DATE)
        val month = startCalendar.get(Calendar.MONTH)
        val year = startCalendar.get(Calendar.YEAR)

        holder.bind(date, month, year)
        // Undoing the shift is required because every later position is measured from
        // startCalendar; without it, binding position 3 and then 5 would show start+3 and then
        // start+8.
        startCalendar.add(Calendar.DATE, -position)
    }

    fun increaseEndOffset(weeks: Int) {
        endCalendar.add(Calendar.DATE, 7 * weeks)
        // itemCount already includes the new days, so itemCount - 7 * weeks is the old count: with
        // 100 days and weeks = 2, the 14 new items are inserted at position 100.
        notifyItemRangeInserted(itemCount - 7 * weeks, 7 * weeks)
    }

    fun increaseStartOffset(weeks: Int) {
        startCalendar.add(Calendar.DATE, -7 * weeks)
        // The days are added at the front, so every existing position grows by 7 * weeks.
        notifyItemRangeInserted(0, 7 * weeks)
    }

    fun scrollToOffset(recycler_view: RecyclerView, offset: Int) {
        // Today's position from the current start; the scroll lands two weeks (14 items) before
        // it.
        val pos = countDays(startCalendar, calendarToday).toInt()
        recycler_view.scrollToPosition(
            pos - 2 * 7
        )
    }

    fun setup(startYearOffset: Int, endYearOffset: Int) {
        startCalendar.add(Calendar.YEAR, startYearOffset)
        endCalendar.add(Calendar.YEAR, endYearOffset)
    }

    fun setFirstWeekDay(firstWeekDay: Int) {
        // Moves both ends to firstWeekDay within their current week, then steps the end back one
        // day.
        startCalendar.set(Calendar.DAY_OF_WEEK, firstWeekDay)
        endCalendar.set(Calendar.DAY_OF_WEEK, firstWeekDay)
        endCalendar.add(Calendar.DATE, -1)
    }

    inner class DayViewHolder(private val binding: CalendarDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val textView = binding.text
        private val backgroundView = binding.circle
        private val badgeView = binding.badge
        /**
         * Read at construction, before bind changes the color, so recycled holders can restore the
         * themed color.
         */
        private val originalTextColor = textView.currentTextColor

        fun getBinding(): CalendarDayBinding {
            return binding
        }

        fun bind(date: Int, month: Int, year: Int) {
            textView.text = date.toString()
            badgeView.visibility = View.INVISIBLE

            val events: List<Event> = eventsContainer.getEventsForDayMonthYear(date, month, year)

            // Both branches set visibility and color because a recycled holder may still carry the
            // previous day's state.
            if (events.isEmpty()) {
                backgroundView.visibility = View.INVISIBLE
                textView.setTextColor(originalTextColor)
            } else {
                backgroundView.visibility = View.VISIBLE
                textView.setTextColor(Color.WHITE)
            }

            // The listener is replaced on every bind so a tap reports this day's events; taps on
            // days without events do nothing.
            itemView.setOnClickListener {
                if (events.isNotEmpty()) {
                    callback?.onEventsSelected(events)
                }
            }
        }

    }

    fun setEvents(events: List<Event>) {
        // Clearing first makes this a replacement rather than a merge with earlier events.
        eventsContainer.removeAllEvents()
        eventsContainer.addEvents(events)
    }

    interface Callback {
        fun onEventsSelected(events: List<Event>)
    }

}
