/*
 * Shows the exercise list with search, filter and sort menu actions, plus floating action buttons
 * that confirm a selection through a host callback. The activity-scoped ExerciseSortController
 * holds uiState (sort column, direction, query, body-part and category filters) and emits rows
 * through updates. The fragment writes a new uiState whenever the query text changes, and on each
 * row emission it refills the adapter, sorting the rows unless a search is active. The arguments
 * must name an ExerciseMode, which is handed to the adapter and the view model and decides which
 * buttons appear. onCreateView must have found the empty-search views, because onViewCreated and
 * the query methods read emptyView.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import io.sydarix.strong.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.sydarix.strong.ui.main.exercises.archived_measurements.ArchivedMeasurementsActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import io.sydarix.strong.util.MenuUtil

class ExercisesFragment : BaseFragment2(), SearchQueryListener, MenuProvider, RecyclerViewProvider {

    /**
     * Scoped to the activity, so other fragments of the same activity share these filters and
     * rows.
     */
    val viewModel by activityViewModels<ExerciseSortController>()
    /**
     * Set in onAttach and cleared in onDetach; the FAB lambdas call it with ?. and do nothing
     * while it is null.
     */
    var callback: ExerciseSelectionHost? = null
    var binding: ExercisesBinding? = null
    @JvmField
    var primaryFab: FloatingActionButton? = null
    @JvmField
    var secondaryFab: FloatingActionButton? = null

    private lateinit var recyclerView: RecyclerView

    lateinit var emptyView: SearchItemBinding
    lateinit var adapter: ExerciseListAdapter

    var filterMenuItem: MenuItem? = null
    var searchView: SearchView? = null
    /**
     * Copied from uiState by the observer in onViewCreated and used to preset the sort popup.
     */
    lateinit var currentSortingOption: SortKey
    /**
     * Mirrors uiState.sortAscending; the sort popup receives it as its ascending flag.
     */
    var pendingFlag = false

    /**
     * Registered as a field initializer, since activity result registration has to happen before
     * the fragment is created. It is launched by the new-exercise menu item and by the
     * empty-search button.
     */
    val editLauncher =
        registerForActivityResult(MultiModeResultContract(13), ExercisesFragmentListener(this))

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)

        MenuUtil.applyTheme(requireContext(), menu)

        val filterItem: MenuItem = menu.findItem(R.id.action_filter)
        filterMenuItem = filterItem
        updateFilterIcon()

        val searchItem = menu.findItem(R.id.action_search)
        val actionView = searchItem.actionView as SearchView?
        searchView = actionView

        actionView?.run {
            // The search field spans the window width minus a 16 dp margin; for example, a
            // 1080-pixel window with a 42-pixel margin gives a maximum width of 1038.
            val searchMargin = CursorUtils.roundToInt(DateHelper.dpToPx(16))
            maxWidth = requireActivity().window.decorView.width - searchMargin

            setOnSearchClickListener {
                // Archive and new-exercise are hidden while the search is open and shown again
                // when it collapses.
                menu.findItem(R.id.action_archive).isVisible = false
                menu.findItem(R.id.action_new_exercise).isVisible = false
                // While search is open, typed text reaches this fragment's query methods.
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String) = this@ExercisesFragment.onQueryTextSubmit(query)
                    override fun onQueryTextChange(newText: String): Boolean {
                        this@ExercisesFragment.onQueryTextChange(newText)
                        return true
                    }
                })
            }
            searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    menu.findItem(R.id.action_archive).isVisible = true
                    menu.findItem(R.id.action_new_exercise).isVisible = true
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }
            })

            // When uiState still holds a query, the search item is expanded again and the method
            // returns before the query listener is cleared. Otherwise the listener is removed, and
            // typed text reaches the fragment only after the search icon is clicked.
            val state = viewModel.uiState.value

            if (state?.query != null) {
                searchItem.expandActionView()
                return
            }
            setOnQueryTextListener(null)
        }

    }

    /**
     * The names selected in the adapter; their count chooses the buttons in updateFabs.
     */
    val exercises: ArrayList<String>
        get() = adapter.selectedNamesSet as ArrayList<String>

    /**
     * Uses the filled icon when any body part or category filter is set, for example 0 body parts
     * and 2 categories. It uses the outline icon only when both counts are zero, and throws if
     * uiState has no value.
     */
    fun updateFilterIcon() {
        val item = filterMenuItem
        if (item != null) {
            val size = viewModel.uiState.value!!.filterBodyParts.size
            item.setIcon(
                if (viewModel.uiState.value!!.filterCategories.size + size == 0) R.drawable.filter_outline else R.drawable.filter
            )
        }
    }

    fun setupFab(
        fab: FloatingActionButton?,
        onClickListener: View.OnClickListener,
        tooltipResId: Int
    ) {
        // A missing button is ignored; otherwise it is shown and gets a new click handler and
        // tooltip.
        if (fab == null) return

        fab.show()

        fab.setOnClickListener(onClickListener)
        fab.tooltipText = getString(tooltipResId)
    }

    /**
     * In swap and transfer modes only the primary button is used, and callers pass true only when
     * no search query is active. In other modes, no selection hides both buttons and one selection
     * shows the primary with confirmSelectionWithIndex. Two or more selections set up the
     * secondary with confirmSelection and leave the primary as it was.
     */
    fun updateFabs(oneSelectionSufficient: Boolean, sortOption: ExerciseMode) {

        if (sortOption == ExerciseMode.SWAP_EXERCISE) {
            val fab = primaryFab
            if (oneSelectionSufficient) {
                setupFab(fab, { callback?.confirmSelectionForSetGroup() }, R.string.general_confirm)
            } else {
                fab?.hide()
            }

        } else if (sortOption == ExerciseMode.TRANSFER_EXERCISE_DATA) {
            val fab = primaryFab
            if (oneSelectionSufficient) {
                setupFab(
                    fab,
                    { callback?.confirmSelectionNoIndex() },
                    R.string.general_confirm
                )
            } else {
                fab?.hide()
            }

        } else {
            when (exercises.size) {
                0 -> {
                    val fab = primaryFab
                    fab?.hide()
                    secondaryFab?.hide()
                }
                1 -> {
                    setupFab(
                        primaryFab,
                        { callback?.confirmSelectionWithIndex() },
                        R.string.exercises__fab_select_exercise
                    )
                    secondaryFab?.hide()
                }
                else -> {
                    setupFab(
                        secondaryFab,
                        { callback?.confirmSelection() },
                        R.string.exercises__fab_select_exercise_secondary
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested fragment reports to its parent fragment, and a top-level one reports to its
        // activity. Whichever applies must implement ExerciseSelectionHost, or attaching throws.
        val parent = parentFragment
        callback = if (parent != null) {
            if (parent !is ExerciseSelectionHost) {
                throw RuntimeException("$parent must implement ExercisesFragment.Callback")
            }
            parent
        } else {
            if (context !is ExerciseSelectionHost) {
                throw RuntimeException("$context must implement ExercisesFragment.Callback")
            }
            context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The fragment's root view is a bare RecyclerView. The inflated exercises layout is kept
        // only as the empty-search binding and is never returned.
        val rv = RecyclerView(inflater.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val emptyLayout = inflater.inflate(R.layout.exercises, container, false)
        // id follows the child being looked up, so the reported resource name is the first one
        // missing, and the method then returns null.
        var id = R.id.exercises_button
        val button = ViewBindings.findChildViewById(emptyLayout, R.id.exercises_button) as Button?
        if (button != null) {
            id = R.id.text
            val messageText = ViewBindings.findChildViewById(emptyLayout, R.id.text) as TextView?
            if (messageText != null) {
                // This is the only place emptyView is assigned.
                emptyView = SearchItemBinding(emptyLayout as LinearLayout, button, messageText, 6)
                return rv
            }
        }
        io.sentry.m.l("Missing required view with ID: " + emptyLayout.resources.getResourceName(id))
        return null
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null until onViewCreated has stored the root view.
        if (!::recyclerView.isInitialized) {
            return null
        }
        return recyclerView
    }

    override fun onDetach() {
        super.onDetach()

        // Releases the host, so button clicks after detaching reach no callback.
        callback = null
    }

    override fun onPause() {
        super.onPause()

        // The query listener is dropped while the fragment is paused, and onResume restores it
        // only if the search field is still open.
        searchView?.setOnQueryTextListener(null)
    }

    override fun onResume() {
        super.onResume()

        // An open search field gets its query listener back when the fragment resumes.
        val view = searchView
        if (view != null && !view.isIconified) {
            view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = this@ExercisesFragment.onQueryTextSubmit(query)
                override fun onQueryTextChange(newText: String): Boolean {
                    this@ExercisesFragment.onQueryTextChange(newText)
                    return true
                }
            })
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_new_exercise -> {
                // Opens the new-exercise screen with no name prefilled.
                editLauncher.launch(NewExerciseArgs(null), null)
            }

            R.id.action_archive -> {
                startActivity(
                    Intent(
                        activity,
                        ArchivedMeasurementsActivity::class.java
                    )
                )
            }

            R.id.action_filter -> {
                // The filter dialog goes to the parent fragment manager under FILTER_FRAGMENT_TAG.
                ChipFilterDialogFragment().show(parentFragmentManager, FILTER_FRAGMENT_TAG)
            }

            R.id.action_sort -> {
                val anchor: View = requireActivity().findViewById(R.id.action_sort)
                anchor.getLocationOnScreen(IntArray(2))
                val context = requireContext()
                // The popup starts from the sort column and direction last copied from uiState.
                val sortingOption = currentSortingOption
                val reversed = pendingFlag
                val popup = ColumnSorter(context, anchor)
                popup.sortColumn = sortingOption
                popup.ascending = reversed
                // The popup's rows are cleared and rebuilt as three rows: name, frequency and last
                // performed.
                popup.linearLayout.removeAllViews()

                val nameDirection = popup.sortOrderFor(SortKey.NAME)
                val nameLabel = context.getString(R.string.exercises__sort_name)
                val themedContext = popup.themedContext
                val nameRow = SortHeaderView(themedContext, nameLabel, nameDirection) {
                    popup.setSortColumn(it as SortHeaderView, SortKey.NAME)
                }
                // The row whose direction is not NONE becomes the popup's current view, marking
                // the active column.
                if (nameDirection != SortDirection.NONE) {
                    popup.currentView = nameRow
                }
                popup.linearLayout.addView(nameRow)

                val frequencyDirection = popup.sortOrderFor(SortKey.FREQUENCY)
                val frequencyLabel = context.getString(R.string.exercises__sort_frequency)
                val frequencyRow = SortHeaderView(themedContext, frequencyLabel, popup.sortOrderFor(SortKey.FREQUENCY)) {
                    popup.setSortColumn(it as SortHeaderView, SortKey.FREQUENCY)
                }
                if (frequencyDirection != SortDirection.NONE) {
                    popup.currentView = frequencyRow
                }
                popup.linearLayout.addView(frequencyRow)

                val lastPerformedDirection = popup.sortOrderFor(SortKey.LAST_PERFORMED)
                val lastPerformedLabel = context.getString(R.string.exercises__sort_last_performed)
                val lastPerformedRow = SortHeaderView(themedContext, lastPerformedLabel, popup.sortOrderFor(SortKey.LAST_PERFORMED)) {
                    popup.setSortColumn(it as SortHeaderView, SortKey.LAST_PERFORMED)
                }
                if (lastPerformedDirection != SortDirection.NONE) {
                    popup.currentView = lastPerformedRow
                }
                popup.linearLayout.addView(lastPerformedRow)

                popup.viewModel = ExercisesFragmentListener(this)
                popup.showAnchored()
            }

            else -> return false
        }
        return true
    }

    override fun onStart() {
        super.onStart()

        // Exercises and filters are refreshed in separate coroutines each time the fragment
        // starts.
        lifecycleScope.launch { viewModel.refreshExercises() }
        lifecycleScope.launch { viewModel.refreshFilters() }

        // Only a top-level fragment sets the activity title and hides the up arrow; an embedded
        // one leaves the action bar to its host.
        if (parentFragment == null) {
            val title = getString(R.string.title_exercises)
            requireActivity().run {
                this.title = title

                if (this is CompatActivity) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        recyclerView = view as RecyclerView
        val bundle: Bundle = requireArguments()
        // Required argument: the !! throws if it is absent, and valueOf throws if it is not an
        // ExerciseMode name.
        val stateName = bundle.getString("controller_state_name")!!

        val mode = ExerciseMode.valueOf(stateName)

        if (parentFragment == null) {
            // The menu is added only for a top-level fragment and is bound to the view lifecycle,
            // so it goes away with the view.
            requireActivity().addMenuProvider(this, viewLifecycleOwner)
        }

        val listAdapter = ExerciseListAdapter(mode, ExercisesFragmentListener(this), emptyView.tertiary as LinearLayout)
        adapter = listAdapter
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // An optional category filter; when it is absent, listOfNotNull yields an empty category
        // list.
        val filterType = bundle.getSerializable("key_filter_exercise_type") as ExerciseCategory?
        val excludedId = bundle.getString("key_exclude_exercise_unique_id", "")

        val model = viewModel
        model.mode = mode
        model.excludedExerciseId = excludedId
        val job = ViewModelScopes.of(model).launch { model.observeExercises() }

        val filters = model.uiState
        val preferences = model.settings
        // Sort column and direction come from stored settings, and the column falls back to NAME
        // when none is stored.
        val sortingOption = preferences.exerciseSortMethod.getValue(AppSettings.PROPERTIES[7]) as SortKey? ?: SortKey.NAME
        val reversed = preferences.exerciseSortAscending.getValue(AppSettings.PROPERTIES[8])
        // Each new view starts with no query and no body-part filter, replacing any previous
        // state.
        filters.value = ExercisesUiState(sortingOption, reversed, null, emptyList<Any>(), listOfNotNull(filterType))
        // The observing job is cancelled through the view model's closeables and when the view is
        // destroyed.
        model.addCloseable(AutoCloseable { job.cancel() })
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
            }
        })

        viewModel.updates.observe(viewLifecycleOwner) { rows ->
            // A search shows the matches as they are; otherwise the rows get their section headers.
            val state = viewModel.uiState.value
            adapter.query = state?.query
            // The rows are replaced wholesale, and notifyDataSetChanged redraws the whole list.
            adapter.items.clear()
            adapter.items.addAll(rows)
            if (state != null && state.query == null) {
                ExerciseSortItem.sort(requireContext(), adapter.items, state.currentSortingOption, state.sortAscending)
            }
            adapter.notifyDataSetChanged()
            updateFilterIcon()
        }

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            currentSortingOption = state.currentSortingOption
            pendingFlag = state.sortAscending

            // Single-selection confirm buttons are offered only while no search query is active.
            updateFabs(state.query == null, viewModel.mode)

            updateFilterIcon()
        }
    }

    override fun onQueryTextChange(query: String) {
        val filters = viewModel.uiState
        // A new state object is written only when the text differs from the stored query, so an
        // unchanged query causes no uiState emission.
        if (query != filters.value!!.query) {
            val state = filters.value!!
            filters.value = ExercisesUiState(state.currentSortingOption, state.sortAscending, query, state.filterBodyParts, state.filterCategories)
        }

        (emptyView.secondary as TextView).text = getString(R.string.empty_search_nothing_found_message, query)
        (emptyView.primary as Button).setOnClickListener {
            // The empty-search button opens the new-exercise screen with the current query as the
            // name.
            editLauncher.launch(NewExerciseArgs(query), null)
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting does nothing more, because filtering already follows every text change.
        return true
    }

    companion object {
        private const val FILTER_FRAGMENT_TAG = "ExercisesFragment.FilterFragment"
    }
}
