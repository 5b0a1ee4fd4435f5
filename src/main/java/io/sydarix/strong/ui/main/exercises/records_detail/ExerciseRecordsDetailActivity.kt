/*
 * Shows the records of one exercise as a list, with a header before each group. onCreate binds the
 * views and reads the exercise id from the intent. It then starts a load on the ChartStateHolder
 * view model and collects that model's graphPointsGroupedByExercise flow into the adapter. The
 * Hilt members make the activity injectable, and chartStateHolder is obtained through the factory
 * they supply.
 */
package io.sydarix.strong.ui.main.exercises.records_detail

import androidx.lifecycle.ViewModelProvider
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.m
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ChartStateHolder
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailAdapter
import io.sydarix.strong.main.exercises.records_detail.Type
import unnamed.Listener2

@AndroidEntryPoint
class ExerciseRecordsDetailActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 10) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Created on first access; generatedComponent delegates to it.
     */
    private val componentManager by lazy { ComponentManager(this) }

    /**
     * Registered in init, before onCreate, so injection runs as soon as the context becomes
     * available.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: Listener2

    private val chartStateHolder: ChartStateHolder by viewModels()

    /**
     * A single adapter instance is created lazily when onCreate first attaches it.
     */
    private val adapter: ExerciseRecordsDetailAdapter by lazy {
        ExerciseRecordsDetailAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_exercise_records_detail, null, false)
        // Looks up the required child views; evaluates to the id of the first missing one, or null
        val missingId: Int? = run {
            if ((ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout?) == null) return@run R.id.app_bar_layout
            // This cast throws if the layout's root is not a LinearLayout.
            val layout = view as LinearLayout
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                ?: return@run R.id.recycler_view
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return@run R.id.toolbar
            binding = Listener2(layout, recyclerView, toolbar, 3.toByte())
            setContentView(layout)
            null
        }
        // When a view is missing, the error is logged and onCreate returns, so binding stays unset
        // and no list is shown.
        if (missingId != null) {
            m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }

        // The toolbar becomes the action bar even if the activity then finishes because the intent
        // is missing.
        setSupportActionBar(binding.toolbar as Toolbar)

        if (intent == null) {
            finish()
            return
        }

        (binding.recyclerView as RecyclerView).adapter = adapter
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)

        // The !! throws NullPointerException when the intent lacks "key_exercise_id".
        val exerciseId = intent.getStringExtra("key_exercise_id")!!
        val viewModel = chartStateHolder
        // The load runs in the view model's scope, so it outlives the activity's lifecycle scope
        // and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.updateExerciseGraphDataModels(exerciseId)
        }

        // Collection is tied to the activity's lifecycle scope; each emission replaces the
        // adapter's data with a list that has one header (Type) per record, then its records.
        lifecycleScope.launch {
            chartStateHolder.graphPointsGroupedByExercise.collect { uiState ->
                val entryGroups = uiState.flatMap { (exercise, entries) ->
                    listOf(Type(exercise)) + entries
                }
                // For example, the groups [(A, [r1, r2]), (B, [r3])] become [Type(A), r1, r2,
                // Type(B), r3].
                adapter.setData(entryGroups)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routing Up through the dispatcher lets registered back callbacks handle it
                // before the default finish.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
