package io.sydarix.strong.ui.intro

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import io.sentry.m
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ActivityIntroBinding
import unnamed.AppUtils
import unnamed.BackCallback
import unnamed.BackCallbackUpdater
import unnamed.BackGate
import unnamed.BaseActivity
import unnamed.BundleHelpers
import unnamed.ComponentManager
import unnamed.ContainerInsetsListener
import unnamed.CoroutineLauncher
import unnamed.DeepLinkBuilder
import unnamed.DeepLinkRequest
import unnamed.DismissCallback2
import unnamed.HasComponent
import unnamed.IntroSession
import unnamed.IntroStartupTask
import unnamed.IntroViewModelCall
import unnamed.LifecycleScopes
import unnamed.ListHelpers
import unnamed.MfaVerificationViewModel
import unnamed.NavBackStack
import unnamed.NavGraphNode
import unnamed.NavNode
import unnamed.NavRouter
import unnamed.NavStackItem
import unnamed.NotificationHelper
import unnamed.ObjectPair
import unnamed.ObserverAdapter
import unnamed.ResumableTask
import unnamed.SequenceUtils
import unnamed.SharedHelpers
import unnamed.StartDestinationStep
import unnamed.StreamUtils
import unnamed.ViewModelFactory
import unnamed.ViewModelHolder
import unnamed.ViewModelJob
import unnamed.ViewModelLazyArgument
import unnamed.ViewModelScopes

class ActivityIntro : BaseActivity(), HasComponent {

    companion object {
        const val DEFAULT_CODE = 0

        /** True when the intent carries the wear sign-in deep link. */
        @JvmStatic
        fun isWearSignInIntent(intent: Intent): Boolean {
            // Both scheme and host must match. An intent without data gives false.
            return intent.data?.scheme == "sydarix" &&
                    intent.data?.host == "wear-sign-in"
        }
    }

    /**
     * Volatile so the double-checked lock in getActivityComponent sees a fully built instance.
     */
    @Volatile
    var activityComponent: ComponentManager? = null
    lateinit var binding: ActivityIntroBinding
    private val lock = Any()
    var injected = false

    val navController: NavRouter
        get() {
            // This throws if the nav host fragment is missing, so it is only valid after
            // setContentView.
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            return (fragment as NavHostFragment).navController as NavRouter
        }

    /**
     * Navigates up. When the activity was started from a deep link, the parent back stack
     * is rebuilt and relaunched instead.
     */
    override fun handleDeepLinkNavigation(): Boolean {
        val navController: NavRouter = navController

        val graph = navController.stack
        val host = navController.host

        // A stack with one entry cannot go up in place. It is either rebuilt from the deep link or
        // handed to the enclosing graph.
        if (navController.stackSize() == 1) {
            val intent = host?.intent
            val bundle = intent?.extras
            val deepLinks = bundle?.getIntArray("android-support-nav:controller:deepLinkIds")
            // This branch runs only when the activity was started from a deep link with
            // destination ids in its extras.
            if (deepLinks != null && navController.consumeDeepLink(intent)) {
                if (navController.deepLinkHandled) {
                    val deepLinkIntent = host!!.intent
                    val deepLinkExtras = deepLinkIntent.extras!!
                    val idArray = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    val deepLinkIds = ArrayList<Int>(idArray.size)
                    for (id in idArray) {
                        deepLinkIds.add(id)
                    }
                    val deepLinkArgs = deepLinkExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                    // With fewer than two ids there is no parent to rebuild, and the method
                    // returns false.
                    if (deepLinkIds.size >= 2) {
                        var initialLink = (ListHelpers.takeElement(deepLinkIds) as Number).toInt()
                        if (deepLinkArgs != null) {
                            ListHelpers.takeElement(deepLinkArgs)
                        }
                        val node = NavBackStack.findDestination(initialLink, graph.searchRoot(), null, false)
                        // If the first id is a graph, follow its start destinations to the
                        // innermost one, so the comparison below uses a real destination.
                        if (node is NavGraphNode) {
                            initialLink = (SequenceUtils.last(
                                SequenceUtils.generate(StartDestinationStep(16.toByte()), node)
                            ) as NavNode).node.id
                        }
                        val currentNode = graph.current()
                        // The stack is relaunched only when the resolved id is the destination now
                        // shown.
                        if (currentNode != null && initialLink == currentNode.node.id) {
                            val builder = DeepLinkBuilder(navController)
                            val args = BundleHelpers.create(*arrayOf<ObjectPair>())
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
                            val extraArgs = deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                            if (extraArgs != null) {
                                args.putAll(extraArgs)
                            }
                            (builder.intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                            // Each id takes the argument bundle at the same index. When the args
                            // list is absent, every entry gets null.
                            deepLinkIds.forEachIndexed { index: Int, destinationId: Int ->
                                val arguments = deepLinkArgs?.get(index)
                                (builder.items as ArrayList<NavStackItem>).add(NavStackItem(destinationId, arguments))
                                builder.addItem()
                            }
                            builder.build().send()
                            // The current task is finished so the relaunched back stack takes its
                            // place.
                            host.finish()
                            return true
                        }
                    }
                }
            } else {
                // Walks outward through the parent graphs. The target is the first graph whose
                // start destination is not the node just left. Example: C is the start of G1, and
                // G1 is not the start of G2. Up from C then goes to G2.
                val setup = graph.current()!!
                var currentGraph: NavGraphNode? = setup.parent
                var graphStartId = setup.node.id
                while (currentGraph != null) {
                    val navDestination = currentGraph.node
                    if (currentGraph.startDestination.id != graphStartId) {
                        val args = BundleHelpers.create(*arrayOf<ObjectPair>())
                        // The launch intent and its matched deep link arguments are passed on only
                        // when the intent carries data.
                        if (host != null && host.intent != null && host.intent.data != null) {
                            val deepLinkIntent = host.intent
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
                            val node = graph.lastGraph()
                            val requestIntent = host.intent
                            val deepLinkRequest = DeepLinkRequest(
                                requestIntent.data,
                                requestIntent.action,
                                requestIntent.type,
                                19.toByte()
                            )
                            val matchingDeepLink = node.match(deepLinkRequest, node)
                            if (matchingDeepLink?.matchedArgs != null) {
                                val destinationArgs = matchingDeepLink.matchedNode.withDefaultArguments(matchingDeepLink.matchedArgs)
                                if (destinationArgs != null) {
                                    args.putAll(destinationArgs)
                                }
                            }
                        }
                        val builder = DeepLinkBuilder(navController)
                        val destinationId = navDestination.id
                        val items = builder.items as ArrayList<NavStackItem>
                        // The list is cleared so the new stack holds only the target graph.
                        items.clear()
                        items.add(NavStackItem(destinationId, null))
                        builder.addItem()
                        (builder.intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                        builder.build().send()
                        host?.finish()
                        return true
                    }
                    graphStartId = navDestination.id
                    currentGraph = currentGraph.parent
                }
            }
            // Reached when no deep link applied or every enclosing graph starts with the node
            // below it.
            return false
        }

        // With more than one entry, the ordinary up action is used.
        return navController.navigateUpFallback()
    }

    override fun applyTheme() {
        setTheme(2132082709)
    }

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

    val viewModelHolder: ViewModelHolder = ViewModelHolder(
        MfaVerificationViewModel::class,
        ViewModelLazyArgument(this, 1.toByte()),
        ViewModelLazyArgument(this, 0.toByte()),
        ViewModelLazyArgument(this, 2.toByte())
    )

    public override fun generatedComponent(): Any {
        return getActivityComponent().generatedComponent()
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // super.onCreate runs before the component is prepared. onCreate relies on both being done
        // before it inflates views.
        super.onCreate(savedInstanceState)
        getActivityComponent().prepare()
    }

    override fun createViewModelFactory(): ViewModelFactory {
        return StreamUtils.createViewModelFactory(this, super.createViewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val view = layoutInflater.inflate(2131558443, null, false)
        // missingId is moved forward before each lookup, so the message names the first view that
        // is absent.
        var missingId = 2131361926
        val versionView = AppUtils.findChildViewById(view, 2131361926) as TextView?
        if (versionView != null) {
            missingId = 2131363202
            val containerView = AppUtils.findChildViewById(view, 2131363202) as FragmentContainerView?
            if (containerView != null) {
                val layout = view as FrameLayout
                binding = ActivityIntroBinding(layout, versionView, containerView, 4.toByte())
                setContentView(layout)
                SharedHelpers.setSystemBarsHidden(window, false)
                // Transparent bars. The container's insets listener handles the space under them.
                window.navigationBarColor = 0
                window.statusBarColor = 0
                (binding.container as FragmentContainerView).setOnApplyWindowInsetsListener(ContainerInsetsListener(0.toByte()))

                val dispatcher = onBackPressedDispatcher
                val backGate = BackGate(1.toByte())
                val backCallback = BackCallback(backGate, false)
                dispatcher.addCallback(this, backCallback)

                // The observer gets the back callback, so its state follows the view model's
                // preferences.
                getViewModel().preferences.observe(
                    this,
                    ObserverAdapter(BackCallbackUpdater(backCallback, 2.toByte()), 0.toByte())
                )

                (binding.version as TextView).text = "v6.3 (603031)"

                // The wear extra or the wear sign-in link skips the intro instead of the normal
                // start path.
                if (intent.getBooleanExtra("wear", false) || isWearSignInIntent(this.intent)) {
                    skipIntro()
                } else {
                    // With a known user name, the intro goes straight on to fragment_routine_next.
                    if (getViewModel().userName != null) {
                        navController.navigateUpFallback()
                        navController.navigate(R.id.fragment_routine_next)
                    }
                    val viewModel = getViewModel()
                    val syncComplete = DismissCallback2(this, 0.toByte())
                    // The task is started only if the intro has not been marked as skipped.
                    if (!viewModel.introSkipped) {
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            null,
                            null,
                            ResumableTask(viewModel, syncComplete, null, 27.toByte()),
                            3
                        )
                    }
                }
                // MFA redirects are handled both here and in onNewIntent, so a link works whether
                // or not the activity already exists.
                handleMfaRedirect(intent)

                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(this),
                    null,
                    null,
                    IntroStartupTask(this, null, 2.toByte()),
                    3
                )
                return
            }
        }
        // Reached only when a required view is absent. The binding then stays uninitialized.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component is released only after super.onDestroy has run.
        getActivityComponent().release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the deep link is checked here. The boolean wear extra is read in onCreate alone.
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
                // A missing challenge or token becomes an empty string rather than stopping the
                // call.
                val challenge = mfaUri.getQueryParameter("challenge") ?: ""
                val token = mfaUri.getQueryParameter("token") ?: ""
                val viewModel = getViewModel()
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

    fun skipIntro() {
        val viewModel = getViewModel()
        viewModel.introSkipped = true
        // skipIntro marks the intro skipped and builds a new session from the view model's current
        // source, store and context.
        viewModel.session = IntroSession(viewModel.sessionSource, viewModel.sessionStore, viewModel.sessionContext)
        NotificationHelper(this@ActivityIntro).notificationManager.cancel(null, 1201)
    }

    fun getViewModel(): MfaVerificationViewModel {
        return viewModelHolder.value as MfaVerificationViewModel
    }
}
