/*
 * Shows one workout template in a collapsing-toolbar screen, with a list of its contents and a
 * menu of template actions. onCreate inflates the layout, confirms every needed child view and
 * builds the binding. It stops early if the launching intent lacks the id extra. Otherwise it
 * wires the list adapter and three click listeners, observes the view model's uiState and starts a
 * task in the lifecycle scope. Menu choices become TemplateAction coroutines on the view model,
 * and the menu's items and labels follow the current ExpandedTemplateUiState.
 */
package io.sydarix.strong.ui.main.routines.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout
import unnamed.ActivityInjector
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.DialogBinding
import unnamed.ExpandedTemplateClickListener
import unnamed.ExpandedTemplateTask
import unnamed.ExpandedTemplateUiState
import unnamed.ExpandedTemplateViewModel
import unnamed.HasComponent
import unnamed.LocalStore
import unnamed.MenuTint
import unnamed.TemplateAdapter
import unnamed.ObserverWrapper
import unnamed.TemplateAction
import unnamed.UiActionDispatcher
import unnamed.ViewModelFactories
import io.sydarix.strong.common.error.ErrorWrapper
import unnamed.ViewModelScopes
import unnamed.WorkDatabaseTask
import unnamed.WorkoutRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class ExpandedTemplateActivity : BaseActivity(), HasComponent {

    @Volatile
    var componentManager: ComponentManager? = null
    lateinit var binding: DialogBinding
    lateinit var workoutRepository: WorkoutRepository
    /**
     * Stays null until onCreate has passed the id check.
     */
    var adapter: TemplateAdapter? = null
    val componentManagerLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 11))
    }

    /**
     * Created lazily on first access, through the factory returned by
     * defaultViewModelProviderFactory below.
     */
    val viewModel: ExpandedTemplateViewModel by viewModels()

    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before anything that needs the component, which is why onCreate calls this
        // first.
        componentManager().onActivityCreated()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_expanded_template, null, false)
        // Each lookup ends onCreate through reportMissingView when a view is absent.
        // setContentView and all later setup then run only with the full layout; otherwise binding
        // stays unassigned.
        AppUtils.findChildViewById(view, R.id.activity_expanded_template_linear_layout) as LinearLayout?
                ?: return reportMissingView(view, R.id.activity_expanded_template_linear_layout)
        val collapsingToolbar = AppUtils.findChildViewById(view, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?
                ?: return reportMissingView(view, R.id.collapsing_toolbar_layout)
        val recyclerView = AppUtils.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                ?: return reportMissingView(view, R.id.recycler_view)
        val materialButton = AppUtils.findChildViewById(view, R.id.activity_expanded_template_material_button) as MaterialButton?
                ?: return reportMissingView(view, R.id.activity_expanded_template_material_button)
        val button = AppUtils.findChildViewById(view, R.id.activity_expanded_template_button) as Button?
                ?: return reportMissingView(view, R.id.activity_expanded_template_button)
        val toolbar = AppUtils.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return reportMissingView(view, R.id.toolbar)
        val appBar = AppUtils.findChildViewById(view, R.id.app_bar_2) as AppBarLayout?
                ?: return reportMissingView(view, R.id.app_bar_2)
        val root = view as RelativeLayout
        binding = DialogBinding(root, collapsingToolbar, recyclerView, materialButton, button, toolbar, appBar, 0)
        setContentView(root)

        // The id extra is written by createIntent. Without it the screen keeps its layout but gets
        // no adapter, listeners or observer.
        if (!intent.hasExtra(INITIAL_ID)) {
            Timber.e("Cannot open ExpandedTemplateActivity without an id")
            return
        }

        // Making the toolbar the action bar is what lets the options-menu methods below fill it.
        setSupportActionBar(binding.toolbar as Toolbar)
        val templateAdapter = TemplateAdapter()
        adapter = templateAdapter
        (binding.recyclerView as RecyclerView).adapter = templateAdapter
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)

        (binding.appBar as AppBarLayout).setExpanded(true, false)

        (binding.toolbar as Toolbar).setNavigationOnClickListener(ExpandedTemplateClickListener(this, 0))

        (binding.button as Button).setOnClickListener(ExpandedTemplateClickListener(this, 1))

        (binding.materialButton as MaterialButton).visibility = View.GONE
        (binding.materialButton as MaterialButton).setOnClickListener(ExpandedTemplateClickListener(this, 2))

        // Observe the UI state
        val uiState = viewModel.uiState
        // The observation is tied to this activity's lifecycle. The task launched next runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        val dispatcher = UiActionDispatcher(this, 5)
        uiState.observe(this, ObserverWrapper(dispatcher, 7))
        lifecycleScope.launch(block = ExpandedTemplateTask(this, null, 1.toByte()))
    }

    /** A result a template action posts (ResultEvent): an error is shown. */
    fun handleResult(result: Any?) {
        // Only ErrorWrapper results reach onError; any other value, including null, is ignored.
        if (result is ErrorWrapper) {
            onError(result)
        }
    }

    // Reports a view that is absent from the inflated layout
    private fun reportMissingView(view: View, id: Int) {
        // This only records the resource name and returns. The caller's return is what ends
        // onCreate.
        m.l("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    /**
     * Most actions need a loaded template and launch a TemplateAction on the view model's scope,
     * with a byte that selects the action. Share launches without that check. The method always
     * returns the superclass result, so the selection is not reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_edit -> {
                val model = viewModel
                if (model.template != null) {
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 5.toByte()))
                }
            }
            R.id.menu_action_rename -> {
                val model = viewModel
                if (model.template != null) {
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 7.toByte()))
                }
            }
            R.id.menu_action_archive -> {
                val model = viewModel
                val template = model.template
                if (template != null) {
                    // Archiving first runs a WorkDatabaseTask for the template id on the
                    // repository's primary LocalStore, then launches the follow-up action.
                    val repository = model.repository as WorkoutRepository
                    (repository.primary as LocalStore).execute(WorkDatabaseTask(template.id, 17.toByte()))
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 1.toByte()))
                }
            }
            R.id.menu_action_duplicate -> {
                val model = viewModel
                // A null featureGate counts as a refusal, since only true passes. A refusal
                // launches action 3; an approval calls insertTemplate with the template id and
                // launches action 4, provided a template is loaded.
                if (model.featureGate?.canAddWorkout() != true) {
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 3.toByte()))
                } else {
                    val template = model.template
                    if (template != null) {
                        (model.repository as WorkoutRepository).insertTemplate(template.id)
                        ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 4.toByte()))
                    }
                }
            }
            R.id.menu_action_schedule -> {
                val model = viewModel
                if (model.template != null) {
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 12.toByte()))
                }
            }
            R.id.menu_action_show -> {
                val model = viewModel
                if (model.template != null) {
                    ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 13.toByte()))
                }
            }
            R.id.menu_action_share -> {
                val model = viewModel
                ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 6.toByte()))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Until uiState holds a value, the menu is left as it is.
        val state = viewModel.uiState.value as ExpandedTemplateUiState?
                ?: return super.onPrepareOptionsMenu(menu)

        // For a global template isShared is true, so edit, rename, show, share and archive are
        // hidden; otherwise all five stay visible.
        val isShared = state.isGlobal

        // The archive item doubles as restore: an archived template shows the restore label,
        // otherwise the archive label.
        val restoreItem = menu?.findItem(R.id.menu_action_archive)
        if (state.isArchived) {
            restoreItem?.title = getString(R.string.all__menu_restore)
        } else {
            restoreItem?.title = getString(R.string.routines__archive)
        }

        // These items are hidden for global templates
        menu?.findItem(R.id.menu_action_edit)?.isVisible = !isShared
        menu?.findItem(R.id.menu_action_rename)?.isVisible = !isShared
        menu?.findItem(R.id.menu_action_show)?.isVisible = !isShared
        menu?.findItem(R.id.menu_action_share)?.isVisible = !isShared
        menu?.findItem(R.id.menu_action_archive)?.isVisible = !isShared

        // Scheduling is hidden in every state, and duplicate keeps its inflated visibility even
        // for global templates.
        menu?.findItem(R.id.menu_action_schedule)?.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The template menu is inflated only once uiState has a value with showMenu set. Before
        // that, the bar shows no template items.
        val state = viewModel.uiState.value as ExpandedTemplateUiState?
                ?: return super.onCreateOptionsMenu(menu)
        if (state.showMenu) {
            val inflater: MenuInflater = menuInflater
            inflater.inflate(R.menu.menu_template, menu)
            // Tinting runs after inflation, so it applies to the inflated items.
            MenuTint.apply(this, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * createIntent puts the template id under INITIAL_ID and adds FLAG_ACTIVITY_CLEAR_TOP. Any
     * activities above an existing instance of this screen in the task are then finished.
     */
    companion object Factory {

        /**
         * onCreate requires this extra before any setup beyond the layout.
         */
        const val INITIAL_ID = "id"
        /**
         * createIntent always writes false under this key.
         */
        private const val INITIAL_TEMPLATE = "KEY_IS_SHARED_TEMPLATE"

        /**
         * Returns intent to start this activity from context with the initial workout id
         * specified.
         */
        @JvmStatic
        fun createIntent(context: Context, templateId: String): Intent =
                Intent(context, ExpandedTemplateActivity::class.java)
                        .putExtra(INITIAL_ID, templateId)
                        .putExtra(INITIAL_TEMPLATE, false)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

}
