/*
 * Hosts the intro screens in a NavHostFragment and reacts to two deep links with the sydarix
 * scheme: wear-sign-in, which marks the intro as skipped, and mfa-redirect, which hands a
 * challenge and token to the activity's MfaVerificationViewModel. A ComponentManager is created
 * lazily under a lock, prepared in initComponent right after super.onCreate, and released in
 * onDestroy. onCreate binds the layout by hand, ties back handling to the ViewModel's preferences,
 * then either skips the intro or launches a ViewModel-scoped task. It finishes by running the MFA
 * check and a startup task on the lifecycle scope. onNewIntent repeats the wear and MFA checks for
 * intents delivered to the running instance.
 */
package io.sydarix.strong.ui.intro

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.sentry.m
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ActivityIntroBinding
import unnamed.AppUtils
import unnamed.BackCallback
import unnamed.BackCallbackUpdater
import unnamed.BackGate
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.CoroutineLauncher
import unnamed.HasComponent
import unnamed.IntroSession
import unnamed.IntroStartupTask
import unnamed.IntroViewModelCall
import unnamed.MfaVerificationViewModel
import unnamed.NotificationHelper
import unnamed.ObserverAdapter
import unnamed.SharedHelpers
import unnamed.SuspendTaskLambda
import unnamed.ViewModelJob
import unnamed.ViewModelScopes
import unnamed.WindowInsetsHandler

class ActivityIntro : BaseActivity(), HasComponent {

    companion object {
        const val DEFAULT_CODE = 0

        /** True when the intent carries the wear sign-in deep link. */
        @JvmStatic
        fun isWearSignInIntent(intent: Intent): Boolean {
            // Scheme and host must match exactly, using case-sensitive string equality. An intent
            // without data yields false, because null never equals these strings.
            return intent.data?.scheme == "sydarix" &&
                    intent.data?.host == "wear-sign-in"
        }
    }

    /**
     * Volatile lets the unlocked first null check in getActivityComponent see an instance fully
     * published by another thread.
     */
    @Volatile
    @JvmField var activityComponent: ComponentManager? = null
    lateinit var binding: ActivityIntroBinding
    private val lock = Any()
    @JvmField var injected = false

    val navController: NavController
        get() {
            // The !! and the cast throw if this is read before setContentView has attached
            // nav_host_fragment, or if that fragment is not a NavHostFragment. Only use it after
            // onCreate has bound the layout.
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            return (fragment as NavHostFragment).navController
        }

    /**
     * Navigates up. When the activity was started from a deep link, the parent back stack
     * is rebuilt and relaunched instead (NavController.navigateUp does both).
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun applyTheme() {
        setTheme(R.style.AppTheme_Black_FullScreen)
    }

    /**
     * Double-checked locking: the outer check skips the lock once a component exists, and the
     * inner one stops two racing threads from each creating a ComponentManager.
     */
    fun getActivityComponent(): ComponentManager {
        if (activityComponent == null) {
            synchronized(lock) {
                if (activityComponent == null) {
                    activityComponent = ComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    init {
        // Injects the activity once its context is available.
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                1.toByte()
            )
        )
    }

    /**
     * Scoped to this activity's ViewModelStore and created through the Hilt-aware factory below.
     * Fragments that ask for the activity's store get this same instance.
     */
    val viewModelHolder: ViewModelLazy<MfaVerificationViewModel> = ViewModelLazy(
        MfaVerificationViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    public override fun generatedComponent(): Any {
        return getActivityComponent().generatedComponent()
    }

    /**
     * Must run first in onCreate, because it performs the base onCreate and then prepares the
     * component; everything after it relies on both.
     */
    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().prepare()
    }

    /**
     * Wraps the base factory with Hilt's activity factory, so Hilt ViewModels receive injected
     * dependencies and other ViewModels fall back to the base factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // missingId always holds the id currently being looked up. If a lookup fails, the log
        // names that view, and the method returns without calling setContentView.
        var missingId = R.id.version_view
        val versionView = AppUtils.findChildViewById(view, R.id.version_view) as TextView?
        if (versionView != null) {
            missingId = R.id.container_view
            val containerView = AppUtils.findChildViewById(view, R.id.container_view) as FragmentContainerView?
            if (containerView != null) {
                val layout = view as FrameLayout
                binding = ActivityIntroBinding(layout, versionView, containerView, 4.toByte())
                setContentView(layout)
                // The bars are kept visible (hidden is false), but both colours are set to 0,
                // which is fully transparent.
                SharedHelpers.setSystemBarsHidden(window, false)
                window.navigationBarColor = 0
                window.statusBarColor = 0
                (binding.container as FragmentContainerView).setOnApplyWindowInsetsListener(WindowInsetsHandler(0))

                val dispatcher = onBackPressedDispatcher
                val backGate = BackGate(1.toByte())
                // The callback is registered disabled. BackCallbackUpdater receives it together
                // with each preferences value, but only while this activity is at least started,
                // since observe is tied to its lifecycle.
                val backCallback = BackCallback(backGate, false)
                dispatcher.addCallback(this, backCallback)

                getViewModel().preferences.observe(
                    this,
                    ObserverAdapter(BackCallbackUpdater(backCallback, 2.toByte()), 0.toByte())
                )

                (binding.version as TextView).text = "v6.3 (603031)"

                // Either the boolean extra "wear" or the wear-sign-in deep link skips the intro.
                // In that case the stored-user redirect and the ViewModel task below do not run.
                if (intent.getBooleanExtra("wear", false) || isWearSignInIntent(this.intent)) {
                    skipIntro()
                } else {
                    // With a stored user, the intro goes straight on to fragment_routine_next.
                    if (getViewModel().user != null) {
                        navController.navigateUp()
                        navController.navigate(R.id.fragment_routine_next)
                    }
                    val viewModel = getViewModel()
                    // Adopting the watch's pending sign-in request dismisses its notification.
                    val dismissWearNotification = { NotificationHelper(this).notificationManager.cancel(null, 1201) }
                    // No task is launched when introSkipped is already true, for example after
                    // skipIntro on an earlier intent, since the ViewModel outlives a recreation.
                    if (!viewModel.introSkipped) {
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            null,
                            null,
                            SuspendTaskLambda(viewModel, dismissWearNotification, null, 27.toByte()),
                            3
                        )
                    }
                }
                // Runs on every create, whichever branch was taken, so an mfa-redirect link that
                // starts the activity is handled too.
                handleMfaRedirect(intent)

                // Runs in lifecycleScope, so it is cancelled when the activity is destroyed,
                // unlike the ViewModel-scoped jobs, which survive a recreation.
                CoroutineLauncher.launch(
                    lifecycleScope,
                    null,
                    null,
                    IntroStartupTask(this, null, 2.toByte()),
                    3
                )
                return
            }
        }
        // Reached only when a lookup failed; m.l receives the resource name of the first missing
        // id.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // getActivityComponent creates a ComponentManager if none exists yet, so this call never
        // sees null.
        getActivityComponent().release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, the plain "wear" extra is not checked here; only the deep link skips
        // the intro.
        if (isWearSignInIntent(intent)) {
            skipIntro()
        }
        handleMfaRedirect(intent)
    }

    fun handleMfaRedirect(intent: Intent) {
        intent.data?.let { mfaUri ->
            val isMfaAction = mfaUri.scheme == "sydarix" &&
                    mfaUri.host == "mfa-redirect"
            if (isMfaAction) {
                val challenge = mfaUri.getQueryParameter("challenge") ?: ""
                val token = mfaUri.getQueryParameter("token") ?: ""
                val viewModel = getViewModel()
                // The call is wrapped in ViewModelJob on the ViewModel's scope, so verification
                // continues across configuration changes.
                val verifyCall = IntroViewModelCall(viewModel, challenge, token, null, 1.toByte())
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    ViewModelJob(viewModel, verifyCall, null, 2.toByte()),
                    3
                )
            }
        }
    }

    /**
     * Sets introSkipped and then builds a new IntroSession from the ViewModel's own source, store
     * and context. Notification 1201 is cancelled, the same id the dismissal lambda in onCreate
     * clears.
     */
    fun skipIntro() {
        val viewModel = getViewModel()
        viewModel.introSkipped = true
        viewModel.session = IntroSession(viewModel.sessionSource, viewModel.sessionStore, viewModel.sessionContext)
        NotificationHelper(this@ActivityIntro).notificationManager.cancel(null, 1201)
    }

    /**
     * The first access creates the ViewModel, or retrieves it from this activity's store; later
     * calls return the cached instance.
     */
    fun getViewModel(): MfaVerificationViewModel {
        return viewModelHolder.value
    }
}
