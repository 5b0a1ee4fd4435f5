/*
 * Shows the activity_bar_types screen: a RecyclerView list fed by BarTypeViewModel, a floating
 * action button and a toolbar. Hilt injects the activity through the listener registered in init
 * and supplies its view models through the wrapped factory. onCreate checks the required views one
 * by one, as the settings screens do. It then attaches the adapter and a linear layout manager,
 * observes the view model's uiStateFlow and sets the button's click handler.
 */
package io.sydarix.strong.ui.settings

import androidx.lifecycle.ViewModelProvider
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.m
import unnamed.ActivityCallback
import unnamed.BarTypeViewModel
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.ClickDispatcher
import unnamed.DialogButtonsBinding
import unnamed.ObserverAdapter
import unnamed.WorkoutItemAdapter

@AndroidEntryPoint
class BarsActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 5) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Lazy, so the component manager is built on the first generatedComponent request.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        // Registered during construction, so injection runs once a context is available inside
        // super.onCreate, before the view model is first touched.
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory; viewModels() below gets its BarTypeViewModel through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: DialogButtonsBinding

    /**
     * Created on first access in onCreate, after injection has run.
     */
    val viewModel: BarTypeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_bar_types, null, false)
        var missingId = R.id.app_bar_layout
        if (ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout? != null) {
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById(view, R.id.recycler) as RecyclerView?
            if (recycler != null) {
                missingId = R.id.fab
                val fab = ViewBindings.findChildViewById(view, R.id.fab) as FloatingActionButton?
                if (fab != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        val root = view as RelativeLayout
                        binding = DialogButtonsBinding(root, recycler, fab, toolbar)
                        setContentView(root)
                        setSupportActionBar(binding.toolbar as Toolbar)

                        (binding.recycler as RecyclerView).adapter = adapter
                        (binding.recycler as RecyclerView).layoutManager = LinearLayoutManager(this)
                        val callback = ActivityCallback(this, 11.toByte())
                        // Observed with this activity as lifecycle owner; ActivityCallback
                        // receives the updates through ObserverAdapter.
                        viewModel.uiStateFlow.observe(this, ObserverAdapter(callback, 2.toByte()))
                        (binding.fab as FloatingActionButton).setOnClickListener(ClickDispatcher(this, 5.toByte()))
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null; missingId names that view.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Built with a CallbackDispatcher bound to this activity.
     */
    val adapter = WorkoutItemAdapter(CallbackDispatcher(this, 8.toByte()))

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button acts as back, and the item still passes to super, whose
            // result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object { const val DEFAULT_FLAGS = 0 }
}
