/*
 * Shows workout templates in a grid RecyclerView with a searchable menu, wiring Hilt injection,
 * the adapter, drag and swipe handlers and background coroutines. onAttach must run first: it
 * injects workoutRepository and keeps the MainActivity reference that onDetach clears.
 * onViewCreated builds the menu handler, the adapter and a grid sized from a stored span
 * preference, registers the menu provider for the view's lifecycle and starts two
 * TemplateListCoroutine jobs. Search state lives in the view model: a non-null searchText means
 * search is active, and each query change updates it and reloads templates.
 */
package unnamed

import io.sydarix.strong.util.MenuUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import io.sydarix.strong.R
import io.sydarix.strong.ui.main.MainActivity

class TemplateListFragment : BaseFragment2(), MenuProvider, SearchQueryListener,
    RecyclerViewProvider, GeneratedComponentManager<Any> {
    /**
     * Set in onAttach from the singleton component; onViewCreated reads it for the menu handler.
     */
    lateinit var workoutRepository: WorkoutRepository
    lateinit var adapter: ItemListAdapter
    /**
     * Non-null only between onAttach and onDetach; exposed to Java as a plain field.
     */
    @JvmField
    var activity: MainActivity? = null
    /**
     * Captured in onCreateMenu; stays null when the menu lacks a SearchView action.
     */
    var searchView: SearchView? = null
    val viewModel: TemplatesViewModel by viewModels()
    lateinit var templateActions: WorkoutMenuHandler

    // The Hilt part of this entry-point fragment: its component, the injected repository and the
    // view models' factory.
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's, so viewModels() can create injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast only succeeds with the Hilt fragment component; otherwise it throws
        // ClassCastException.
        workoutRepository = (generatedComponent() as FragmentComponentImpl).singletonComponent.workoutRepository()
        if (context is MainActivity) {
            activity = context
        } else {
            throw RuntimeException("$context must implement Routines.Callback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.fragment_routine_list, container, false)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.routines, menu)
        MenuUtil.applyTheme(requireContext(), menu)

        val item = menu.findItem(R.id.action_search)
        searchView = item?.actionView as? SearchView
        val searchView = searchView ?: return
        // Drops any listener left from an earlier menu build; none is set again in this method.
        searchView.setOnQueryTextListener(null)

        val marginBothSides = CursorUtils.roundToInt(DateHelper.dpToPx(16))
        // Lets the expanded search field span the window width minus 16 dp of margin.
        searchView.maxWidth = requireActivity().window.decorView.width - marginBothSides

        searchView.queryHint = "Search templates"

        searchView.setOnSearchClickListener {
        }

        item.setOnActionExpandListener(SearchExpandListener(searchView, this, menu))
        // Reopens search if the view model still holds a search text, for example after the menu
        // is rebuilt.
        if (viewModel.searchText != null) item.expandActionView()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTemplates()
        val activity = requireActivity()
        activity.setTitle(getString(R.string.label_templates))
        (activity as? CompatActivity)?.getCompatActionBar()?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        searchView?.setOnQueryTextListener(null)
    }

    override fun onDetach() {
        super.onDetach()
        // This clears the reference set in onAttach once the fragment is detached (the tab host
        // destroys a hidden tab's view and builds it again without a new onAttach).
        activity = null
    }

    override fun onViewCreated(view: View) {
        templateActions = WorkoutMenuHandler(
            this.getActivity() as BaseActivity,
            viewModel,
            workoutRepository
        )
        val recyclerView = view as RecyclerView
        val menuInflater = requireActivity().menuInflater

        // This local repository shadows the injected field and is only handed to the adapter; the
        // menu handler above got the injected one.
        val workoutRepository = WorkoutRepository(
            this, recyclerView
        )

        adapter = ItemListAdapter(menuInflater, workoutRepository)

        // Two callbacks attach to the same RecyclerView, one per mode byte, 1 and 0.
        DragSwipeCallback(adapter, 1.toByte()).attachTo(recyclerView)
        DragSwipeCallback(adapter, 0.toByte()).attachTo(recyclerView)

        //disable the item change animation
        val animator = recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        val appPreferences = ContextUtils.getPreferences(requireContext())
        // Defaults to 2 columns; a span of 1 makes the adapter non-interactive.
        val gridSize = appPreferences.getInt("templateGridSpan", 2)
        val layoutManager = GridLayoutManager(requireContext(), gridSize)
        adapter.interactive = gridSize != 1

        val spanSizeLookup = ColumnSpanLookup(this, layoutManager)
        layoutManager.spanSizeLookup = spanSizeLookup

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)

        // Both jobs run in the view's lifecycle scope and are cancelled with the view; they differ
        // only in mode byte, 1 versus 3.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            TemplateListCoroutine(this, null, 1.toByte()),
            3
        )

        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            TemplateListCoroutine(this, null, 3.toByte()),
            3
        )
    }

    //SearchView callbacks
    override fun onQueryTextSubmit(s: String?): Boolean {
        // Returning false lets the SearchView perform its default submit action.
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        val newText = newText ?: ""
        // Filters only while search is active, so changes made while searchText is null are
        // ignored; a cleared query arrives as an empty string rather than null.
        if (viewModel.searchText != null) {
            viewModel.searchText = newText
            viewModel.loadTemplates()
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        // This assumes the inflated root is a RecyclerView; null before the view exists.
        return view as RecyclerView?
    }

    /**
     * Asks for a template name in a child dialog; folderEntered receives the text when the
     * dialog's listener fires.
     */
    fun showNameDialog(placeholderText: String, folderEntered: (String) -> Unit) {
        val title = getString(R.string.tpl_enter_template_name)
        val positiveButtonText = getString(R.string.btn_save)
        val negativeButtonText = getString(R.string.label_cancel)
        val textInputDialog =
            NameInputDialog.newInstance(
                title,
                "",
                positiveButtonText,
                negativeButtonText,
                placeholderText,
                true
            )
        textInputDialog.listener = NameInputListener { folderName ->
            folderEntered.invoke(folderName)
        }
        // Using childFragmentManager keeps the dialog owned by this fragment under the tag
        // folderName.
        textInputDialog.show(childFragmentManager, "folderName")
    }
}
