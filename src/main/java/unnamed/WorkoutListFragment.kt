/*
 * Keeps one list, workouts, which loadWorkouts refills and which both the adapter and scrollToDay
 * read by position, so the list order is the row order. onAttach must supply the repository, and
 * onCreateView the two views, before onViewCreated, onResume or onHiddenChanged use them. The list
 * is reloaded on every resume and each time the fragment is shown again. A day picked in the
 * calendar only moves the list and does not reload it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.R
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity
import io.sydarix.strong.util.MenuUtil
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The HISTORY tab: the completed workouts, newest first. A row opens ExpandedWorkoutActivity with
 * its actions; the calendar item opens CalendarDialog.
 */
class WorkoutListFragment : BaseFragment2() {
    lateinit var workoutRepository: WorkoutRepository
    lateinit var recyclerView: RecyclerView
    lateinit var emptyListPlaceholder: View
    val workouts = ArrayList<Workout>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement SingletonComponentHolder and return a
        // SingletonComponentImpl, or these casts throw ClassCastException.
        val component = (context.applicationContext as SingletonComponentHolder)
            .getSingletonComponent() as SingletonComponentImpl
        workoutRepository = component.workoutRepository()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        recyclerView = view.findViewById(R.id.recycler_view_feed)
        emptyListPlaceholder = view.findViewById(R.id.empty_list_placeholder)
        return view
    }

    override fun onViewCreated(view: View) {
        setHasOptionsMenu(true)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Reads the shared list directly, so it must not change without the notify in
                // loadWorkouts following.
                val workout = workouts[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = workout.getName()
                // the date, then a line per exercise as the template cards write it ("3 x Bench Press")
                holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                    (listOfNotNull(workout.startDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }) +
                        workout.setGroups.map { group ->
                            val exercise = group.set.get() as Exercise?
                            "${group.sets.size} x " + (exercise?.localizedName ?: getString(R.string.exercise_unknown_name))
                        }).joinToString("\n")
                holder.itemView.setOnClickListener { openWorkout(workout.id) }
            }

            override fun getItemCount(): Int = workouts.size
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.main_navigation__history)
        loadWorkouts()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadWorkouts()
    }

    // completed workouts, newest first
    fun loadWorkouts() {
        workouts.clear()
        // Sorting comes before filtering, and filtering keeps the order. In a descending sort,
        // workouts with a null startDate go after all dated ones.
        for (workout in workoutRepository.getWorkoutsByStartDate().sortedByDescending { (it as Workout).startDate }) {
            if ((workout as Workout).isCompleted) workouts.add(workout)
        }
        // The whole list is replaced, so every row is rebound, and the placeholder shows only when
        // no completed workout is left.
        recyclerView.adapter?.notifyDataSetChanged()
        emptyListPlaceholder.visibility = if (workouts.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Scrolls the list to the newest workout started on or before the end of the picked day. */
    fun scrollToDay(day: Date) {
        // The end of the picked day is 23:59:59, and the milliseconds keep the picked date's
        // value.
        val end = Calendar.getInstance().apply {
            time = day
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.time
        // Because the list is newest first, the first start not after the end is the newest
        // workout on or before that day. For rows started on 7, 5 and 2 March, picking 6 March
        // gives index 1. Undated rows are skipped, and if every workout is later the index is -1
        // and nothing scrolls.
        val index = workouts.indexOfFirst { it.startDate != null && !it.startDate.after(end) }
        if (index >= 0) recyclerView.scrollToPosition(index)
    }

    fun openWorkout(id: String) {
        val intent = Intent(requireContext(), ExpandedWorkoutActivity::class.java)
        // These are the same two extras that WorkoutIntents.createIntent puts.
        intent.putExtra("key_id", id)
        intent.putExtra("key_type", ExpandedWorkoutType.INCLUDE_ACTIONS)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_feed, menu)
        MenuUtil.applyTheme(requireContext(), menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.calendar) {
            // a picked day scrolls the list to that day's workouts
            val dialog = CalendarDialog()
            dialog.listener = object : DateSelectionListener {
                // Only the date is used, and the selection list is ignored.
                override fun onDateSelected(date: Date, selection: List<*>) = scrollToDay(date)
            }
            dialog.show(childFragmentManager, "CalendarDialog")
            return true
        }
        // Items other than the calendar are left to the base class.
        return super.onOptionsItemSelected(item)
    }
}
