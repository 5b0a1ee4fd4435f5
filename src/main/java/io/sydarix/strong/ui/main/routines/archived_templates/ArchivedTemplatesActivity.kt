/*
 * Lists archived workout templates in a RecyclerView that switches between a multi-column grid and
 * a one-column list. onCreate reads the stored column count and sets the adapter's grid mode to
 * match. It then gives the presenter a weak reference to this activity and loads the archived
 * templates from the presenter's repository. The restore-all menu item toggles the column count
 * and relabels itself, and updateTemplates swaps the adapter's list and dispatches only the
 * computed differences.
 */
package io.sydarix.strong.ui.main.routines.archived_templates

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.DiffUtil as ListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator as ItemChangeAnimator
import androidx.core.view.ViewCompat
import io.sydarix.strong.R
import java.lang.ref.WeakReference
import unnamed.ActivityInjector
import unnamed.ArchivedTemplatesAdapter
import unnamed.ArchivedTemplatesPresenter
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ArchivedTemplatesCallback
import unnamed.ContextUtils
import unnamed.TemplateDiffCallback
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory
import unnamed.WindowInsetsHandler
import unnamed.Workout
import unnamed.WorkoutRepository

private const val TEMPLATE_MENU_SPAN_KEY = "templateGridSpan"

class ArchivedTemplatesActivity : BaseActivity(), HasComponent {

    companion object {
        const val INITIAL_SPAN: Int = 2
    }

    @Volatile
    var componentManager: ComponentManager? = null
    lateinit var adapter: ArchivedTemplatesAdapter
    lateinit var presenter: ArchivedTemplatesPresenter
    val componentManagerLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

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
        // super.onCreate runs before the component manager is told the activity exists, and
        // onCreate calls this before touching any view.
        super.onCreate(bundle)
        componentManager().onActivityCreated()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun l(): ViewModelFactory = ViewModelFactories.forActivity(this, super.l())

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        setContentView(R.layout.activity_archived_templates)

        val appBar = findViewById<View>(R.id.app_bar)
        appBar.setOnApplyWindowInsetsListener(WindowInsetsHandler(12))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // RecyclerView init
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.setOnApplyWindowInsetsListener(WindowInsetsHandler(13))

        adapter = ArchivedTemplatesAdapter(
                this,
                ArchivedTemplatesCallback(this, 0),
                ArchivedTemplatesCallback(this, 1))

        // The preference holds the column count and defaults to INITIAL_SPAN. Only a stored 1
        // selects list mode: 1 gives a one-column list, while 2 or 3 give grid mode with that many
        // columns.
        val span = ContextUtils.getPreferences(this).getInt(TEMPLATE_MENU_SPAN_KEY, INITIAL_SPAN)
        if (span == 1) {
            adapter.gridMode = false
        } else {
            adapter.gridMode = true
        }

        val gridLayoutManager = GridLayoutManager(this, span).apply {
            spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
        }

        // Disable item flicker animation
        (recyclerView.itemAnimator as ItemChangeAnimator).supportsChangeAnimations = false

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        // presenter is lateinit and must already be assigned by this point. The view is held
        // weakly, so the presenter does not keep a destroyed activity reachable.
        presenter.viewRef = WeakReference(this)

        updateTemplates((presenter.repository as WorkoutRepository).getArchivedTemplates() as ArrayList<Workout>)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu.also {
            menuInflater.inflate(R.menu.menu_archived_templates, it)
            // Set correct menu item
            val layoutManager = findViewById<RecyclerView>(R.id.recycler_view).layoutManager as GridLayoutManager
            // The title names the other mode: with one column it offers the grid view, otherwise
            // the list view.
            menu.findItem(R.id.action_restore_all)
                    .setTitle(if (layoutManager.spanCount == 1) R.string.all__view_as_grid else R.string.all__view_as_list)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            super.onOptionsItemSelected(item)
        }
        R.id.action_restore_all -> {
            val layoutManager = findViewById<RecyclerView>(R.id.recycler_view).layoutManager as GridLayoutManager
            var span = layoutManager.spanCount
            // Any count other than 1 becomes 1, so 2 goes to 1, 3 goes to 1 and 1 goes to 2.
            span = if (span == 1) 2 else 1
            // Rebuilding the menu lets onCreateOptionsMenu relabel the item from the new span
            // count.
            invalidateOptionsMenu()
            layoutManager.spanCount = span
            adapter.gridMode = span != 1
            // A full rebind is needed because every item view depends on gridMode.
            adapter.notifyDataSetChanged()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun updateTemplates(templates: ArrayList<Workout>) {
        // The old contents are copied before clearing because the diff compares old against new.
        // The adapter already holds the new list when the updates are dispatched, so it binds the
        // new data.
        val updatedTemplates = adapter.templates.toList()
        adapter.templates.clear()
        adapter.templates.addAll(templates)

        val diff = ListDiffer.calculateDiff(TemplateDiffCallback(updatedTemplates, templates, 0))

        diff.dispatchUpdatesTo(adapter)
    }
}
