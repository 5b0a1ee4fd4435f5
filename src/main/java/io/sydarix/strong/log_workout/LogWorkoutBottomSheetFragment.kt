/*
 * Shows a workout in progress inside a bottom sheet and keeps that sheet, its list and the host
 * screen in step. The root CoordinatorLayout is driven by LogWorkoutBottomSheetBehavior, and
 * bottomSheetCallback turns each sheet state into work: it freezes or releases list layout,
 * subscribes or unsubscribes the presenter, hides keyboards, and fades the action bar against the
 * collapsed header. onCreate builds one LogWorkoutPresenterImpl that serves as both the workout
 * presenter and the rest timer presenter. Adapter callbacks mostly forward to that presenter, and
 * presenter callbacks come back as adapter notifications, dialogs and popups. The rest timer runs
 * in a RestTimerService that the host Delegate binds and exposes through getService(); progress
 * events arrive over RestTimerBus between onStart and onStop.
 */
package io.sydarix.strong.log_workout

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.google.android.material.elevation.ElevationOverlayProvider
import io.sentry.Sentry
import io.sydarix.strong.R
import io.sydarix.strong.common.BaseActivity
import io.sydarix.strong.common.BaseFragment
import io.sydarix.strong.common.CustomInterpolator
import io.sydarix.strong.common.dialogs.AdjustWorkoutTimeDialog
import io.sydarix.strong.common.dialogs.AlertDialogFragment
import io.sydarix.strong.common.dialogs.DatePickerView
import io.sydarix.strong.common.dialogs.TimePickerView
import io.sydarix.strong.common.enums.DistanceUnit
import io.sydarix.strong.common.enums.ExerciseSetTag
import io.sydarix.strong.common.enums.LogWorkoutState
import io.sydarix.strong.common.enums.RoutineChangedStatus
import io.sydarix.strong.common.enums.WeightUnit
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.common.error.RequestType
import unnamed.ErrorCode
import io.sydarix.strong.common.google_fit.GoogleFitHelper
import io.sydarix.strong.common.keyboard.CustomKeyboardBus
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Bar
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.data.models.realm.PersistentNote
import io.sydarix.strong.data.models.realm.SetGroup
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.data.models.realm.Workout
import io.sydarix.strong.data.models.strong.StrongWorkout
import io.sydarix.strong.databinding.BottomSheetLogWorkoutBinding
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder
import io.sydarix.strong.log_workout.ViewHolders.SetGroupViewHolder
import io.sydarix.strong.log_workout.data.ExerciseSetItem
import io.sydarix.strong.log_workout.data.LogWorkoutData
import io.sydarix.strong.log_workout.data.Note
import io.sydarix.strong.log_workout.data.PaddingItem
import io.sydarix.strong.log_workout.data.SetGroupItem
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity
import io.sydarix.strong.log_workout.presenters.LogWorkoutPresenter
import io.sydarix.strong.log_workout.presenters.LogWorkoutPresenterImpl
import io.sydarix.strong.log_workout.rest_timer.DefaultRestTimerViewListener
import io.sydarix.strong.log_workout.rest_timer.RestTimerBus
import io.sydarix.strong.log_workout.rest_timer.RestTimerContract
import io.sydarix.strong.log_workout.rest_timer.RestTimerEvent
import io.sydarix.strong.log_workout.rest_timer.RestTimerService
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity
import io.sydarix.strong.main.log_workout.ActionMode
import io.sydarix.strong.ui.popup.SetGroupPopup
import io.sydarix.strong.ui.popup.SetTagPopup
import io.sydarix.strong.ui.popup.StrongPopupMenu
import io.sydarix.strong.util.UIUtil
import io.sydarix.strong.util.dp
import io.sydarix.strong.util.dpSize
import io.sydarix.strong.util.formatters.DurationFormatter
import io.sydarix.strong.util.helpers.SharedPreferencesHelper
import io.sydarix.strong.util.helpers.UniquenessHelper
import io.sydarix.strong.workers.PendingWorkoutWorker
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1

class LogWorkoutBottomSheetFragment : BaseFragment(), LogWorkoutContract.View, LogWorkoutAdapter.Callback,
  RestTimerContract.View, View.OnClickListener, ActionMode.Callback,
  StrongKeyboard.StrongOnFocusChangeListener.Delegate {

  /**
   * Forwards to showWarmupCalculatorDialog. The caller must pass a non-null
   * ninetyPercentOneRepMax, because the !! throws NullPointerException before any dialog opens.
   */
  override fun promptWarmupCalculatorDialog(
    alreadyHasWarmUpSets: Boolean,
    ninetyPercentOneRepMax: Double?,
    barWeight: Double,
    weightUnitValue: Int
  ) {
    showWarmupCalculatorDialog(
      alreadyHasWarmUpSets,
      ninetyPercentOneRepMax!!,
      barWeight,
      weightUnitValue
    )
  }

  /**
   * Assigned only in initRecyclerView. Every adapter-touching method therefore assumes the
   * presenter has already called initRecyclerView; otherwise the lateinit access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var adapter: LogWorkoutAdapter

  private lateinit var binding: BottomSheetLogWorkoutBinding
  /**
   * Set in initBehavior during onViewCreated. getState and setState read it, so both work only
   * after the view exists; setCallback catches the exception thrown when it is not yet set.
   */
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<CoordinatorLayout>

  /**
   * Makes restoreScrollPosition run at most once per move out of collapsed. Leaving expanded
   * resets it to false.
   */
  private var isScrollRestored = false

  /**
   * Holds the same object as restTimerPresenter, because onCreate assigns one
   * LogWorkoutPresenterImpl to both fields.
   */
  lateinit var presenter: LogWorkoutContract.Presenter
  private lateinit var restTimerPresenter: RestTimerContract.Presenter

  /**
   * Assigned in onAttach from the host context, which must implement Delegate.
   */
  lateinit var delegate: Delegate
  /**
   * Maps a slide offset to the action bar and rest timer alpha in onSlide. headerInterpolator maps
   * the same offset to the alpha of the collapsed header.
   */
  val actionBarInterpolator = CustomInterpolator(1f, 0.7f)
  private val headerInterpolator = CustomInterpolator(0f, 0.2f)
  /**
   * 64 dp passed through the dp helper, as a float. It is used both for the peek height and for
   * getCollapsedHeight.
   */
  private val collapsedHeight = (64.dp).toFloat()
  /**
   * Peek height of the sheet, set in onViewCreated as collapsedHeight plus the bottom navigation
   * dimension. For example, values of 192 and 168 give a peek of 360.
   */
  private var heightRelativeToParent: Int = 0
  /**
   * The state seen on the previous onStateChanged call. It lets the next dragging or settling
   * event tell which resting state the sheet is leaving.
   */
  private var oldState: Int = 0
  /**
   * A view in the activity layout, not in this fragment. initElevationShadow moves it after each
   * layout of the sheet, and it stays null if the activity has no such id.
   */
  private var elevationShadow: View? = null

  /**
   * The holder last handed to ItemTouchHelper.startDrag. onDragFinished passes it to the
   * presenter.
   */
  private var draggingViewHolder: RecyclerView.ViewHolder? = null

  /**
   * Read from resources in onViewCreated and given, with setGroupCardTopMargin, to the gesture
   * listener built in initRecyclerView.
   */
  private var collapsedSetGroupViewHolderHeight = 0
  private var setGroupCardTopMargin = 8.dpSize

  /**
   * Created in onStart and released and cleared in onStop, so each start pairs with exactly one
   * bus subscription.
   */
  private var restTimerSubscription: Subscription? = null
  /**
   * The data last passed to setData. deletedSetGroup edits it in place, and the padding getters
   * read its first and last items.
   */
  private var logWorkoutData: LogWorkoutData? = null

  private var setgroupViewHolder: SetGroupViewHolder? = null

  /**
   * Nullable and replaceable through setCallback. initBehavior installs whatever this field holds,
   * and onResume replays states through it.
   */
  var bottomSheetCallback: BottomSheetCallback? = object : BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
      when (newState) {
        // Dragging and settling both mean the sheet is moving, so both release the list layout and
        // dismiss both keyboards.
        STATE_DRAGGING, STATE_SETTLING -> {

          // The check is needed because binding points at the views from the last onCreateView and
          // is only valid while a view exists.
          if (this@LogWorkoutBottomSheetFragment.view != null) {
            binding.exerciseRecyclerView.suppressLayout(false)
            hideCustomKeyboard()
            hideOriginalKeyboard()

            // Detect move from expanded to collapsed

            val fromExpandedToCollapsed = oldState == STATE_EXPANDED
            // oldState is the resting state before the motion. A drag from expanded gives DRAGGING
            // with oldState EXPANDED, so the position is saved, and the SETTLING that follows has
            // oldState DRAGGING, so neither branch runs again.
            val fromCollapsedToExpanded = oldState == STATE_COLLAPSED

            // Saves the position before the list hides and clears the flag, so the next expansion
            // restores it.
            if (fromExpandedToCollapsed) {
              saveScrollPosition()
              isScrollRestored = false
            } else if (fromCollapsedToExpanded){
              // Without the flag, repeated moves out of collapsed would keep jumping the list back
              // to the saved position.
              if (!isScrollRestored) {
                restoreScrollPosition()
                isScrollRestored = true
              }
            }
          }
        }

        // The sheet is fully open: the list lays out again and the presenter resumes updates. Here
        // view is the sheet passed by the behavior, not the fragment property.
        STATE_EXPANDED -> {
          binding.exerciseRecyclerView.suppressLayout(false)
          presenter.subscribe()
          view.bringToFront()
        }

        // The list is covered by the header, so layout is frozen and updates stop. Clearing focus
        // drops any open field, and ADJUST_NOTHING stops the window from resizing for the IME.
        STATE_COLLAPSED, STATE_HIDDEN -> {
          binding.exerciseRecyclerView.suppressLayout(true)
          presenter.unsubscribe()
          this@LogWorkoutBottomSheetFragment.view?.clearFocus()
          setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
      }

      // Reports visible for every state except collapsed, including hidden, dragging and settling.
      presenter.onVisibilityChanged(newState != STATE_COLLAPSED)

      // Forces the final offsets, so the alpha values end exactly at their fully expanded or
      // collapsed values even if the last slide callback stopped short.
      when (newState) {
        STATE_EXPANDED ->
          onSlide(view, 1f)
        STATE_COLLAPSED -> {
          onSlide(view, 0f)
        }
      }

      oldState = newState
    }

    // slideOffset is 0 when collapsed and 1 when expanded, as in BottomSheetBehavior, and onResume
    // passes -1 for hidden. The toolbar and the header each take their own interpolated alpha, and
    // the list takes the complement of the header alpha.
    override fun onSlide(view: View, slideOffset: Float) {
      delegate.onSheetMoved(slideOffset)

      // Set action bar
      val toolbarAlpha = actionBarInterpolator.getInterpolation(slideOffset)
      // The action bar is shown for any alpha other than exactly 0, and the rest timer panel fades
      // with it.
      UIUtil.setVisible(binding.logWorkoutActionbar, toolbarAlpha != 0f, false)
      binding.logWorkoutActionbar.alpha = toolbarAlpha
      binding.restTimerView.alpha = toolbarAlpha
      view.bringToFront()
      binding.logWorkoutActionbar.bringToFront()

      // Set header visibility
      val alpha = headerInterpolator.getInterpolation(slideOffset)
      binding.collapsedLayout.alpha = alpha
      // The header disappears at alpha 0 and the list at header alpha 1, so mid-slide both can be
      // visible. A header alpha of 0.25 gives a list alpha of 0.75.
      UIUtil.setVisible(binding.collapsedLayout, alpha != 0f)
      binding.exerciseRecyclerView.alpha = (1 - alpha)
      UIUtil.setVisible(binding.exerciseRecyclerView, alpha != 1f)
    }
  }

  /**
   * Passes every bus event to the rest timer presenter. It is subscribed only between onStart and
   * onStop.
   */
  private val restTimerListener = Action1<RestTimerEvent> { event ->
    restTimerPresenter.onRestTimerEvent(event)
  }

  /**
   * Lazy because binding does not exist at construction time. Its first use is in onResume, once
   * the view is created.
   */
  private val onFocusChangedListener: StrongKeyboard.StrongOnFocusChangeListener by lazy {
    StrongKeyboard.StrongOnFocusChangeListener(binding.strongKeyboard, binding.exerciseRecyclerView, this)
  }

  /**
   * Lazy, so activity is read at first use in onResume rather than at construction.
   */
  private val onFocusChangeHideSoftInputListener: StrongKeyboard.StrongOnFocusHideSoftInput by lazy {
    StrongKeyboard.StrongOnFocusHideSoftInput(activity)
  }

  /**
   * Registered at construction, as the Activity Result API requires before the fragment starts. A
   * grant binds the rest timer service again through the delegate; a denial does nothing.
   */
  val requestPermission: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) {
        bindToService()
      }
    }

  /**
   * Receives the sheet's top as it was before each layout change and moves the activity shadow to
   * follow it.
   */
  private val onViewLayoutChanged =
    View.OnLayoutChangeListener { _, _, _, _, _, _, oldTop, _, _ ->
      initElevationShadow(oldTop)
    }

  /**
   * Called on each chronometer tick with the formatted elapsed time. The collapsed subtitle shows
   * that time only while no rest timer runs, since setRestTimerTitle writes the same view; the
   * delegate always receives the time.
   */
  private val chronometerCallback: ((timeString: String) -> Unit) = { it ->
    if (binding.collapsedSubtitle == null) {
      adapter.stopChronometer()
    } else {
      if (!isRestTimerRunning()) {
        setCollapsedSubtitle(it)
      }
      delegate.postElapsedTime(it)
    }
  }

  /**
   * Reads the current behavior state, so it is valid only after initBehavior has run.
   */
  override fun getState(): Int =
    bottomSheetBehavior.state

  /**
   * Both arguments must be present: the casts throw if getInstance did not supply them. The
   * presenter is built here because onViewCreated and the callbacks call it right away.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Initialize Presenter before UI

    val cid = arguments?.get(WORKOUT_CID) as String
    val state = arguments?.get(WORKOUT_STATE) as LogWorkoutState

    // One object serves both presenter roles, so the workout state and the rest timer logic share
    // one instance and one repository.
    LogWorkoutPresenterImpl(this, this, LogWorkoutRepository(RealmDB.getInstance(), realm), cid, state).also {
      presenter = it
      restTimerPresenter = it
    }

    // Asks for notification permission only when it is not already granted. A grant then rebinds
    // the service through requestPermission.
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.POST_NOTIFICATIONS
      )
      != PackageManager.PERMISSION_GRANTED
    ) {
      requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Only a context that implements Delegate passes. The message mentions setDelegate, but the
    // host activity must implement the interface.
    if (context !is Delegate) {
      throw IllegalStateException("Must call setDelegate to create this fragment")
    }

    delegate = context
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // binding is bound to the inflated root here, before onViewCreated reads it.
    return inflater.inflate(R.layout.bottom_sheet_fragment__log_workout, container, false).also {
      binding = BottomSheetLogWorkoutBinding.bind(it)
    }
  }

  /**
   * The order matters: the presenter initializes the UI before the state argument is rewritten,
   * and the peek height is computed before initBehavior applies it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindToService()
    Sentry.addBreadcrumb("Creating LogWorkoutBottomSheet")
    // The list does not lay out until the callback sees STATE_EXPANDED and releases it.
    binding.exerciseRecyclerView.suppressLayout(true)

    setupColors()

    presenter.initUI()

    // Handle workout state

    (arguments?.get(WORKOUT_STATE) as LogWorkoutState).also {
      when (it) {
        LogWorkoutState.NEW_FREE_WORKOUT ->
          arguments?.putParcelable(WORKOUT_STATE, LogWorkoutState.RECOVERED_FREE_WORKOUT)
        LogWorkoutState.NEW_WORKOUT_FROM_ROUTINE ->
          arguments?.putParcelable(WORKOUT_STATE, LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE)
        else -> {}
      }
    }

    // Set height relative to parent

    heightRelativeToParent =
      collapsedHeight.toInt() + context!!.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)

    initBehavior()

    // Returns null when the activity has no shadow view; later code only touches it through safe
    // calls.
    elevationShadow = activity!!.findViewById(R.id.log_workout_bottom_sheet_shadow)
    view.addOnLayoutChangeListener(onViewLayoutChanged)
    initKeyboard()
    initButtons()
    binding.collapsedLayout.setOnClickListener { delegate.onBottomSheetCollapsedClick() }

    collapsedSetGroupViewHolderHeight =
      resources.getDimension(R.dimen.collapsed_set_group_card_height).toInt()

    binding.actionBarTimer.cancelProgress()
    initRestTimer()

    // Writes the position to shared preferences on every scroll event, so the stored value always
    // matches the last scroll.
    binding.exerciseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        saveScrollPosition()
      }
    })
  }

  /**
   * ElevationOverlayProvider blends an elevation overlay into the theme surface color only when
   * the theme calls for it. The root uses 0 dp, and the action bar and collapsed header use 16 dp
   * so they stand out from the list.
   */
  private fun setupColors() {
    // Setup bottom sheet colors
    with(ElevationOverlayProvider(context!!)) {
      val appBarElevation =  compositeOverlayWithThemeSurfaceColorIfNeeded(0.dp)
      val elevation = compositeOverlayWithThemeSurfaceColorIfNeeded(16.dp)
      view!!.setBackgroundColor(appBarElevation)

      binding.logWorkoutActionbar.setBackgroundColor(elevation)
      binding.collapsedLayout.setBackgroundColor(elevation)
    }
  }

  /**
   * The root view must be a CoordinatorLayout or the cast throws. The sheet starts non-hideable,
   * and only setState(STATE_HIDDEN) makes it hideable.
   */
  private fun initBehavior() {
    (view as CoordinatorLayout).apply {
      bottomSheetBehavior = LogWorkoutBottomSheetBehavior.from(this).also {
        it.isHideable = false
        it.setBottomSheetCallback(bottomSheetCallback)
        it.peekHeight = heightRelativeToParent
      }
    }
  }

  /**
   * Replays the current state through the callback, because resuming does not deliver a fresh
   * state event. A sheet resumed collapsed therefore ends unsubscribed, even though onStart
   * subscribed the presenter; dragging and settling are not replayed.
   */
  override fun onResume() {
    super.onResume()
    presenter.onResume()

    // Call threshold functions for early onState* callbacks

    when (state) {
      STATE_EXPANDED -> {
        bottomSheetCallback?.onSlide(view!!, 1f)
        bottomSheetCallback?.onStateChanged(view!!, STATE_EXPANDED)
      }
      STATE_COLLAPSED -> {
        bottomSheetCallback?.onSlide(view!!, 0f)
        bottomSheetCallback?.onStateChanged(view!!, STATE_COLLAPSED)
      }
      STATE_HIDDEN -> {
        bottomSheetCallback?.onSlide(view!!, -1f)
        bottomSheetCallback?.onStateChanged(view!!, STATE_HIDDEN)
      }
    }

    // Added here and removed in onPause, so each resume adds the pair once.
    binding.exerciseRecyclerView.viewTreeObserver.apply {
      addOnGlobalFocusChangeListener(onFocusChangedListener)
      addOnGlobalFocusChangeListener(onFocusChangeHideSoftInputListener)
    }
  }

  override fun onPause() {
    super.onPause()

    binding.exerciseRecyclerView.viewTreeObserver.apply {
      removeOnGlobalFocusChangeListener(onFocusChangedListener)
      removeOnGlobalFocusChangeListener(onFocusChangeHideSoftInputListener)
    }
  }

  /**
   * The pending-workout job is cancelled while the sheet is visible and scheduled again in onStop.
   */
  override fun onStart() {
    super.onStart()

    PendingWorkoutWorker.cancel(context!!)

    presenter.subscribe()

    // Rx Bus

    restTimerSubscription = RestTimerBus.getInstance().subscribeForRestTimerProgress(restTimerListener)
  }

  /**
   * The cleanup order mirrors onStart: schedule the job, stop presenter updates and the workout
   * timer, then drop the bus subscription.
   */
  override fun onStop() {
    super.onStop()
    PendingWorkoutWorker.schedule(context!!)
    presenter.unsubscribe()
    presenter.stopWorkoutTimer()
    restTimerSubscription?.unsubscribe()
    restTimerSubscription = null
  }

  /**
   * Places the shadow's bottom edge at top. For example, a top of 1200 and a shadow height of 24
   * give translationY 1176. The shadow is shown only once the sheet is laid out and not hidden.
   */
  private fun initElevationShadow(top: Int) {
    elevationShadow?.apply {
      translationY = (top - height).toFloat()
    }
    elevationShadow?.isVisible = view!!.isLaidOut && state != STATE_HIDDEN
  }

  private fun initKeyboard() {
    with(binding.strongKeyboard) {
      // Key presses go to LogWorkoutKeyboardListener, which gets both this fragment and the
      // presenter. The keyboard starts hidden.
      setKeyboardCallback(LogWorkoutKeyboardListener(this@LogWorkoutBottomSheetFragment, presenter))
      hide()
    }
  }

  private fun initButtons() {
    // Initial action only. initToolbar and initRestTimerToolbar each replace this listener later.
    binding.actionBarPrimaryAction.setOnClickListener { hideRestTimer() }
  }

  override fun onWorkoutMenuClick(view: View) {
    presenter.onShowWorkoutMenuClicked(view)
  }

  private fun initRestTimer() {
    binding.restTimerView.callback = DefaultRestTimerViewListener(this, restTimerPresenter)
  }

  /**
   * The presenter and the collapsed header title are updated together, so both show the same name.
   */
  override fun onWorkoutTitleChange(workoutTitle: String) {
    presenter.onWorkoutNameChanged(workoutTitle)
    binding.collapsedTitle.text = workoutTitle
  }

  override fun onWorkoutNotesChanged(notes: String) {
    presenter.onWorkoutNotesChanged(notes)
  }

  /**
   * The sheet is hideable only while heading to STATE_HIDDEN. Any other target turns hiding off
   * again, so the user cannot swipe an expanded or collapsed sheet away.
   */
  private fun setState(state: Int) {
    bottomSheetBehavior.apply {
      isHideable = state == STATE_HIDDEN
      this.state = state
    }
  }

  /**
   * Before initBehavior, reading the lateinit behavior throws. The catch then keeps the callback
   * in the field, and initBehavior installs it later.
   */
  fun setCallback(bottomSheetCallback: BottomSheetCallback?) {
    try {
      bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
    } catch (e: Exception) {
      this.bottomSheetCallback = bottomSheetCallback
    }
  }

  /**
   * The presenter handles the results of requests 110 (add exercise), 111 (swap exercises) and
   * 3000 (warm-up sets).
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter.onActivityResult(requestCode, resultCode, data)
  }

  // Fragment callbacks

  fun expand() {
    setState(STATE_EXPANDED)
    // true is reported for both expand and collapse; only hide reports false.
    delegate.onBottomSheetHeightChanged(true)
  }

  fun collapse() {
    hideOriginalKeyboard()
    // The system keyboard is asked to hide first, and the state change runs 50 ms later on the
    // view's queue. The view must exist when collapse is called.
    view!!.postDelayed({
      setState(STATE_COLLAPSED)
      delegate.onBottomSheetHeightChanged(true)

      presenter.unsubscribe()
    }, 50L)
  }

  fun hide() {
    setState(STATE_HIDDEN)
    delegate.onBottomSheetHeightChanged(false)
  }

  fun finishWorkout() {
    presenter.finishWorkout()
  }

  fun getWorkout(): Workout {
    return presenter.workout
  }

  // Click listener

  override fun onClick(v: View) {
    // Dispatches the action bar clicks to these handlers once initToolbar has set this fragment as
    // their listener.
    when (v.id) {
      R.id.action_bar__primary_action -> collapse()
      R.id.action_bar__finish -> finishWorkout()
      R.id.action_bar__timer -> {
        // A running timer opens its panel. Otherwise the toolbar switches to rest timer mode and
        // the custom duration picker opens, using the presenter's increment.
        if (isRestTimerRunning()) {
          hideOriginalKeyboard()
          showRestTimer()
        } else {
          hideOriginalKeyboard()
          initRestTimerToolbar()
          binding.restTimerView.showCustomRestTimer(restTimerPresenter.getIncrementValue())
        }
      }
      R.id.rest_timer_help -> binding.restTimerView.showHelpDialog()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the behavior state so onActivityCreated can restore it after recreation.
    outState.putInt(STATE, state)
  }

  /**
   * Runs after onViewCreated, so the behavior already exists. Only the three resting states are
   * restored; a saved dragging or settling state, or no saved bundle, leaves the default state.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Restore state using bottomSheetCallback by calling threshold functions

    val state = savedInstanceState?.getInt(STATE)
    if (state != null && ((state == STATE_COLLAPSED) || (state == STATE_EXPANDED) || (state == STATE_HIDDEN)))
      setState(state)
  }

  /**
   * Back is consumed by the first match in this order: superset selection, rest timer panel,
   * custom keyboard, expanded sheet. It returns false so the host can handle back when the sheet
   * is collapsed and idle.
   */
  fun onBackPress(): Boolean {
    if (presenter.isCollapsedMode()) {
      onDestroyActionMode()
      return true
    }

    if (binding.restTimerView.isVisible) {
      hideRestTimer()
      return true
    }

    if (binding.strongKeyboard.isVisible) {
      CustomKeyboardBus.getInstance().postEvent(CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE))
      return true
    }

    if (state == STATE_EXPANDED) {
      collapse()
      return true
    }

    return false
  }

  override fun initNeverSleep() {
    delegate.initNeverSleep()
  }

  override fun setTitle(title: String?) {
    binding.collapsedTitle.text = title
    adapter.setWorkoutTitle(title)
  }

  /**
   * Restores the normal toolbar, the inverse of initRestTimerToolbar: a down arrow that collapses,
   * plus visible finish and timer buttons, while the rest timer title and help stay hidden.
   */
  private fun initToolbar() {
    binding.actionBarPrimaryAction.setImageResource(R.drawable.ic_arrow_down_2)
    UIUtil.setVisible(binding.actionBarFinish, true)
    binding.actionBarPrimaryAction.setOnClickListener(this)
    binding.actionBarFinish.setOnClickListener(this)

    UIUtil.setVisible(binding.actionBarTimer, true)
    binding.actionBarTimer.setOnClickListener(this)

    UIUtil.setVisible(binding.restTimerTitle, false)
    binding.restTimerHelp.setOnClickListener(this)
    UIUtil.setVisible(binding.restTimerHelp, false)
  }

  /**
   * Called by the presenter, so adapter exists only after this point. The adapter starts with an
   * empty LogWorkoutData, which setData later replaces. Drags start only through the gesture
   * listener's startDrag callback, not through a long press handled by ItemTouchHelper itself.
   */
  override fun initRecyclerView(state: LogWorkoutState, user: User, groupItems: List<SetGroupItem>) {
    initToolbar()
    val restTimerContext = context
    adapter = LogWorkoutAdapter(
      restTimerContext, realm, state, LogWorkoutData(), user, this,
      groupItems
    )

    binding.exerciseRecyclerView.apply {
      setHasFixedSize(false)
      val touchHelper = ItemTouchHelper(ReorderItemsCallback(context, this@LogWorkoutBottomSheetFragment.adapter))
      touchHelper.attachToRecyclerView(this)
      layoutManager = LinearLayoutManager(context)
      adapter = this@LogWorkoutBottomSheetFragment.adapter
      alpha = 1f

      addOnItemTouchListener(
        GestureTouchListener(
          GestureDetectorCompat(
            context,
            LogWorkoutPresenter.LogWorkoutGestureListener(
              presenter,
              this,
              this@LogWorkoutBottomSheetFragment.adapter,
              object : LogWorkoutPresenter.LogWorkoutGestureListener.Callback {
                // The gesture listener's hideCustomKeyboard request is served by hiding the system
                // keyboard.
                override fun hideCustomKeyboard() {
                  this@LogWorkoutBottomSheetFragment.hideOriginalKeyboard()
                }

                override fun startDrag(holder: RecyclerView.ViewHolder) {
                  // Stored so onDragFinished can tell the presenter which holder was dragged.
                  draggingViewHolder = holder
                  touchHelper.startDrag(draggingViewHolder ?: return)
                }
              },
              collapsedSetGroupViewHolderHeight,
              setGroupCardTopMargin
            )
          )
        )
      )

      addOnChildAttachStateChangeListener(ChildAttachStateListener(this, this@LogWorkoutBottomSheetFragment))
    }
  }

  // region Use Case methods
  /**
   * Sets the data to be displayed by the recyclerview
   * @param logWorkoutData The data to be displayed
   * @param keepPadding True if padding should be restored. False if the padding view holders
   * should be discarded.
   */
  override fun setData(logWorkoutData: LogWorkoutData, keepPadding: Boolean) {
    // The padding sizes are read from the old data before it is replaced, since both getters read
    // logWorkoutData. For example, an old first item that is a PaddingItem of size 40, with no
    // padding at the end, gives addPadding(40, 0) on the new data.
    val paddingTop = paddingTop
    val paddingBottom = paddingBottom
    this.logWorkoutData = logWorkoutData
    adapter.setData(logWorkoutData)

    if (keepPadding) adapter.addPadding(paddingTop, paddingBottom)

    Sentry.addBreadcrumb("Protected workouts: ${BaseActivity.EDITING_WORKOUT_UNIQUE_ID}")
  }

  // Scroll to position with below offset

  override fun scrollToPosition(itemPosition: Int, offset: Int) {
    val layoutManager = binding.exerciseRecyclerView.layoutManager!!
    val itemCount = layoutManager.itemCount
    if (itemPosition != RecyclerView.NO_POSITION && itemPosition < itemCount) {
      (layoutManager as LinearLayoutManager)
        .scrollToPositionWithOffset(itemPosition, offset)
    }
  }

  /**
   * Hides the custom keyboard first so the dialog is not covered by it. A positive answer reaches
   * presenter.dispatchFinishWorkout through FinishWorkoutButtonListener.
   */
  override fun promptFinishWorkout(title: String, message: String, positiveButtonText: String, negativeButtonText: String) {
    hideCustomKeyboard()
    AlertDialogFragment.getInstance(
      title, message,
      positiveButtonText, negativeButtonText, true
    ).apply {
      setButtonClickListener(FinishWorkoutButtonListener(this, this@LogWorkoutBottomSheetFragment))
      showDialog(this, FINISH_WORKOUT_DIALOG)
    }
  }

  /**
   * Shown through fragmentManager rather than showDialog, so this dialog belongs to the parent
   * manager, not the child one. A positive answer runs the runnable and then dismisses.
   */
  override fun promptDeleteWorkout(runnable: Runnable) {
    AlertDialogFragment.getInstance(
      getString(R.string.all__delete_workout),
      getString(R.string.all__delete_workout_message_on_empty_workout), getString(R.string.all__ok),
      getString(R.string.all__cancel), true
    ).apply {
      setButtonClickListener(DeleteWorkoutButtonListener(this, runnable))
      show(fragmentManager!!, DELETE_WORKOUT_DIALOG)
    }
  }

  override fun saveWorkoutGoogleFit(workout: Workout?) {
    GoogleFitHelper.updateWorkoutSession(context, workout)
  }

  override fun saveWorkoutGoogleFit() {
    GoogleFitHelper.createWorkoutSession(context)
  }

  override fun deleteWorkoutGoogleFit(workout: Workout?) {
    GoogleFitHelper.deleteWorkoutSession(context, workout)
  }

  override fun updatePersonalRecords(uploadToServer: Boolean) {
    // Enqueues UpdatePersonalRecordsWorker through WorkManager, so the records update runs as
    // background work.
    UpdatePersonalRecordsWorker.schedule(WorkManager.getInstance(requireContext()), uploadToServer)
  }

  /**
   * Stops every live part of the sheet before handing over: the chronometer, the service binding,
   * the service itself, the keyboard and layout callbacks. Then FinishWorkoutActivity opens with
   * request code 2000.
   */
  override fun onFinishWorkout(workout: Workout, state: LogWorkoutState, status: RoutineChangedStatus) {
    adapter.stopChronometer()
    unbindService()
    stopService()
    hideCustomKeyboard()
    detachFromActivity()
    FinishWorkoutActivity.open(activity, workout, state, status, 2000, view)
  }

  /**
   * After this the list no longer lays out, the shadow is hidden, and layout changes stop moving
   * the shadow.
   */
  override fun detachFromActivity() {
    binding.exerciseRecyclerView.suppressLayout(true)
    view?.removeOnLayoutChangeListener(onViewLayoutChanged)
    elevationShadow?.isVisible = false
  }

  /**
   * A view that exists but was never laid out cannot animate closed, so the workout is cancelled
   * through the delegate instead. A null view takes the hide branch.
   */
  override fun closeNormal() {
    if (view != null && !view!!.isLaidOut) {
      Sentry.addBreadcrumb("Force close LogWorkoutBottomSheet")
      detachFromActivity()
      delegate.forceWorkoutCancel()
    } else {
      hide()
      Sentry.addBreadcrumb("Close LogWorkoutBottomSheet")
    }
  }

  override fun closeWithSlideAnimation() {
    closeNormal()
  }

  override fun setSoftInputMode(softMode: Int) {
    activity?.window?.setSoftInputMode(softMode)
  }

  override fun showMessage(msg: String, duration: Int) {
    // The snackbar is anchored to the root, which is assumed to be the CoordinatorLayout.
    UIUtil.getSnackBar(view as CoordinatorLayout, msg, duration).show()
  }

  /**
   * Opens the warm-up dialog with request code 3000; its result returns through onActivityResult
   * to the presenter.
   */
  fun showWarmupCalculatorDialog(
    alreadyHasWarmUpSets: Boolean,
    ninetyPercentOneRepMax: Double,
    barWeight: Double,
    weightUnitValue: Int
  ) {
    WarmUpSetsActivityDialog.open(
      this,
      3000,
      alreadyHasWarmUpSets,
      ninetyPercentOneRepMax,
      barWeight,
      weightUnitValue
    )
  }

  /**
   * Uses the child fragment manager, so these dialogs belong to this fragment's lifecycle.
   */
  override fun showDialog(dialog: DialogFragment, tag: String) {
    dialog.show(childFragmentManager, tag)
  }

  /**
   * Shows no prompt here; the delegate decides how cancelling proceeds.
   */
  override fun promptCancelWorkout() {
    hideCustomKeyboard()
    delegate.onCancel()
  }

  override fun promptCancelNewRoutine() {
    hideCustomKeyboard()
    AlertDialogFragment.getInstance(
      context!!.getString(R.string.log_workout__delete_routine_title),
      context!!.getString(R.string.log_workout__delete_routine_message), context!!.getString(R.string.all__delete),
      context!!.getString(R.string.all__cancel), true
    ).apply {
      setButtonClickListener(CancelRoutineButtonListener(this, this@LogWorkoutBottomSheetFragment))
      showDialog(this, CONFIRM_CANCEL_ROUTINE_DIALOG_TAG)
    }
  }

  override fun hideCustomKeyboard() {
    binding.strongKeyboard.hideKeyboard()
  }

  override fun updateLeftText(exerciseSet: ExerciseSet) {
    adapter.updateLeftText(exerciseSet)
  }

  override fun updateRightText(exerciseSet: ExerciseSet) {
    adapter.updateRightText(exerciseSet)
  }

  override fun checkOffCheckbox(exerciseSet: ExerciseSet) {
    adapter.checkOffCheckbox(exerciseSet)
  }

  override fun onSupersetLinkingChanged() {
    adapter.onSupersetLinkingChanged()
  }

  /**
   * Focuses the next set's field right away if its holder is bound. Otherwise the list scrolls and
   * the focus is tried once more after the next frame; if the holder is still missing, nothing
   * gets focus.
   */
  override fun onNextTextField(currentTextFieldView: TextFieldView, next: ExerciseSet) {
    val position = adapter.getPositionOfExerciseSet(next)
    val didDispatch = dispatchNextTextField(currentTextFieldView, position)

    if (!didDispatch) {
      binding.exerciseRecyclerView.scrollToPosition(position)

      // Scrolling is an async call, wait for it to finish
      binding.exerciseRecyclerView.post {
        dispatchNextTextField(currentTextFieldView, position)
      }
    }
  }

  /**
   * Leaving a left field, or finding the target's first field disabled, moves to the target's
   * second field; any other case moves to its first field. It returns false only when no holder is
   * bound at that position.
   */
  private fun dispatchNextTextField(currentTextFieldView: TextFieldView, position: Int): Boolean {
    val viewHolder =
      binding.exerciseRecyclerView.findViewHolderForAdapterPosition(position) as ExerciseSetViewHolder?

    viewHolder?.let {
      // For example, with the target's first field disabled, even a move from a right field lands
      // on the second field.
      if (currentTextFieldView.isLeftField() || !it.firstInputField.isEnabled) {
        binding.strongKeyboard.setCurrentTextFieldAndShow(it.secondInputField)
      } else {
        binding.strongKeyboard.setCurrentTextFieldAndShow(it.firstInputField)
      }

      return true
    }

    return false
  }

  override fun hideOriginalKeyboard() {
    if (activity != null) {
      UIUtil.hideKeyboard(activity!!)
    }
  }

  /**
   * The custom keyboard is hidden before the dialog shows. A positive answer opens the swap screen
   * for this set group through SwapExercisesButtonListener.
   */
  override fun promptSwapExercises(setGroupUniqueId: String) {
    hideCustomKeyboard()
    AlertDialogFragment.getInstance(
      context!!.getString(R.string.log_workout__replace_exercise_title),
      context!!.getString(R.string.log_workout__replace_exercise_message), context!!.getString(R.string.all__replace),
      context!!.getString(R.string.all__cancel), true
    ).apply {
      setButtonClickListener(SwapExercisesButtonListener(this,this@LogWorkoutBottomSheetFragment,setGroupUniqueId))
      showDialog(this, CONFIRM_SWAP_EXERCISES_DIALOG_TAG)
    }
  }

  override fun startSwapExercisesView(setGroupUniqueId: String) {
    // Request code 111 sends the result to onActivityResult and then to the presenter.
    AddExerciseActivity.startSwappingForResult(this, 111, setGroupUniqueId)
  }

  override fun getExpandedPosition(lastDraggedPosition: Int): Int {
    return adapter.getExpandedPosition(lastDraggedPosition)
  }

  override fun getCurrentExerciseSet(): ExerciseSet? {
    // Returns null whenever the rest timer service is not bound.
    return getService()?.getCurrentExerciseSet()
  }

  /**
   * Start and end are each edited with a date picker followed by a time picker. GregorianCalendar
   * uses the device's default time zone and a zero-based month. Both flows clamp to the current
   * time and keep the start no later than the end.
   */
  override fun showAdjustWorkoutTimeDialog(startTime: Long, endTime: Long) {
    val dialog = AdjustWorkoutTimeDialog.newInstance(startTime, endTime,true)
    dialog.callback = (object : AdjustWorkoutTimeDialog.Callback {
      override fun onChangeStartTimeClicked(startTime: Long) {
        val detailView = DatePickerView.getInstance(startTime)
        detailView.setOnDateChangeListener(DatePickerView.OnDateChange { _y, _m, _d, _dateText ->
          detailView.dismiss()
          val timePickerView = TimePickerView.getInstance(startTime)
          timePickerView.setOnTimeChangedListener(TimePickerView.OnTimeChange { _h, _min, _timeText ->
            timePickerView.dismiss()
            val now = Date()
            // The picked date and time become the new start, and a future value is pulled back to
            // now.
            val startTimeDate = GregorianCalendar(_y, _m, _d, _h, _min)
            /* check if date is in the future */
            if (startTimeDate.time.after(Date())) {
              startTimeDate.time = now
            }

            presenter.onStartTimeChanged(startTimeDate.time)

            /* update seek values */
            dialog.startTimeChanged(startTimeDate.timeInMillis)

            // With the automatic timer on, the end time is not touched after a start change.
            if (dialog.automaticTimerIsActive()) {
              return@OnTimeChange
            }

            // The end keeps its own time of day but takes the new start's date, then is clamped to
            // now.
            val endTimeDate = GregorianCalendar()
            endTimeDate.time = Date(dialog.endTime)

            endTimeDate[Calendar.YEAR] = _y
            endTimeDate[Calendar.MONTH] = _m
            endTimeDate[Calendar.DAY_OF_MONTH] = _d

            /* check if date is in the future */
            if (endTimeDate.time.after(now)) {
              endTimeDate.time = now
            }

            /* check if end time is before start time */
            if (endTimeDate.time.before(startTimeDate.time)) {
              startTimeDate.add(Calendar.HOUR, 1)
              /* check if date is in the future */
              if (startTimeDate.time.after(now)) {
                startTimeDate.time = now
              }
              presenter.onEndTimeChanged(startTimeDate.time)
              /* update seek values */
              dialog.endTimeChanged(startTimeDate.timeInMillis)
            } else {
              presenter.onEndTimeChanged(endTimeDate.time)
              /* update seek values */
              dialog.endTimeChanged(endTimeDate.timeInMillis)
            }
          })
          showDialog(timePickerView, WORKOUT_START_TIME_TIME)
        })
        showDialog(detailView, WORKOUT_START_TIME_DATE)
      }

      override fun onChangeEndTimeClicked(endTime: Long) {
        val detailView = DatePickerView.getInstance(endTime)
        detailView.setOnDateChangeListener(DatePickerView.OnDateChange { _y, _m, _d, dateText ->
          detailView.dismiss()
          val timePickerView = TimePickerView.getInstance(endTime)
          timePickerView.setOnTimeChangedListener(TimePickerView.OnTimeChange { _h, _min, _timeText ->
            timePickerView.dismiss()
            val now = Date()
            // The picked end is clamped to now and applied before the start is checked against it.
            val endTimeDate = GregorianCalendar(_y, _m, _d, _h, _min)
            /* check if date is in the future */
            if (endTimeDate.time.after(Date())) {
              endTimeDate.time = now
            }

            presenter.onEndTimeChanged(endTimeDate.time)

            /* update seek values */
            dialog.endTimeChanged(endTimeDate.timeInMillis)

            // The start keeps its own time of day but takes the end's date.
            val startTimeDate = GregorianCalendar()

            startTimeDate.time = Date(dialog.startTime)
            startTimeDate[Calendar.YEAR] = endTimeDate[Calendar.YEAR]
            startTimeDate[Calendar.MONTH] = endTimeDate[Calendar.MONTH]
            startTimeDate[Calendar.DAY_OF_MONTH] = endTimeDate[Calendar.DAY_OF_MONTH]

            /* check if start time is after end time */
            if (startTimeDate.time.after(endTimeDate.time)) {
              presenter.onStartTimeChanged(endTimeDate.time)
              /* update seek values */
              dialog.startTimeChanged(endTimeDate.timeInMillis)
            } else {
              presenter.onStartTimeChanged(startTimeDate.time)
              /* update seek values */
              dialog.startTimeChanged(startTimeDate.timeInMillis)
            }
          })
          showDialog(timePickerView, WORKOUT_START_TIME_TIME)
        })

        showDialog(detailView, WORKOUT_START_TIME_DATE)
      }

      override fun onConfirmClicked(automaticTimer: Boolean, startTime: Long, endTime: Long) {
        // Passes the dialog's final toggle and times to the presenter.
        presenter.onAutomaticTimerConfirmed(automaticTimer, startTime, endTime)
      }
    })
    showDialog(dialog, ADJUST_WORKOUT_TIME_DIALOG)
  }

  /**
   * A null or empty value sets the subtitle alpha to 0 and animates it up by 1, and the text is
   * set to that value either way.
   */
  private fun setCollapsedSubtitle(timerString: String?) {
    if (timerString.isNullOrEmpty()) {
      binding.collapsedSubtitle.alpha = 0f
      binding.collapsedSubtitle.animate().alphaBy(1f).start()
    }

    binding.collapsedSubtitle.text = timerString
  }

  fun stopChronometer() {
    adapter.stopChronometer()
  }
  // endregion

  override fun setWorkoutTimeField(workout: Workout?) {
    // A missing, deleted or finished workout stops the chronometer and shows no time.
    if (workout == null || !workout.isValid || !workout.isInProgress) {
      adapter.stopChronometer()
      return
    }

    // A completed workout shows a fixed duration. For example, 3,725,000 ms between start and
    // completion is passed as 3725 seconds.
    if (workout.completionDate != null) {
      val elapsed = DurationFormatter.elapsedTimeSeparatedByLetter(context, ((workout.completionDate.time - workout.startDate.time) / 1000).toInt())
      adapter.setWorkoutSubtitle(elapsed)
      setCollapsedSubtitle(elapsed)
      delegate.postElapsedTime(elapsed)
    } else {
      // A running workout starts the adapter chronometer from its start time, and each tick calls
      // chronometerCallback.
      adapter.initChronometer(
        workout.startDate.time,
        chronometerCallback
      )
    }
  }

  /**
   * Stores the first visible adapter position and its top in pixels, which is negative when the
   * item is partly scrolled off. An empty list stores -1 and 0, which scrollToPosition ignores.
   */
  override fun saveScrollPosition() {
    val layoutManager: LinearLayoutManager = binding.exerciseRecyclerView.layoutManager as LinearLayoutManager
    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    val firstVisibleChild = binding.exerciseRecyclerView
      .findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView
    val top = firstVisibleChild?.top ?: 0

    SharedPreferencesHelper.setScrollPositionForWorkoutInProgress(context, firstVisiblePosition, top)
  }

  override fun restoreScrollPosition() {
    // The stored pair is read back as position at index 0 and offset at index 1.
    SharedPreferencesHelper.getScrollPositionForWorkoutInProgress(context).let {
      scrollToPosition(it[0], it[1])
    }
  }

  override fun setWorkoutNotes(notes: String?) {
    adapter.setWorkoutNotes(notes)
  }

  override fun showWorkoutMenu(menuResource: Int, anchor: View) {
    // Popup item clicks always return true: adjust time goes through the presenter, rename goes
    // straight to the adapter, and other ids are consumed without action.
    StrongPopupMenu(activity!!, anchor).apply {
      inflate(menuResource)

      setOnMenuItemClickListener { item ->
        when (item.itemId) {
          R.id.menu_adjust_time -> presenter.onShowAdjustWorkoutTimeDialogClicked()
          R.id.menu_edit_workout_name -> adapter.editWorkoutTitle()
        }

        true
      }

      show()
    }
  }

  // Dialog listeners

  class FinishWorkoutButtonListener(private var dialog: AlertDialogFragment, private var fragment: LogWorkoutBottomSheetFragment) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      fragment.presenter.dispatchFinishWorkout()
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  class DeleteWorkoutButtonListener(private val dialog: AlertDialogFragment, private val runnable: Runnable) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      runnable.run()
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  class SwapExercisesButtonListener(private val dialog: AlertDialogFragment, private val fragment: LogWorkoutBottomSheetFragment, private val setGroupUniqueId: String) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      fragment.startSwapExercisesView(setGroupUniqueId)
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  class CancelRoutineButtonListener(private val dialog: AlertDialogFragment, private val fragment: LogWorkoutBottomSheetFragment) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      fragment.promptCancelWorkout()
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  /**
   * Only runs onComplete; this listener never calls dismiss.
   */
  class SetTagHelpButtonListener(private val onComplete: Action0) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      onComplete.call()
    }

    override fun onNegativeButtonClicked() {
      // negative button is not here
    }
  }

  /**
   * position is the adapter position when the dialog opened, not when it is confirmed.
   */
  class DeleteExerciseSetButtonListener(private val dialog: AlertDialogFragment, private val fragment: LogWorkoutBottomSheetFragment, private val position: Int) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      fragment.adapter.deleteExerciseSetAndSetGroupIfNeeded(position)
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  /**
   * position is the adapter position when the dialog opened.
   */
  class DeleteNoteButtonListener(private val dialog: AlertDialogFragment, private val fragment: LogWorkoutBottomSheetFragment, val position: Int) : AlertDialogFragment.ButtonClickListener {
    override fun onPositiveButtonClicked() {
      fragment.adapter.deleteNote(position)
      dialog.dismiss()
    }

    override fun onNegativeButtonClicked() {
      dialog.dismiss()
    }
  }

  // Error handling

  override fun showError(errorWrapper: ErrorWrapper) {
    // Error display is handled entirely by BaseFragment.showError.
    super.showError(errorWrapper)
  }

  // region Interface methods

  override fun deleteSetGroup(setGroupItem: SetGroupItem) {
    promptDeleteSetGroup(setGroupItem)
  }

  /**
   * The dialog's listener calls the presenter but never dismisses, and the negative button does
   * nothing here.
   */
  private fun promptDeleteSetGroup(setGroupItem: SetGroupItem) {
    val title = getString(R.string.log_workout__delete_set_group_dialog_title)
    val message = getString(R.string.log_workout__delete_set_group_dialog_message, setGroupItem.setGroup.exercise.name)
    val posName = getString(R.string.log_workout__delete_set_group_dialog_button_pos)
    val negName = getString(R.string.all__cancel)

    AlertDialogFragment.getInstance(title, message, posName, negName, true).apply {
      setButtonClickListener(object : AlertDialogFragment.ButtonClickListener {
        override fun onPositiveButtonClicked() {
          presenter.dispatchDeleteSetGroup(setGroupItem.setGroup)
        }

        override fun onNegativeButtonClicked() {

        }
      })
      showDialog(this, DELETE_SET_GROUP_DIALOG)
    }
  }

  /**
   * Deletes through the presenter with no confirmation prompt.
   */
  override fun deleteSetGroup(setGroup: SetGroup, onSwipe: Boolean) {
    presenter.dispatchDeleteSetGroup(setGroup)
  }

  /**
   * Only reports a call made off the main thread to Sentry and then carries on; it never throws.
   */
  fun checkLooper() {
    if (Looper.getMainLooper().thread != Thread.currentThread()) {
      Sentry.captureException(IllegalStateException("Current thread doesn't match UI (main) thread"))
    }
  }

  /**
   * Position and row count are read before the item leaves logWorkoutData, since both come from
   * it. For example, a group at position 5 with a count of 4 gives notifyItemRangeRemoved(5, 4).
   * logWorkoutData must be set by then, or the !! throws.
   */
  override fun deletedSetGroup(setGroup: SetGroup) {
    val position = adapter.getSetGroupPosition(setGroup)
    val child = adapter.getSetGroupChildCount(setGroup)

    logWorkoutData!!.parentItems.remove(logWorkoutData!!.getSetGroupItem(setGroup))
    adapter.notifyItemRangeRemoved(position, child)
  }

  /**
   * The data already holds each new group, so its position and row count are read after insertion
   * and announced one range at a time.
   */
  override fun onAddedSetGroup(vararg setGroup: SetGroup) {
    checkLooper()
    for (group in setGroup) {
      val pos = getSetGroupPosition(group)
      val len = getSetGroupChildCount(group)
      adapter.notifyItemRangeInserted(pos, len)
    }
  }

  override fun onAddedExerciseSet(exerciseSetItem: ExerciseSetItem) {
    adapter.onAddedExerciseSet(exerciseSetItem)
  }

  override fun onAddedExerciseSets(setGroup: SetGroup, count: Int, position: Int) {
    adapter.onAddedExerciseSets(setGroup, count, position)
  }

  override fun onChangedExerciseSets(setGroup: SetGroup, count: Int, position: Int) {
    adapter.onChangedExerciseSets(setGroup, count, position)
  }

  override fun onRemovedExerciseSets(setGroup: SetGroup, count: Int, position: Int) {
    adapter.onRemovedExerciseSets(setGroup, count, position)
  }

  override fun onDataChanged() {
    checkLooper()
    adapter.notifyDataSetChanged()
  }

  /**
   * The caller supplies the old range from before the replacement. The new range is read from the
   * current data, and removal is announced before insertion.
   */
  override fun onReplacedSetGroups(oldPosition: Int, oldChildCount: Int, newSetGroup: SetGroup) {
    checkLooper()
    val pos = getSetGroupPosition(newSetGroup)
    val len = getSetGroupChildCount(newSetGroup)
    adapter.notifyItemRangeRemoved(oldPosition, oldChildCount)
    adapter.notifyItemRangeInserted(pos, len)
  }

  override fun getSetGroupPosition(setGroup: SetGroup): Int {
    return adapter.getSetGroupPosition(setGroup)
  }

  override fun getSetGroupChildCount(setGroup: SetGroup): Int {
    return adapter.getSetGroupChildCount(setGroup)
  }

  // endregion

  // region Adapter callbacks


  override fun cancelWorkout() {
    promptCancelWorkout()
  }

  override fun addExercise() {
    // Request code 110 sends the picked exercises back through onActivityResult to the presenter.
    AddExerciseActivity.startForResult(this, 110)
  }

  override fun notifySetGroupSelectionChanged() {
    // Refreshes the contextual toolbar so its count and link icon match the new selection.
    onPrepareActionMode()
  }

  override fun onExerciseClick(exercise: Exercise) {
    ExerciseDetailActivity.open(context, exercise)
  }

  override fun warmUpSetsClick(setGroup: SetGroup) {
    // Present warmup calculator dialog
    presenter.dispatchWarmUpSetsClicked(setGroup)
    hideCustomKeyboard()
  }

  override fun deleteExerciseSet(exerciseSet: ExerciseSet) {
    presenter.dispatchDeleteExerciseSet(exerciseSet)
  }

  override fun updateSetNumbers(setGroup: SetGroup) {
    presenter.dispatchUpdateSetNumbers(setGroup)
  }

  override fun transferPreviousValuesToValues(current: ExerciseSet, previous: ExerciseSet) {
    presenter.transferPreviousValuesToValues(current, previous)
  }

  override fun transferPreviousValuesToExpectedValues(current: ExerciseSet, previous: ExerciseSet) {
    presenter.transferPreviousValuesToExpectedValues(current, previous)
  }

  override fun deleteNote(note: Note) {
    presenter.dispatchDeleteNote(note)
  }

  override fun addNote(position: Int, setGroup: SetGroup) {
    presenter.dispatchAddNote(setGroup)
  }

  override fun noteInFocus(adapterPosition: Int) {
    presenter.dispatchNoteInFocus(adapterPosition)
  }

  override fun pinNote(setGroup: SetGroup, notePosition: Int): PersistentNote {
    return presenter.dispatchPinNote(setGroup, notePosition)
  }

  override fun unPinNote(setGroup: SetGroup, text: String, notePosition: Int) {
    presenter.dispatchUnPinNote(setGroup, text, notePosition)
  }

  override fun updateRegularNote(setGroup: SetGroup, text: String, notePosition: Int) {
    presenter.dispatchUpdateRegularNote(setGroup, text, notePosition)
  }

  override fun updatePinnedNote(setGroup: SetGroup, text: String, notePosition: Int) {
    presenter.dispatchUpdatePinnedNote(setGroup, text, notePosition)
  }

  /**
   * The dialog has no title. The position is carried to DeleteExerciseSetButtonListener, which
   * deletes the set and, where the adapter decides, its group.
   */
  override fun promptDeleteExerciseSet(position: Int) {
    val message = context!!.getString(R.string.log_workout__delete_set)
    val posButton = context!!.getString(R.string.all__delete)
    val  negButton = context!!.getString(R.string.all__cancel)
    AlertDialogFragment.getInstance(
      "", message, posButton, negButton, true
    ).apply {
      setButtonClickListener(DeleteExerciseSetButtonListener(this, this@LogWorkoutBottomSheetFragment, position))
      showDialog(this, DELETE_EXERCISE_SET_TAG)
    }
  }

  /**
   * The pinned and regular notes differ only in the message text. Both delete through
   * DeleteNoteButtonListener at the given position.
   */
  override fun promptDeleteNote(position:Int, isPinned : Boolean) {
    val message = if (isPinned) context!!.getString(R.string.log_workout__delete_pinned_note_dialog_message)
      else context!!.getString(R.string.log_workout__delete_regular_note_dialog_message)
    val posButton = context!!.getString(R.string.all__delete)
    val  negButton = context!!.getString(R.string.all__cancel)
    AlertDialogFragment.getInstance(
      "", message, posButton, negButton, true
    ).apply {
      setButtonClickListener(DeleteNoteButtonListener(this, this@LogWorkoutBottomSheetFragment, position))
      showDialog(this, DELETE_EXERCISE_SET_TAG)
    }
  }

  /**
   * The custom keyboard is hidden before the system keyboard opens for the focused view. The view
   * must exist when this is called.
   */
  override fun showOriginalKeyboard() {
    binding.strongKeyboard.hideKeyboard()
    UIUtil.showKeyboard(activity as Activity, view!!.findFocus())
  }

  override fun onDragFinished() {
    presenter.onDragFinished(draggingViewHolder)
  }

  override fun onItemDragged(from: SetGroup, to: SetGroup){
      presenter.onItemDragged(from, to)
  }

  /**
   * Enters collapsed superset mode and scrolls the collapsed item to y so it stays at the same
   * height on screen. Then the contextual toolbar opens.
   */
  override fun createSuperset(expandedPosition: Int, collapsedPosition: Int, y: Float) {
    presenter.setCollapsedMode(true)
    presenter.setSupersetData(expandedPosition, y)
    hideCustomKeyboard()

    scrollToPosition(collapsedPosition,y.toInt())

    onPrepareActionMode()
  }

  /**
   * Skips set groups that are no longer valid and holders that are not bound, reporting each to
   * Sentry. Position and y are captured when the popup opens, so later popup actions use those
   * values.
   */
  override fun showMoreMenu(setGroupViewHolder: SetGroupViewHolder, moreMenuButton: ImageButton, setGroup: SetGroup) {
    if (!setGroup.isValid) {
      val e = IllegalStateException("Cannot show more menu on invalid setGroup. Skipping")
      Sentry.captureException(e)
      return
    }

    if (setGroupViewHolder.adapterPosition == RecyclerView.NO_POSITION) {
      val e = IllegalStateException(
        "Cannot show more menu on invalid viewHolder (adapterPosition = ${RecyclerView.NO_POSITION}). Skipping"
      )
      Sentry.captureException(e)
      return
    }

    val holderPosition = setGroupViewHolder.adapterPosition
    val holderY = setGroupViewHolder.itemView.y

    val args = Bundle()
    args.putString(KEY_SETGROUP_UNIQUEID, setGroup.uniqueId)

    SetGroupPopup(
      activity!! as Context,
      moreMenuButton,
      presenter.getMoreMenuData(setGroup)
    ).apply {
      listener = (object : SetGroupPopup.Listener {
        override fun onWarmupClicked(isProVersionEnabled: Boolean) {
          // Without the pro flag, a coded error is shown through showError instead of adding
          // warm-up sets.
          if (isProVersionEnabled)
            adapter.onAddWarmUpSetsClicked(holderPosition)
          else {
            val error = DefaultErrorWrapper(ErrorCode.SAAS_SHOW_WARM_UP_CALCULATOR)
            this@LogWorkoutBottomSheetFragment.showError(error)
          }
        }

        override fun onAddNotesClicked() {
          adapter.onAddNoteClicked(holderPosition)
        }

        override fun onCreateSuperSetClicked() {
          adapter.onCreateSupersetClicked(holderPosition, holderY)
        }

        override fun onReplaceClicked() {
          presenter.onSwapExercisesClicked(setGroup.uniqueId)
        }

        override fun onDeleteClicked() {
          adapter.onDeleteSetGroupClicked(holderPosition)
        }

        override fun onTimerChanged(restTimerMode: SetGroupPopup.RestTimerMode, timeInSeconds: Int) {
          // Work sets and warm-ups each have their own rest duration on the exercise; any other
          // mode is ignored.
          when (restTimerMode) {
            SetGroupPopup.RestTimerMode.WORKSET ->
              presenter.changeExerciseTimerDuration(setGroup.exercise, timeInSeconds)
            SetGroupPopup.RestTimerMode.WARMUP ->
              presenter.changeExerciseWarmupTimerDuration(setGroup.exercise, timeInSeconds)
            else -> {}
          }
        }

        override fun onWeightUnitChanged(weightUnit: WeightUnit?) {
          checkLooper()
          // The presenter changes the unit, and the whole list is then redrawn because every
          // displayed value may change.
          presenter.changeExerciseWeightUnitValue(logWorkoutData, setGroup.exercise, weightUnit)
          adapter.notifyDataSetChanged()
        }

        override fun onDistanceUnitChanged(distanceUnit: DistanceUnit?) {
          checkLooper()
          presenter.changeExerciseDistanceUnitValue(logWorkoutData,setGroup.exercise, distanceUnit)
          adapter.notifyDataSetChanged()
        }

        override fun onBarChanged(bar: Bar?) {
          presenter.changeBar(setGroup.exercise, bar)
        }
      })
      hideCustomKeyboard()
      hideOriginalKeyboard()
      show()
    }
  }

  /**
   * The first time a non-NORMAL tag is picked, it is marked seen and its help shows; the tag is
   * applied only after the help completes. Any other pick applies the tag at once. The second
   * lambda shows help without changing the tag.
   */
  override fun showTagMenu(viewHolder: ExerciseSetViewHolder, anchor: View, oldTag: ExerciseSetTag) {
    val adapterPosition = viewHolder.adapterPosition
    SetTagPopup(
      context!!,
      anchor,
      { newTag ->
        // handle the tag change, possibly
        // show help first, then update the tag
        // if it is not the normal type
        val shouldShowHelpForType = newTag != ExerciseSetTag.NORMAL &&
            !(SharedPreferencesHelper.isExerciseSetTagHelpDialogSeen(context, newTag))

        if (shouldShowHelpForType) {
          SharedPreferencesHelper.setExerciseSetTagHelpDialogSeen(
            context,
            newTag,
            true
          )

          // show help

          showSetTagHelp(newTag) { tagHelpCompleted(this, adapterPosition, newTag) }
        } else {
          adapter.onSetTagChanged(adapterPosition, newTag)
        }

      },
      { this.showSetTagHelp(it) {} }
    ).apply {
      setSelection(oldTag)
      show()
      hideCustomKeyboard()
      hideOriginalKeyboard()
    }
  }

  /**
   * Applies the tag once the help dialog completes, at the adapter position captured when the
   * popup opened.
   */
  private fun tagHelpCompleted(fragment: LogWorkoutBottomSheetFragment, adapterPosition: Int, newTag: ExerciseSetTag) {
    fragment.adapter.onSetTagChanged(adapterPosition, newTag)
  }

  override fun isCollapsedMode(): Boolean {
    return presenter.isCollapsedMode()
  }

  override fun isReorderEnabled(): Boolean {
    return presenter.isReorderEnabled
  }

  override fun onAddSetClicked(setGroupItem : SetGroupItem) {
    presenter.dispatchAddSet(setGroupItem)
  }

  override fun isHighlightOnClickAttempt(): Boolean {
    return presenter.isHighlightOnClickAttempt
  }

  override fun isOscillateOnClickAttempt(): Boolean {
    return presenter.isOscillateOnClickAttempt
  }

  override fun isCheckboxClickEnabled(): Boolean {
    return presenter.isCheckboxClickEnabled
  }

  override fun isShowLockIcon(): Boolean {
    return presenter.isShowLockIcon
  }

  // endregion

  // Custom help

  override fun showSetTagHelp(tag: ExerciseSetTag, onComplete: Action0) {
    // The empty negative text means no cancel action is offered. Completion goes through
    // SetTagHelpButtonListener.
    AlertDialogFragment.getInstance(
      getString(tag.helpTitle),
      getString(tag.helpDescription),
      getString(R.string.all__ok), "", true
    ).apply {
      setButtonClickListener(SetTagHelpButtonListener(onComplete))
      showDialog(this, "help")
    }
  }

  // region Rest Timer View implementation

  override fun isRestTimerRunning(): Boolean {
    // Returns false whenever the service is not bound.
    return getService()?.isTimerRunning ?: false
  }

  override fun stopRestTimer() {
    // The timer cannot be stopped without a bound service: this throws IllegalStateException
    // instead of resetting the button.
    getService()?.stopTimer() ?: throw IllegalStateException("Cannot stop timer if service is null")
    binding.actionBarTimer.cancelProgress()
  }

  /**
   * The service starts first. The action bar ring and the rest timer panel then copy the service's
   * start and end times, so all three show the same countdown.
   */
  override fun startRestTimer(duration: Int, incrementValue: Int, hasCustomDuration: Boolean) {
    getService()?.startTimer(duration, hasCustomDuration) ?: throw IllegalStateException("Cannot start timer if service is null")

    binding.actionBarTimer.start(duration)
    with(binding.restTimerView) {
      setDuration(duration)
      setIncrementValue(incrementValue)
      setStartEndMillis(getService()!!.getStartMillis(), getService()!!.getEndMillis())
    }
  }

  override fun setStartEndMillis(startTime: Long, endTime: Long) {
    binding.restTimerView.setStartEndMillis(startTime, endTime)
    binding.actionBarTimer.setStartEndMillis(startTime, endTime)
  }

  private fun initRestTimerToolbar() {
    UIUtil.setVisible(binding.restTimerTitle, true)
    UIUtil.setVisible(binding.actionBarFinish, false)
    UIUtil.setVisible(binding.actionBarTimer, false, false)
    UIUtil.setVisible(binding.restTimerHelp, true)
    binding.actionBarPrimaryAction.setImageResource(R.drawable.ic_close_black)
    binding.actionBarPrimaryAction.setOnClickListener { hideRestTimer() }
  }

  override fun showRestTimer() {
    if (state == STATE_EXPANDED) {
      initRestTimerToolbar()

      binding.restTimerView.showRestTimer(restTimerPresenter.getIncrementValue())
    }
  }

  override fun hideRestTimer() {
    if (view == null) return

    initToolbar()

    binding.restTimerView.hide()
  }

  fun setRestTimerTitle(timerString: String) {
    if (context != null) {
      setCollapsedSubtitle(context!!.getString(R.string.rest_timer__time_left, timerString))
    }
  }

  override fun setRestTimerProgress(secondsSpent: Int, maxProgress: Int) {
    // The remaining time is maxProgress minus secondsSpent. For example, 90 and 30 give 60
    // seconds, which is written to the collapsed subtitle, the panel and the action bar ring.
    val timeLeft = DurationFormatter.stringFromSeconds(maxProgress - secondsSpent)
    setRestTimerTitle(timeLeft)

    with(binding.restTimerView) {
      updateProgress(secondsSpent, timeLeft)
      setDuration(maxProgress)
    }

    with (binding.actionBarTimer) {
      setProgress(maxProgress, secondsSpent)
    }
  }

  override fun setRestTimerDuration(incrementBy: Int) {
    // Requires a bound service; otherwise it throws before the panel duration changes.
    getService()?.setTime(incrementBy) ?: throw IllegalStateException("Cannot set rest timer duration if service is null")
    binding.restTimerView.setDuration(incrementBy)
  }

  override fun hideRestTimerNotification() {
    getService()?.stopForeground()
  }

  override fun showRestTimerNotification() {
    getService()?.startForeground()
  }

  override fun hideRestTimerButton() {
    // Posted so the cancel runs after any pending work on the button's queue.
    binding.actionBarTimer.post {
      binding.actionBarTimer.cancelProgress()
    }
  }

  // endregion

  // region Rest timer service

  override fun bindToService() {
    // The service lifecycle belongs to the host, so every method in this region only forwards to
    // the delegate.
    delegate.bindToService()
  }

  override fun getService(): RestTimerService? {
    return delegate.getService()
  }

  override fun stopService() {
    delegate.stopService()
  }

  override fun unbindService() {
    delegate.unbindService()
  }

  override fun isChanged(): Boolean {
    return getService()?.isChanged ?: false
  }

  override fun setChanged(changed: Boolean) {
    // Requires a bound service; the !! throws otherwise.
    getService()!!.setChanged(changed)
  }

  // endregion

  override fun onPrepareActionMode() {
    // The contextual toolbar is shown first. With a null selection it returns before the icon,
    // title and disabled buttons are set.
    binding.contextualToolbar.visibility = View.VISIBLE

    binding.contextualToolbarPrimary.setOnClickListener {
      onDestroyActionMode()
    }

    val selectedSetGroups = adapter.getSelectedSetGroups() ?: return

    if (presenter.shouldShowUnlinkSuperSetButton(selectedSetGroups)) {
      binding.contextualToolbarSecondary.setImageResource(R.drawable.ic_unlink)
    } else {
      binding.contextualToolbarSecondary.setImageResource(R.drawable.ic_link)
    }

    binding.contextualToolbarSecondary.setOnClickListener { onActionItemClicked(it.id) }

    // One selection dims the link button to 0.4 but leaves it clickable, and handleLinkSuperSet
    // then shows a toast.
    if (selectedSetGroups.size >= 2) {
      binding.contextualToolbarSecondary.alpha = 1f
    } else {
      binding.contextualToolbarSecondary.alpha = 0.4f
    }

    binding.contextualToolbarTitle.text = String.format(Locale.getDefault(), "%d Selected", selectedSetGroups.size)

    // The main action bar is disabled while selecting; onDestroyActionMode enables it again.
    binding.actionBarPrimaryAction.isEnabled = false
    binding.actionBarTimer.isEnabled = false
    binding.actionBarFinish.isEnabled = false
  }

  private fun handleLinkSuperSet(selectedSetGroups: List<SetGroup>) {
    // Fewer than two groups cannot be linked; the user gets a toast and nothing changes.
    if (selectedSetGroups.size < 2) {
      UIUtil.showToastShort(context, context!!.getString(R.string.log_workout__error_supersets_select_setgroups))
    } else {
      presenter.onMakeSuperSetClicked(selectedSetGroups)
      onPrepareActionMode()
    }
  }

  private fun handleUnlinkSuperSetClicked(selectedSetGroups: List<SetGroup>) {
    if (selectedSetGroups.isEmpty()) {
      return
    }

    // The superset order of the first selected group is passed with the whole selection.
    presenter.onUnlinkSuperSetClicked(selectedSetGroups[0].superSetOrder, selectedSetGroups)
    onPrepareActionMode()
  }

  override fun onActionItemClicked(id: Int) {
    val selectedSetGroups = adapter.getSelectedSetGroups() ?: emptyList()

    // Uses the same test as onPrepareActionMode, so the action always matches the icon shown.
    if (presenter.shouldShowUnlinkSuperSetButton(selectedSetGroups)) {
      handleUnlinkSuperSetClicked(selectedSetGroups)
    } else {
      // even if it's a single item selected, handleLinkSuperSet will take care of displaying a toast
      handleLinkSuperSet(selectedSetGroups)
    }
  }

  /**
   * Ends selection mode: the toolbar hides, the selection clears, the presenter leaves superset
   * mode and the action bar works again.
   */
  override fun onDestroyActionMode() {
    binding.contextualToolbar.visibility = View.GONE
    adapter.clearSelectedSetGroups()
    presenter.finishSupersetMode()

    binding.actionBarPrimaryAction.isEnabled = true
    binding.actionBarTimer.isEnabled = true
    binding.actionBarFinish.isEnabled = true
  }

  fun getCollapsedHeight(): Int {
    return collapsedHeight.toInt()
  }

  fun isLoaded(): Boolean {
    return presenter.isLoaded
  }

  override fun onNavigablePopupMenuClosed() {
  }

  override fun onRpeHelp() {
    AlertDialogFragment.getInstance(
      getString(R.string.rpe__title),
      getString(R.string.rpe__description),
      getString(R.string.all__ok), "", true
    ).show(fragmentManager!!, "helpRPE")
  }

  /**
   * Size of the leading PaddingItem, or 0 when the first item is not padding or no data is set.
   */
  private val paddingTop: Int
    get() {
      val paddingItem = logWorkoutData?.parentItems?.getOrNull(0) as? PaddingItem
      return paddingItem?.size ?: 0
    }

  /**
   * Size of the trailing PaddingItem, or 0 when there is none. An empty list asks for index -1,
   * which getOrNull turns into 0. For example, items of padding 24, one group and padding 300 give
   * a bottom of 300.
   */
  private val paddingBottom: Int
    get() {
      val paddingItem = logWorkoutData?.parentItems?.getOrNull(
        if (logWorkoutData?.parentItems != null) logWorkoutData!!.parentItems.size- 1 else 0
      ) as? PaddingItem
      return paddingItem?.size ?: 0
    }

  override fun setToolbarTitle(title: Int) {

  }

  /**
   * The contract the host activity must implement. It owns the rest timer service binding, reacts
   * to sheet motion and height, and shows dialogs or cancels the workout for the fragment.
   */
  interface Delegate {
    fun onCancel()
    fun initNeverSleep()
    fun getService(): RestTimerService?
    fun stopService()
    fun bindToService()
    fun unbindService()
    fun onFinishWorkout()
    fun onSheetMoved(i: Float)
    fun onBottomSheetCollapsedClick()
    fun onBottomSheetHeightChanged(b: Boolean)
    fun postElapsedTime(elapsed: String)
    fun forceWorkoutCancel()
    fun showDialog(dialogFragment: DialogFragment, s: String)
  }

  /**
   * Argument keys, the saved state key, dialog tags and a popup bundle key used across the
   * fragment.
   */
  companion object {
    private const val WORKOUT_STATE = "workout_state"
    private const val WORKOUT_CID = "workout_cid"
    private const val STATE = "log_workout__state"
    private const val FINISH_WORKOUT_DIALOG = "finishWorkoutDialogTag"
    private const val DELETE_WORKOUT_DIALOG = "deleteWorkout"
    private const val CONFIRM_CANCEL_ROUTINE_DIALOG_TAG = "confirmCancelRoutine"
    private const val CONFIRM_SWAP_EXERCISES_DIALOG_TAG = "confirm_swap_exercises"
    private const val WORKOUT_START_TIME_DATE = "StartTimeDatePicker"
    private const val WORKOUT_START_TIME_TIME = "StartTimeTimePicker"
    private const val ADJUST_WORKOUT_TIME_DIALOG = "AdjustWorkoutTimeDialog"
    private const val DELETE_SET_GROUP_DIALOG = "DeleteSetGroup"
    private const val DELETE_EXERCISE_SET_TAG = "promptBeforeDeleteSetDialog"
    private const val KEY_SETGROUP_UNIQUEID = "key_setGroup_uniqueId"

    @JvmStatic
    fun getInstance(workout: StrongWorkout?, state: LogWorkoutState): LogWorkoutBottomSheetFragment {
      return LogWorkoutBottomSheetFragment().apply {
        arguments = Bundle().apply {
          putString(
            WORKOUT_CID,
            UniquenessHelper.getCombinedIdForStrongWorkout(workout ?: StrongWorkout(UUID.randomUUID().toString()))
          )

          putParcelable(WORKOUT_STATE, state)
        }
      }
    }
  }
}
