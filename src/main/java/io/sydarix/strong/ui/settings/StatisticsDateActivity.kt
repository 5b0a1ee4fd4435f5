/*
 * Lets the user set the date from which statistics are counted. onCreate reads the stored date
 * from the user's settings. A positive date turns the switch on and enables the picker. Otherwise
 * both are off and the current time is used. The shared calendar is cut to midnight and used to
 * start the picker, whose changes write back into that calendar, and the picker cannot go past the
 * present. The component manager and back handling follow the same lazy, lifecycle-ordered pattern
 * as the other settings screens.
 */
package io.sydarix.strong.ui.settings

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.DatePicker
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import io.sentry.m
import io.sydarix.strong.R
import java.util.Calendar
import java.util.Date
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.CheckedChangeHandler
import unnamed.Checks
import unnamed.ClickListener
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ObserverCallback
import unnamed.SettingsStatisticsFromDateActivityBinding
import unnamed.StatisticsDateSupplier
import unnamed.StatisticsDateViewModel
import unnamed.UserRealmRepository
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory

class StatisticsDateActivity : BaseActivity(), HasComponent {
    @Volatile
    @JvmField
    var componentManagerInstance: ComponentManager? = null

    /**
     * Assigned only in onCreate after every view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsStatisticsFromDateActivityBinding

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 25))
    }

    val viewModel: StatisticsDateViewModel by ViewModelLazy(
        StatisticsDateViewModel::class,
        StatisticsDateSupplier(this, 1) as () -> ViewModelStore,
        StatisticsDateSupplier(this, 0) as () -> ViewModelProvider.Factory,
        StatisticsDateSupplier(this, 2) as () -> CreationExtras
    )

    /**
     * Holds the time of construction until onCreate copies in a stored date; the picker listener
     * then overwrites its year, month and day.
     */
    val calendar: Calendar = Calendar.getInstance()

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    // Only reached by the thread that still sees null while holding the lock, so
                    // one manager is created.
                    componentManagerInstance = ComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }

    /**
     * super.onCreate must finish before initSavedState is called.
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
        val view = layoutInflater.inflate(R.layout.activity_statistics_date, null, false)
        // Binds the layout's views; the id of the first missing view is reported below.
        var missingId = R.id.app_bar_layout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) != null) {
            missingId = R.id.picker
            val picker = ViewBindings.findChildViewById<DatePicker>(view, R.id.picker)
            if (picker != null) {
                missingId = R.id.enabled
                val enabled = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.enabled)
                if (enabled != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        val root = view as RelativeLayout
                        // Built only after all three lookups succeed; the cast above assumes the
                        // root is a RelativeLayout.
                        binding = SettingsStatisticsFromDateActivityBinding(root, picker, enabled, toolbar, 6)
                        setContentView(root)
                        setSupportActionBar(binding.toolbar as Toolbar)

                        ViewCompat.setOnApplyWindowInsetsListener(binding.root as RelativeLayout, Checks(0))

                        // Bound to this activity's lifecycle, so the callback is dropped on
                        // destruction.
                        onBackPressedDispatcher.addCallback(this, true, ObserverCallback(this, 4) as OnBackPressedCallback.() -> Unit)

                        (binding.toolbar as Toolbar).setNavigationOnClickListener(ClickListener(this, 11))

                        // Assumes the repository is a UserRealmRepository; a null user is treated
                        // like an unset date.
                        val user = (viewModel.repository as UserRealmRepository).getUser()
                        val date: Date? = if (user != null) user.settings.statisticsDate else null

                        when {
                            // A date at or before the epoch counts as unset. For example, time 0
                            // leaves the switch off, the picker disabled and the calendar at the
                            // current time.
                            date != null && date.time > 0L -> {
                                calendar.time = date
                                (binding.picker as DatePicker).isEnabled = true
                                (binding.enabled as SwitchCompat).isChecked = true
                            }
                            else -> {
                                (binding.picker as DatePicker).isEnabled = false
                                (binding.enabled as SwitchCompat).isChecked = false
                            }
                        }

                        // Clears the time of day, so 14:35:12.250 becomes 00:00:00.000 on the same
                        // day. Calendar.MONTH is zero-based, which matches what DatePicker.init
                        // expects.
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)

                        (binding.picker as DatePicker).init(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            { _, year, month, day -> calendar.set(year, month, day) }
                        )

                        (binding.picker as DatePicker).maxDate = System.currentTimeMillis()

                        (binding.enabled as SwitchCompat).setOnCheckedChangeListener(CheckedChangeHandler(this, 4))
                        // Returning here skips the missing-view report.
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName names the id left in
        // missingId.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the component's saved state outlives the superclass
        // teardown.
        componentManager().clearSavedState()
    }

    companion object {
        const val NO_FLAGS = 0
        const val CLASS_ID = 0
    }
}
