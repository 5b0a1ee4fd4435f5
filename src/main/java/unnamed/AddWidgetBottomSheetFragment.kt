/*
 * A bottom sheet dialog for choosing a profile widget to add. onCreate fills a shared list of card
 * entries, and onViewCreated pushes a first child sheet listing them onto the fragment's own child
 * back stack. Picking an exercise pushes a further sheet of that exercise's chart cards, each
 * keyed by a tag that is also its breadcrumb title. Hilt wiring runs through the context wrapper,
 * a lazily built component manager and a one-time inject that must finish before onCreate reads
 * the user repository.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.sydarix.strong.R
import io.sydarix.strong.common.CustomInterpolator
import io.sydarix.strong.main.profile.add_widget.AddWidgetBottomSheet

/**
 * Takes both workout-selection and exercise-selection callbacks so lists shown in child sheets
 * report taps here; many of these callbacks are left empty.
 */
class AddWidgetBottomSheetFragment : BottomSheetDialogFragment(), WorkoutSelectionListener, ExerciseSelectionHost, GeneratedComponentManager<Any>, Toolbar.OnMenuItemClickListener {

    /**
     * Built once by initContextWrapper and returned by getContext on later calls;
     * onAttach(Activity) checks that a reattach still wraps the same activity.
     */
    @JvmField
    var contextWrapper: ContextWrapper? = null

    /**
     * Volatile so the double-checked lock in generatedComponent never sees a half-published
     * manager from another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: WidgetBottomSheetBinding

    lateinit var userRepository: UserRepository

    lateinit var widgetRepository: WidgetRepository

    @JvmField
    var widgetAdapter: WorkoutItemAdapter? = null

    @JvmField
    var widgetListener: WidgetListenerAdapter? = null

    @JvmField
    var user: User? = null

    /**
     * When set, getContext keeps returning the wrapper even after the base context is gone.
     */
    @JvmField
    var contextFixDisabled = false

    @JvmField
    val componentLock = Any()

    /**
     * Both onAttach overloads call inject, and this flag makes only the first call fetch the
     * repositories.
     */
    @JvmField
    var injected = false

    /**
     * Refilled on each onViewCreated with the type and parameters of every stored widget that has
     * a type.
     */
    @JvmField
    val existingWidgets = ArrayList<ObjectPair>()

    /**
     * Only its height (bottom minus top) is read, by calculateSlideOffset, to bound the highest
     * allowed sheet top.
     */
    @JvmField
    val visibleFrame = Rect()

    /**
     * Registered in init because registerForActivityResult must be called before the fragment
     * reaches the created state.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Any?>

    init {
        // R8 inlined Fragment.registerForActivityResult here (its registry lookup and launcher holder);
        // the launch (RowClickListener2) opens the upgrade screen with UpgradeArgs; nothing shows
        // what the result does, so it is dropped.
        val callback = ResultCallbackAdapter { _: Any? -> }
        val contract = MultiModeResultContract(16.toByte())
        resultLauncher = registerForActivityResult(contract, callback)
    }

    override fun onSelectionStarted() {}

    fun calculateSlideOffset(coordinator: CoordinatorLayout, sheet: FrameLayout): Float {
        val height = sheet.height
        // The part of the sheet taller than a 16:9 box of the coordinator's width, so height -
        // hidden equals min(height, width * 9 / 16); with width 1080 and height 1000 that is
        // min(1000, 607) = 607.
        val hidden = Math.max(0, height - coordinator.width * 9 / 16)
        val rect = visibleFrame
        val minTop = Math.max(0, rect.bottom - rect.top - coordinator.height)
        // With visible height 2000 and coordinator height 1800, minTop is 200 and expandedTop is
        // max(607, 200) = 607.
        val expandedTop = Math.max(height - hidden, minTop)
        val top = sheet.top
        // All three ratios are computed up front and only one is returned; a zero divisor gives
        // infinity or NaN in float math instead of an exception.
        val distance = (expandedTop - top).toFloat()
        val belowRatio = distance / (height - expandedTop)
        val betweenRatio = distance / (expandedTop - minTop)
        val aboveRatio = distance / expandedTop
        if (expandedTop < minTop) {
            return 0.0f
        }
        // expandedTop is never below minTop, so the check above does not return. The case below
        // applies only when the two are equal.
        if (expandedTop == minTop && top < expandedTop) {
            return aboveRatio
        }
        // Sheet lower than its expanded top: with top 800, distance is -193 and the result is -193
        // / (1000 - 607) ≈ -0.49, so it is negative.
        if (top > expandedTop) {
            return belowRatio
        }
        // Sheet between minTop and expandedTop: with top 400, the result is 207 / (607 - 200) ≈
        // 0.51.
        return betweenRatio
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            // The flag is read from the base context at the moment the wrapper is first built and
            // is not refreshed afterwards.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // The user and widget repositories come from the singleton component, which is reached
            // through the fragment's generated component.
            val component = ((generatedComponent() as AddWidgetInjector) as FragmentComponentImpl).singletonComponent
            userRepository = component.userRepositoryProvider.get() as UserRepository
            widgetRepository = component.widgetRepository()
        }
    }

    /**
     * Offsets in [-1, 1] go through the interpolators: the toolbar and divider share the header
     * curve and the list uses its own. Any other offset shows the list fully and hides the header.
     */
    fun updateHeaderAlpha(offset: Float) {
        if (offset <= 1.0f && offset >= -1.0f) {
            val headerAlpha = headerInterpolator.getInterpolation(offset)
            val listAlpha = listInterpolator.getInterpolation(offset)
            (binding.listBinding as RecyclerViewBinding).recyclerView.alpha = listAlpha
            (binding.toolbarBinding as ToolbarBinding).toolbar.alpha = headerAlpha
            (binding.divider as View).alpha = headerAlpha
        } else {
            (binding.listBinding as RecyclerViewBinding).recyclerView.alpha = 1.0f
            (binding.toolbarBinding as ToolbarBinding).toolbar.alpha = 0.0f
            (binding.divider as View).alpha = 0.0f
        }
        // A view whose alpha is exactly 0 becomes GONE, so it takes no layout space or touches
        // until a later offset raises its alpha.
        val divider = binding.divider as View
        divider.visibility = if (divider.alpha == 0.0f) View.GONE else View.VISIBLE
        val list: View = (binding.listBinding as RecyclerViewBinding).recyclerView
        list.visibility = if (list.alpha == 0.0f) View.GONE else View.VISIBLE
        val toolbar: View = (binding.toolbarBinding as ToolbarBinding).toolbar
        toolbar.visibility = if (toolbar.alpha == 0.0f) View.GONE else View.VISIBLE
    }

    /**
     * Returns null only when the base context is gone and the fix flag is off; otherwise it
     * returns the Hilt wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Each call stacks a new child sheet in sheet_content and adds a back stack entry named by the
     * tag, so Back returns to the previous sheet. The commit is asynchronous.
     */
    fun showWidgetSheet(tag: String, adapter: WorkoutItemAdapter) {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        val sheet = WidgetSheetFragment()
        sheet.adapter = adapter
        val bundle = Bundle()
        bundle.putBoolean("INTENT_NESTED_SCROLLING", true)
        sheet.setArguments(bundle)
        transaction.add(R.id.sheet_content, sheet, tag)
        // Bread crumb title follows the sheet's tag.
        transaction.setBreadCrumbTitle(tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails if a reattach brings a different activity than the one the existing wrapper was
        // built on.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
        // The listener is looked up in the parent fragment first and the host context second; if
        // neither implements it, attaching throws.
        val parent = parentFragment
        val listener: RequestHandler
        if (parent is RequestHandler) {
            listener = parent
        } else {
            if (context !is RequestHandler) {
                throw IllegalStateException("$parent must implement AddWidgetBottomSheet.Listener")
            }
            listener = context
        }
        widgetListener = WidgetListenerAdapter(this, listener)
    }

    /**
     * Builds one card of size 72 per type of the exercise's primary config. A missing config still
     * opens a sheet, but an empty one, titled with the localized exercise name.
     */
    override fun onAddWidgetSelected(exercise: Exercise): Boolean {
        val configEntries = exercise.primaryConfig?.types()?.map { config ->
            WidgetCard(
                CardCategory.EXERCISE,
                ExerciseReference(exercise.id, config.name),
                getString(config.labelRes),
                null,
                null,
                72
            )
        } ?: emptyList<WidgetCard>()
        showWidgetSheet(exercise.getLocalizedName(), WorkoutItemAdapter(this, configEntries))
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a user, onCreate returns before touching the shared card list, so that list
        // keeps whatever it held before.
        user = (userRepository as UserRealmRepository).getUser() ?: return

        val cards = availableCards
        // The list is shared through the companion object, so it is cleared before refilling to
        // avoid duplicating cards when another instance is created.
        cards.clear()
        cards.add(WidgetCard(CardCategory.WORKOUTS_PER_WEEK, null, getString(R.string.widgets__workouts_per_week_title), getString(R.string.widgets__workouts_per_week_caption), null, 66))
        val nutrition = CardCategory.NUTRITION
        cards.add(WidgetCard(nutrition, ExerciseReference(chartType = "CALORIES_THIS_WEEK"), getString(R.string.widgets__calories_this_week_title), getString(R.string.widgets__calories_this_week_caption), null, 64))
        cards.add(WidgetCard(nutrition, ExerciseReference(chartType = "DAILY_MACROS"), getString(R.string.widgets__daily_macros_title), getString(R.string.widgets__daily_macros_caption), null, 64))
        val exercise = CardCategory.EXERCISE
        val exerciseTitle = getString(R.string.widgets__exercise_title)
        val exerciseCaption = getString(R.string.widgets__exercise_caption)
        // The exercise entry carries an empty child list, while the measurement entry below gets
        // one child card per MeasurementType.
        cards.add(WidgetCard(exercise, null, exerciseTitle, exerciseCaption, emptyList<WidgetCard>(), 18))
        val measurement = CardCategory.MEASUREMENT
        val measurementTitle = getString(R.string.widgets__measurement_title)
        val measurementCaption = getString(R.string.widgets__measurement_caption)
        val measurementCards = MeasurementType.entries.map {
            // Each measurement card stores the enum constant's name as its chart type.
            WidgetCard(CardCategory.MEASUREMENT, ExerciseReference(chartType = it.name), SharedHelpers.getLabel(it, requireContext()), null, null, 72)
        }
        cards.add(WidgetCard(measurement, null, measurementTitle, measurementCaption, measurementCards, 18))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_widget_list_dialog, container, false)
        // id is advanced before each lookup, so the failure report names the first required view
        // that is missing.
        var id = R.id.breadcrumbs_layout
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.breadcrumbs_layout)
        if (listView != null) {
            val listBinding = RecyclerViewBinding(listView)
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                id = R.id.header
                // The header and sheet_content views are only checked for presence; neither goes
                // into the binding.
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.header) != null) {
                    id = R.id.sheet_content
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.sheet_content) != null) {
                        id = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbarView != null) {
                            val toolbarBinding = ToolbarBinding(toolbarView)
                            val root = view as CoordinatorLayout
                            binding = WidgetBottomSheetBinding(root, listBinding, divider, toolbarBinding, 27.toByte())
                            return root
                        }
                    }
                }
            }
        }
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        // On a missing view nothing is bound, so binding stays uninitialized and any later access
        // to it throws.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun generatedComponent(): Any {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Every call after the first reuses the same manager, so the fragment keeps a single
        // component.
        return componentManager!!.generatedComponent()
    }

    override fun onSelectionCancelled() {}

    override fun onDetach() {
        // Dropped so the parent or activity listener is not held after detaching; onAttach creates
        // a fresh adapter.
        widgetListener = null
        super.onDetach()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // The inflater is cloned with the Hilt wrapper so views inflated here resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to the view lifecycle owner, so the back callback is removed when the view is
        // destroyed.
        dispatcher.addCallback(viewLifecycleOwner, BackPressLambda(this, dispatcher, 1.toByte()))

        existingWidgets.clear()
        existingWidgets.addAll(widgetRepository.getWidgets().mapNotNull { widget ->
            widget.type?.let { ObjectPair(it, widget.parameters) }
        })

        val adapter = WorkoutItemAdapter()
        widgetAdapter = adapter
        adapter.source = CallbackDispatcher(this, 3.toByte())
        (binding.listBinding as RecyclerViewBinding).recyclerView.adapter = adapter
        (binding.listBinding as RecyclerViewBinding).recyclerView.isNestedScrollingEnabled = false

        (binding.toolbarBinding as ToolbarBinding).toolbar.setNavigationOnClickListener(ClickDispatcher(this, 2.toByte()))
        (binding.toolbarBinding as ToolbarBinding).toolbar.setOnMenuItemClickListener(this)

        // The root sheet shows the shared cards from onCreate and is tagged with the add-widget
        // title.
        showWidgetSheet(getString(R.string.widgets__add_widget), WorkoutItemAdapter(this, availableCards))

        val manager = childFragmentManager
        // Watches the child back stack that showWidgetSheet grows and Back shrinks.
        manager.addOnBackStackChangedListener(BackStackObserver(manager, this))

        // Requires the dialog to exist, which holds when the fragment is shown as a dialog.
        dialog!!.setOnShowListener(DialogShowListener(this))
    }

    override fun onSelectionReset() {}

    // The exercise list's host (ExerciseSelectionHost) under the sheet's names: a tapped exercise
    // opens its chart cards. The list is in VIEW_EXERCISE mode, so no selection is confirmed, and
    // the sheet has no app bar to keep.
    override fun onExerciseClicked(item: Exercise) = onAddWidgetSelected(item)

    override fun setupTransition() {}

    override fun setupExitTransition() {}

    override fun confirmSelection() {}

    override fun confirmSelectionWithIndex() {}

    override fun confirmSelectionForSetGroup() {}

    override fun confirmSelectionNoIndex() {}

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu click is consumed without doing anything.
        return true
    }

    override fun onSelectionFinished() {}

    companion object {
        @JvmField
        val availableCards = ArrayList<WidgetCard>()

        /**
         * Drives the toolbar and divider alpha in updateHeaderAlpha.
         */
        @JvmField
        val headerInterpolator = CustomInterpolator(1.0f, 0.65f)

        /**
         * Drives the list alpha in updateHeaderAlpha.
         */
        @JvmField
        val listInterpolator = CustomInterpolator(0.3f, 0.65f)
    }
}
