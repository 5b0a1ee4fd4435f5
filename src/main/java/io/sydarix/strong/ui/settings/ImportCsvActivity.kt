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
    @Volatile
    @JvmField
    var componentManagerInstance: ComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered in init so it runs when a context first becomes available at the start of
        // onCreate. Injected members are therefore set before onCreate uses them.
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    val viewModel: ItemListViewModel by ViewModelLazy(
        ItemListViewModel::class,
        ImportCsvSupplier(this, 1) as () -> ViewModelStore,
        ImportCsvSupplier(this, 0) as () -> ViewModelProvider.Factory,
        ImportCsvSupplier(this, 2) as () -> CreationExtras
    )

    /**
     * registerForActivityResult must be called before the activity is started, so both launchers
     * are created in property initializers rather than later.
     */
    val documentLauncher = registerForActivityResult(
        MultiModeResultContract(0) as ActivityResultContract<Any?, Any?>,
        DocumentResultCallback(this, 0)
    )

    val csvLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("text/csv") as ActivityResultContract<Any?, Any?>,
        DocumentResultCallback(this, 1)
    )

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back dispatcher, so the callback registered in onCreate
        // handles both toolbar up and system back.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ComponentManager(this)
                }
            }
        }
        // Cannot be null here: the only write stores a new instance, and nothing shown resets it.
        return componentManagerInstance!!
    }

    fun onCreateWithComponent(savedInstanceState: Bundle?) {
        // onCreate calls this instead of super.onCreate, so the component's saved state is set up
        // right after the base activity is created.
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
        // Inflated without a parent and not attached; setContentView attaches it once every
        // required view has been found.
        val view = layoutInflater.inflate(2131558442, null, false)
        // Binds the layout's views; the id of the first missing view is reported below.
        var missingId = 2131361927
        // The app bar and the text view checked further down only need to exist; neither is kept
        // in the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) != null) {
            missingId = 2131362201
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362201)
            if (firstButton != null) {
                missingId = 2131362208
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362208) != null) {
                    missingId = 2131362279
                    val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362279)
                    if (secondButton != null) {
                        missingId = 2131363030
                        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131363030)
                        if (statusText != null) {
                            missingId = 2131363292
                            val firstSection = ViewBindings.findChildViewById<LinearLayout>(view, 2131363292)
                            if (firstSection != null) {
                                missingId = 2131363293
                                val secondSection = ViewBindings.findChildViewById<LinearLayout>(view, 2131363293)
                                if (secondSection != null) {
                                    missingId = 2131363348
                                    val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131363348)
                                    if (container != null) {
                                        missingId = 2131363443
                                        val thirdButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363443)
                                        if (thirdButton != null) {
                                            missingId = 2131363677
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363677) != null) {
                                                missingId = 2131363747
                                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363747)
                                                if (toolbar != null) {
                                                    // Assumes the layout's root is a LinearLayout; any
                                                    // other root type throws ClassCastException here.
                                                    val root = view as LinearLayout
                                                    val binding = ActivityImportCSVBinding(
                                                        root, firstButton, secondButton, statusText,
                                                        firstSection, secondSection, container, thirdButton, toolbar
                                                    )
                                                    setContentView(root)

                                                    setSupportActionBar(toolbar)

                                                    ViewCompat.setOnApplyWindowInsetsListener(root, StatelessCallback(28))

                                                    // Must come after setSupportActionBar; before that,
                                                    // supportActionBar is null and the up arrow would
                                                    // silently not be shown.
                                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                                    onBackPressedDispatcher.addCallback(this, true, UiActionDispatcher(this, 20) as OnBackPressedCallback.() -> Unit)

                                                    thirdButton.setOnClickListener(ImportClickListener(this, 0))
                                                    firstButton.setOnClickListener(ImportClickListener(this, 1))
                                                    secondButton.setOnClickListener(ImportClickListener(this, 2))

                                                    // Started only after the binding exists, because the
                                                    // collector receives it.
                                                    lifecycleScope.launch { ImportCsvCollector(this@ImportCsvActivity, binding).run() }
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
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the saved state stays available for the whole base
        // teardown.
        componentManager().clearSavedState()
    }
}
