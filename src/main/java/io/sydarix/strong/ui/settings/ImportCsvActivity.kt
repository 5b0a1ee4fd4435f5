/*
 * Shows the CSV import screen. It inflates the layout and looks up each required child view in a
 * fixed order, then builds a binding from them only when all are present. After that it installs
 * the toolbar, the insets and back handling, three button listeners and a coroutine collector. A
 * lazily created component manager is shared by onCreate, generatedComponent and onDestroy. Its
 * saved state is set up only after super.onCreate and cleared after super.onDestroy. Both result
 * launchers are registered as fields, so they exist before the activity starts.
 */
package io.sydarix.strong.ui.settings

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import io.sydarix.strong.R
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import io.sentry.m
import unnamed.ActivityImportCSVBinding
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.DocumentResultCallback
import unnamed.HasComponent
import unnamed.ImportClickListener
import unnamed.ImportCsvCollector
import unnamed.ImportCsvSupplier
import unnamed.ItemListViewModel
import unnamed.MultiModeResultContract
import unnamed.StatelessCallback
import androidx.core.view.ViewCompat
import unnamed.UiActionDispatcher
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory

class ImportCsvActivity : BaseActivity(), HasComponent {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager fully
     * published by another thread.
     */
    @Volatile
    @JvmField
    var componentManagerInstance: ComponentManager? = null

    /**
     * Used only as the monitor for the synchronized block in componentManager().
     */
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered in the initializer so the listener is attached before the context becomes
        // available during onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    /**
     * The view model is not created at construction; ViewModelLazy resolves it on first access
     * using the store, factory and extras from the three suppliers.
     */
    val viewModel: ItemListViewModel by ViewModelLazy(
        ItemListViewModel::class,
        ImportCsvSupplier(this, 1) as () -> ViewModelStore,
        ImportCsvSupplier(this, 0) as () -> ViewModelProvider.Factory,
        ImportCsvSupplier(this, 2) as () -> CreationExtras
    )

    /**
     * The Activity Result API requires registration before the activity reaches STARTED and throws
     * otherwise. A field initializer meets that rule.
     */
    val documentLauncher = registerForActivityResult(
        MultiModeResultContract(0) as ActivityResultContract<Any?, Any?>,
        DocumentResultCallback(this, 0)
    )

    /**
     * CreateDocument with the text/csv MIME type lets the user choose where a new CSV file goes.
     * The callback receives the chosen Uri, or null when the picker is cancelled.
     */
    val csvLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("text/csv") as ActivityResultContract<Any?, Any?>,
        DocumentResultCallback(this, 1)
    )

    /**
     * Up navigation goes through the dispatcher, so the callback added in onCreate handles it
     * exactly like system back. Returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = ComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }

    /**
     * super.onCreate must run before initSavedState, and onCreate calls this before inflating
     * anything.
     */
    fun onCreateWithComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().initSavedState()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateWithComponent(savedInstanceState)
        // Inflated with no parent and not attached, so the tree is only shown by setContentView
        // once every lookup has succeeded.
        val view = layoutInflater.inflate(R.layout.activity_import_csv, null, false)
        // Binds the layout's views; the id of the first missing view is reported below.
        var missingId = R.id.app_bar_layout
        // missingId is advanced before each lookup. For example, if the app bar and first button
        // exist but scroll_view does not, missingId was last set to R.id.scroll_view and that id
        // is reported.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) != null) {
            missingId = R.id.activity_import_csv_material_button
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.activity_import_csv_material_button)
            if (firstButton != null) {
                missingId = R.id.scroll_view
                // scroll_view and text are required to exist but are not passed into the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.scroll_view) != null) {
                    missingId = R.id.activity_import_csv_material_button_2
                    val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.activity_import_csv_material_button_2)
                    if (secondButton != null) {
                        missingId = R.id.status_text
                        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.status_text)
                        if (statusText != null) {
                            missingId = R.id.first_section
                            val firstSection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.first_section)
                            if (firstSection != null) {
                                missingId = R.id.second_section
                                val secondSection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.second_section)
                                if (secondSection != null) {
                                    missingId = R.id.container
                                    val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
                                    if (container != null) {
                                        missingId = R.id.activity_import_csv_material_button_3
                                        val thirdButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.activity_import_csv_material_button_3)
                                        if (thirdButton != null) {
                                            missingId = R.id.text
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.text) != null) {
                                                missingId = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    // Assumes the layout root is a LinearLayout; any
                                                    // other root type throws ClassCastException here.
                                                    val root = view as LinearLayout
                                                    val binding = ActivityImportCSVBinding(
                                                        root, firstButton, secondButton, statusText,
                                                        firstSection, secondSection, container, thirdButton, toolbar
                                                    )
                                                    setContentView(root)

                                                    setSupportActionBar(toolbar)

                                                    ViewCompat.setOnApplyWindowInsetsListener(root, StatelessCallback(28))

                                                    // The action bar comes from the toolbar set just
                                                    // above; the safe call skips the up arrow if none is
                                                    // returned.
                                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                                    // Tying the callback to this activity as lifecycle
                                                    // owner removes it automatically when the activity
                                                    // is destroyed.
                                                    onBackPressedDispatcher.addCallback(this, true, UiActionDispatcher(this, 20) as OnBackPressedCallback.() -> Unit)

                                                    // Each button gets its own listener, distinguished
                                                    // by the index passed with the activity.
                                                    thirdButton.setOnClickListener(ImportClickListener(this, 0))
                                                    firstButton.setOnClickListener(ImportClickListener(this, 1))
                                                    secondButton.setOnClickListener(ImportClickListener(this, 2))

                                                    // Runs in lifecycleScope, so collection is cancelled
                                                    // when the activity is destroyed. It receives the
                                                    // binding so it can update the views.
                                                    lifecycleScope.launch { ImportCsvCollector(this@ImportCsvActivity, binding).run() }
                                                    // Returning here skips the missing-view report,
                                                    // which runs only when some lookup came back null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in missingId into its readable resource name
        // for the message.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().clearSavedState()
    }
}
