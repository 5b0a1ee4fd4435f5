/*
 * Shows a list of stat widgets in a full-screen RecyclerView and connects it to a presenter.
 * onAttach builds the presenter from the Hilt singleton component. onViewCreated gives the
 * presenter this view and the current user, then subscribes it to workouts, user changes, widget
 * changes and event-bus events; onDestroyView releases those handles. Goal edits come back through
 * onActivityResult and are saved as new Goals, and new widgets arrive through handle. The options
 * menu opens the settings activity.
 */
package unnamed

import io.sydarix.strong.util.MenuUtil
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.health.connect.client.HealthConnectClient
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.sydarix.strong.R
import io.sydarix.strong.ui.settings.SettingsActivity

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class SettingsFragment() : BaseFragment2(), RequestHandler, RecyclerViewProvider, MenuProvider,
    GeneratedComponentManager<Any> {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    @get:JvmName("requireRecyclerView")
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned in onAttach, and a new presenter is built on every attach.
     */
    lateinit var presenter: SettingsPresenter
    /** Opens the upgrade screen (MultiModeResultContract mode 16); the result needs no handling here. */
    @JvmField
    val upgradeLauncher = registerForActivityResult(MultiModeResultContract(16)) { }
    val adapter: StatsAdapter

    init {
        // Built at construction from three SwitchedAction and three NavigationAction callbacks
        // indexed 0 to 2, plus the upgrade launcher. The launcher is a field initializer because
        // result launchers must be registered before the fragment is created.
        adapter = StatsAdapter(
            SwitchedAction(this, 0),
            upgradeLauncher,
            SwitchedAction(this, 1),
            SwitchedAction(this, 2),
            NavigationAction(this, 0),
            NavigationAction(this, 1),
            NavigationAction(this, 2),
        )
        ActivityManager.RunningAppProcessInfo()
    }

    // The Hilt part of this entry-point fragment: its component and the presenter built from the
    // singleton component's repositories.
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Delegates to the lazy manager, so the component is created on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the generated component is a FragmentComponentImpl; any other type throws
        // ClassCastException.
        val component = (generatedComponent() as FragmentComponentImpl).singletonComponent
        presenter = SettingsPresenter(
            component.userRepositoryProvider.get() as UserRepository,
            component.widgetRepository(),
            DataSource(component.localStore()),
            component.workoutRepository(),
            component.exerciseMeasurementRepository(),
            ChartDataProcessor(),
            // The client's provider throws where Health Connect is missing (status 3 is available).
            if (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") == 3) {
                component.module.dispatcherProvider.get() as HealthConnectClient
            } else null,
        )
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_generic, menu)
        MenuUtil.applyTheme(this.requireContext(), menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is Activity.RESULT_OK. Cancelled or other results leave the goals untouched.
        if (resultCode != -1) {
            return
        }
        // Request 0 returns a full MacroTargets under NUTRIENTS. Request 1 returns one float under
        // INTENT_VALUE, which is applied to the macros derived from the existing goals.
        if (requestCode != 0) {
            if (requestCode == 1) {
                val presenter: SettingsPresenter = this.presenter
                // The !! throws on a null intent; a missing extra reads as 0.0f.
                val value = intent!!.getFloatExtra("INTENT_VALUE", 0.0f)
                val user = presenter.user
                // A user without goals starts from an all-null Goals, so the copy still has a
                // base.
                val goals = user.goals ?: Goals(null, null, null, null)
                val macros = goals.toMacros()
                macros.update(value)
                UserRepository.saveGoals(
                    presenter.repository,
                    // Mask 1 keeps the workouts-per-week goal.
                    Goals.copy(goals, null, macros.carbs(), macros.fat(), macros.protein(), 1)
                )
            }
        } else {
            val presenter = this.presenter
            // Both !! throw if the intent or the NUTRIENTS extra is missing, and a value of
            // another type fails the cast.
            val macros = intent!!.getSerializableExtra("NUTRIENTS")!! as MacroTargets
            val user = presenter.user
            val goals = user.goals ?: Goals(null, null, null, null)
            UserRepository.saveGoals(
                presenter.repository,
                Goals.copy(goals, null, macros.carbs(), macros.fat(), macros.protein(), 1)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val recyclerView = RecyclerView(
            inflater.context, null as android.util.AttributeSet?
        )
        // -1 is MATCH_PARENT for both width and height, so the list fills its container.
        recyclerView.layoutParams = RecyclerView.LayoutParams(-1, -1)
        this.recyclerView = recyclerView
        return recyclerView
    }

    override fun getRecyclerView(): RecyclerView? {
        // The root view is the RecyclerView from onCreateView; it is null before creation and
        // after the view is destroyed.
        return view as RecyclerView?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val presenter = this.presenter
        // Close or shut down every subscription the presenter holds
        val flow = presenter.userFlow
        // An AutoCloseable is closed. An ExecutorService is shut down and awaited in one-day
        // slices until it terminates. Anything else goes to CloseSupport.failUnsupported, and if
        // that returns, the rest of onDestroyView is skipped.
        if (flow != null) {
            if (flow is AutoCloseable) {
                flow.close()
            } else {
                if (flow !is ExecutorService) {
                    CloseSupport.failUnsupported()
                    return
                } else {
                    // The shared common pool is never shut down here.
                    if (flow != ForkJoinPool.commonPool()) {
                        var terminated = flow.isTerminated
                        if (!terminated) {
                            flow.shutdown()
                            // The first interrupt switches to shutdownNow, but the wait goes on.
                            // After termination the thread's interrupt flag is set again, so the
                            // caller still sees the interrupt.
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = flow.awaitTermination(1, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        flow.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
            }
        }
        // Same close rules as userFlow, applied to the user subscription.
        val subscription = presenter.userSubscription
        if (subscription != null) {
            if (subscription is AutoCloseable) {
                subscription.close()
            } else {
                if (subscription !is ExecutorService) {
                    CloseSupport.failUnsupported()
                    return
                } else {
                    if (subscription != ForkJoinPool.commonPool()) {
                        var terminated = subscription.isTerminated
                        if (!terminated) {
                            subscription.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = subscription.awaitTermination(1, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        subscription.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
            }
        }
        // The event-bus subscription is disposed directly, without the close rules above.
        presenter.timeoutHandle?.dispose()
        val workflow = presenter.workflow
        if (workflow != null) {
            if (workflow is AutoCloseable) {
                workflow.close()
            } else {
                if (workflow !is ExecutorService) {
                    // Unlike the two earlier cases, this is the last step, so nothing is skipped
                    // after it.
                    CloseSupport.failUnsupported()
                } else {
                    if (workflow != ForkJoinPool.commonPool()) {
                        var terminated = workflow.isTerminated
                        if (!terminated) {
                            workflow.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = workflow.awaitTermination(1, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        workflow.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Only the settings action is consumed. Other items return false, so other menu providers
        // can handle them.
        return if (item.itemId == R.id.action_settings) {
            val intent: Intent = Intent(this.requireContext(), SettingsActivity::class.java)
            this.startActivity(intent)
            return true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        activity.title = getString(R.string.title_settings)
        // Only a CompatActivity exposes the action bar here, and the up arrow is turned off on
        // every resume.
        if (activity is CompatActivity) {
            val actionBar = activity.getCompatActionBar()
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun handle(category: CardCategory, exercise: ExerciseReference?) {
        val presenter: SettingsPresenter = this.presenter
        // Adds one widget with a fresh ID for the chosen category and optional exercise.
        val widgets = arrayOf(Widget(StringUtils.newId(), category, exercise))
        WidgetRepository.add(
            presenter.widgetRepository,
            widgets
        )
        // Scrolls to the last adapter item by the count at call time; an empty adapter gives
        // position -1.
        recyclerView.smoothScrollToPosition(this.adapter.items.size - 1)
    }

    override fun onViewCreated(view: View) {
        // Bound to viewLifecycleOwner, so the menu items are removed when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        val touchHelper = ItemTouchHelper(
            ProfileTouchCallback(this)
        )
        // Touch gestures on list rows are handled by a ProfileTouchCallback bound to this
        // fragment.
        touchHelper.attachToRecyclerView(recyclerView)
        val presenter: SettingsPresenter = this.presenter
        presenter.view = this
        val repository: UserRepository = presenter.repository
        // The view and user are set before refresh. The !! throws when the repository has no
        // current user.
        presenter.user = repository.currentUser()!!
        presenter.refresh()

        // Each subscription handle is stored on the presenter, so onDestroyView can release it.
        presenter.userFlow = presenter.dataSource.observeWorkouts(this, UpdateCallback(presenter, null, 0))
        // The cast requires the realm-backed repository; any other UserRepository type throws.
        presenter.userSubscription = (repository as UserRealmRepository).observe(this, UpdateCallback(presenter, null, 1))
        val workflow = WorkflowFlow(
            ProxyRegistry.newProxy(
                arrayOf(io.sydarix.data.widgets.WidgetRealm::class.java),
                TaggedCallbackDispatcher(LazyProvider(presenter, 19), 14)
            ),
            4
        )

        presenter.workflow = workflow
        val listener = TaggedCallbackDispatcher(this, 10)
        val events = EventBus.getInstance().events
        val scheduler = SchedulerProvider.scheduler
        // Without a scheduler, no events are subscribed and the state collector is not launched;
        // only a message is reported.
        if (scheduler != null) {
            val observed = events.observeOn(scheduler)
            val handle = ScheduledSubscription(listener)
            observed.subscribe(handle)
            presenter.timeoutHandle = handle
            CoroutineLauncher.launch(
                this, null, null,
                StateCollectorLambda(this, null, 1), 3
            )
            return
        }
        io.sentry.m.l("scheduler == null")
    }
}
