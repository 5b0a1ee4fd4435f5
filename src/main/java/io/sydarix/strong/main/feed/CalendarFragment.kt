/*
 * Shows the host's events in a vertically scrolling seven-column calendar grid and hands the host
 * the first event of any selected cell. The host activity must implement FeedInteractionListener.
 * onAttach captures the host, and onViewCreated uses it and the user's first weekday to set up the
 * adapter. onHiddenChanged reloads both when the fragment becomes visible again. When the
 * arguments carry reveal settings, the views circle in on creation and circle out in dismiss.
 * Without them, dismiss only notifies its listener.
 */
package io.sydarix.strong.main.feed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import io.sydarix.strong.R
import io.sydarix.strong.common.BaseFragment
import io.sydarix.strong.common.calendar.EndlessScrollListener
import io.sydarix.strong.common.calendar.MonthSeparators
import io.sydarix.strong.common.calendar.VerticalGridCalendarAdapter
import io.sydarix.strong.common.calendar.domain.Event
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.databinding.CalendarFragmentBinding
import io.sydarix.strong.util.AnimationUtil
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.UIUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarFragment : BaseFragment(), AnimationUtil.Dismissible {

    private lateinit var binding: CalendarFragmentBinding
    private lateinit var callback: FeedInteractionListener
    private lateinit var viewModel: CalendarViewModel
    private val calendarAdapter = VerticalGridCalendarAdapter()
    private val realmDB = RealmDB.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        // Setup animation data with this.arguments
        arguments!!.getParcelable<AnimationUtil.RevealAnimationSetting>(KEY_ANIMATION_DATA)?.let {
            // Entry colours run from the grey status-bar shade through the theme highlight to the
            // window background, and dismiss passes the same three colours in reverse order.
            val statusBar = ContextCompat.getColor(context!!, R.color.strong2__grey_100)
            val highlight = ThemeUtil.resolveAttribute(context!!, R.attr.colorControlHighlight).data
            val background = UIUtil.getWindowBackground(context!!)
            val colors = intArrayOf(statusBar, highlight, background)

            // The app bar and the root get the same reveal settings so that they animate together.
            AnimationUtil.registerCircularRevealAnimation(binding.appBarLayout, it, colors, null)
            AnimationUtil.registerCircularRevealAnimation(root, it, colors, null)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Seven columns, one per weekday, matching the seven header labels that updateHeaders
        // fills.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.adapter = calendarAdapter
        binding.recyclerView.addItemDecoration(MonthSeparators(this.context!!))
        // Whenever scrolling reaches either end, the adapter's offset on that side grows by a
        // fixed 2, whatever increaseBy holds.
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun loadMoreEnd(increaseBy: Int) {
                calendarAdapter.increaseEndOffset(2)
            }

            override fun loadMoreBeginning(increaseBy: Int) {
                calendarAdapter.increaseStartOffset(2)
            }
        })
        // Only the first of the selected events reaches the host, and then back navigation closes
        // the calendar.
        calendarAdapter.callback = object : VerticalGridCalendarAdapter.Callback {
            override fun onEventsSelected(events: List<Event>) {
                callback.onEventClick(events.first())
                activity?.onBackPressed()
            }
        }
        // updateHeaders runs after setup and setFirstWeekDay because it reads the adapter's
        // startCalendar. callback is already set here, since onAttach runs before the view is
        // created.
        calendarAdapter.setup(-1, 1)
        calendarAdapter.setFirstWeekDay(realmDB.user.firstWeekday)
        calendarAdapter.scrollToOffset(binding.recyclerView, 0)
        calendarAdapter.setEvents(callback.events)

        updateHeaders()
    }

    /**
     * The week start and events may change while the fragment is hidden, so both are read again
     * and the whole grid is redrawn on showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            calendarAdapter.setFirstWeekDay(realmDB.user.firstWeekday)
            calendarAdapter.setEvents(callback.events)
            calendarAdapter.notifyDataSetChanged()
            updateHeaders()
        }
    }

    // Labels the seven column headers with the weekday names, starting at the adapter's first day
    private fun updateHeaders() {
        // The calendar is cloned so that the day arithmetic below never moves the adapter's own
        // start calendar.
        val cal = calendarAdapter.startCalendar.clone() as Calendar
        val formatter = SimpleDateFormat("EEE", Locale.getDefault())
        arrayOf(
            binding.firstDay,
            binding.secondDay,
            binding.thirdDay,
            binding.fourthDay,
            binding.fifthDay,
            binding.sixthDay,
            binding.seventhDay
        ).forEachIndexed { index, header ->
            cal.add(Calendar.DAY_OF_MONTH, index)
            header.text = formatter.format(cal.time).uppercase(Locale.getDefault())
            // Adding index and then subtracting it brings the calendar back to the start each
            // time. For example, index 3 labels the day three after the start.
            cal.add(Calendar.DAY_OF_MONTH, -index)
        }
    }

    override fun dismiss(listener: AnimationUtil.Dismissible.OnDismissedListener?) {
        // Without animation data, the listener is told at once that dismissal is complete.
        arguments!!.getParcelable<AnimationUtil.RevealAnimationSetting>(KEY_ANIMATION_DATA)?.let {
            val statusBar = UIUtil.getWindowBackground(context!!)
            val highlight = ThemeUtil.resolveAttribute(context!!, R.attr.colorControlHighlight).data
            val background = ContextCompat.getColor(context!!, R.color.strong2__grey_100)
            val colors = intArrayOf(statusBar, highlight, background)

            AnimationUtil.startCircularExitAnimation(binding.appBarLayout, it, colors, null, null)
            // Only the root's animation carries the listener, so completion is reported when that
            // exit ends.
            AnimationUtil.startCircularExitAnimation(view, it, colors, listener, null)
        } ?: listener?.onDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that lacks the interface fails immediately; the message names
        // FeedInteractionCallback.
        callback = when (context) {
            is FeedInteractionListener -> context
            else -> throw IllegalStateException("$context must implement FeedInteractionCallback")
        }
    }

    /**
     * Contract the host fulfils: it supplies the events to show and receives the chosen one.
     */
    interface FeedInteractionListener {
        fun onEventClick(event: Event)

        val events: List<Event>
    }

    companion object {
        const val TAG = "CalendarFragment"

        @JvmStatic
        val KEY_ANIMATION_DATA = "KEY_ANIMATION_DATA"

        /**
         * Stores the reveal setting in the arguments, where onCreateView and dismiss read it back
         * under KEY_ANIMATION_DATA.
         */
        fun newInstance(revealAnimationSetting: AnimationUtil.RevealAnimationSetting): CalendarFragment {
            return CalendarFragment()
                .apply {
                    this.arguments = Bundle()
                        .apply {
                            this.putParcelable(KEY_ANIMATION_DATA, revealAnimationSetting)
                        }
                }
        }
    }
}
