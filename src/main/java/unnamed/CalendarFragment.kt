/*
 * Shows a day grid, seven cells a row, whose header label names the month and year of the first
 * visible day. onViewCreated reads the selection mode and the optional preselected day from the
 * arguments and builds the adapter from them. It then widens the adapter's date range by a year
 * each way and scrolls near today. After that, the scroll listener keeps the header current, the
 * adapter's selection callback forwards to listener, and each view model state is passed on to the
 * adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.common.calendar.MonthSeparators

import java.util.Calendar

import kotlin.math.abs

class CalendarFragment : BaseFragment2(), GeneratedComponentManager<Any> {

    // The Hilt part its view model needs (as TemplateListFragment's): the component and the view models' factory.
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so the view model delegate below gets its instance through Hilt's
     * component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: FragmentCalendarBinding
    /** The seven weekday labels CallbackDispatcher 13 writes; this fragment's layout has none, so nothing sets it. */
    @JvmField var headerBinding: CalendarHeaderBinding? = null
    private var selectType = SelectionMode.SINGLE
    private var preSelectedTime: Long? = null
    lateinit var calendarAdapter: CalendarAdapter
    @JvmField
    var listener: DateSelectionListener? = null
    private val viewModel: WorkoutCalendarViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate with the parent fragment's inflater when nested
        binding = FragmentCalendarBinding.inflate(parentFragment?.layoutInflater ?: inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires KEY_SELECT_TYPE in the arguments; without it the cast to the non-null type
        // throws.
        selectType = arguments?.getSerializable("KEY_SELECT_TYPE") as SelectionMode
        // Null when no day is to be preselected (getLong would read an absent key as 0).
        preSelectedTime = arguments?.takeIf { it.containsKey("KEY_PRE_SELECTED_TIME") }?.getLong("KEY_PRE_SELECTED_TIME")

        calendarAdapter = CalendarAdapter(requireContext(), selectType, preSelectedTime)
        binding.recycleCalendar.layoutManager = GridLayoutManager(context, 7)
        binding.recycleCalendar.adapter = calendarAdapter
        binding.recycleCalendar.addItemDecoration(MonthSeparators(requireContext()))
        binding.recycleCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Gives NO_POSITION (-1) while no item is laid out.
                val currentItemIndex = layoutManager.findFirstVisibleItemPosition()
                calendarAdapter.getItem(currentItemIndex)?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it.date
                    // Calendar.MONTH is zero-based (January is 0), so the month names are indexed
                    // in calendar order.
                    val month = getMonths(requireContext(), true)[calendar[Calendar.MONTH]]
                    binding.recycleCalendar.post { binding.labelHeader.text = "$month ${calendar[Calendar.YEAR]}" }
                }
            }
        })
        calendarAdapter.selectionCallback = { selectedDays, type ->
            listener?.onSelectionChanged(selectedDays, type)
        }
        // A day's click (ClickDispatcher 11) reaches this fragment's listener through the adapter's binding
        calendarAdapter.binding = MultiRoleAdapter(this, 0.toByte())
        // Moves the range back and forward by a year; this comes before the scroll so that
        // positions count from the widened start.
        calendarAdapter.startDate.add(Calendar.YEAR, -1)
        calendarAdapter.endDate.add(Calendar.YEAR, +1)
        // Positions count days from startDate, so this puts the day fourteen days before today,
        // two rows above today's row, at the top: with startDate 365 days back, position 351 is
        // scrolled to.
        binding.recycleCalendar.scrollToPosition(
            abs(DateHelper.daysBetween(calendarAdapter.startDate, calendarAdapter.today)) - 14
        )
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            calendarAdapter.updateState(state)
        }
    }
}
