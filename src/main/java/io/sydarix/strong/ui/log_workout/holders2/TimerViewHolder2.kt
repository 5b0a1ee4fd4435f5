/*
 * Binds one timer row of a workout-logging RecyclerView and sends its text, focus and
 * custom-keyboard events back to callbacks stored on the bound TimerItem. bind stores the item,
 * pushes its time and timer state into the timer view, then calls updateViews. updateViews picks a
 * progress display from the item's state: active, stopwatch, countdown or idle. A superset bar
 * beside the row is kept as tall as the timer view. Every listener reads the lateinit item, so
 * bind must run before any event arrives.
 */
package io.sydarix.strong.ui.log_workout.holders2

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.OnBalloonDismissListener
import io.sydarix.strong.databinding.TimerViewBinding
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.ui.log_workout.LogWorkoutItem.TimerItem
import io.sydarix.strong.ui.log_workout.WorkoutRowHolder
import unnamed.InputAction as TimerKeyboardEvent
import kotlin.time.Duration.Companion.milliseconds
import timer.TimerAdjustment
import tooltip.Tooltip

class TimerViewHolder2(
  val binding: TimerViewBinding,
  private val strongKeyboard: StrongKeyboard,
  private val tooltipsEnabled: Boolean,
  private val onAllTooltipsShown: () -> Unit,
  private val focusSearch: (direction: Int, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), WorkoutRowHolder {
  /**
   * Assigned only in bind; any listener firing before the first bind throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var item: TimerItem
  /**
   * Set only by keyboard increment or decrement and cleared in the next bind, so only that one
   * rebind animates the new timer state.
   */
  private var shouldAnimate: Boolean = false
  /**
   * Kept as a single instance so bind and removeCallbacks can cancel a pending post; a new lambda
   * would not match it.
   */
  private val focusNextRunnable = Runnable { notifyFocusNext() }

  init {
    /**
     * Add layout change listener to the timer view so we can resize the superset bar
     */
    binding.timerView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      if (top != oldTop || bottom != oldBottom) {
        syncSupersetBarHeight()
      }
    }

    itemView.setOnClickListener(binding.timerView)

    val textWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes made while the timer view is unfocused are not sent to the item.
        if (binding.timerView.hasFocus()) {
          item.onTextChanged(item, s.toString())
        }
      }
      override fun afterTextChanged(s: Editable) {}
    }
    binding.timerView.textFieldView.setTextWatcher(textWatcher)
    // The lambda is evaluated each time the field asks, so the keyboard sees the currently bound
    // item's state.
    binding.timerView.textFieldView.setTimerInfoProvider {
      StrongKeyboard.KeyboardState(
        timerActive = item.isActive,
        timerCountdown = item.isCountdown,
        timerStopwatch = item.isStopwatch,
        hasActiveTimerData = item.canReset
      )
    }
    binding.timerView.textFieldView.setOnFocusChangeListener { view, hasFocus ->
      commitTimerValues(view, hasFocus)
    }
    binding.timerView.textFieldView.setStrongKeyboardEventListener { event ->
      when (event) {
        // Targets the row after this item, the same request that notifyFocusNext makes.
        TimerKeyboardEvent.NEXT -> focusSearch(View.FOCUS_DOWN, item.position + 1)
        TimerKeyboardEvent.RESUME, TimerKeyboardEvent.START -> item.onStart(item)
        TimerKeyboardEvent.PAUSE -> item.onPause(item)
        TimerKeyboardEvent.SKIP -> item.onSkip(item)
        TimerKeyboardEvent.RESET -> item.onReset(item)
        TimerKeyboardEvent.INCREMENT -> {
          shouldAnimate = true
          item.onIncrement(item, TimerAdjustment.Source.KEYBOARD)
        }
        TimerKeyboardEvent.DECREMENT -> {
          shouldAnimate = true
          item.onDecrement(item, TimerAdjustment.Source.KEYBOARD)
        }
      }
    }
  }

  override fun onRowClick() {
    this.item.onRowClick(item)
  }

  fun bind(
    item: TimerItem
  ) {
    this.item = item

    // A null color hides the bar, so the white fallback never shows.
    binding.supersetBar.visibility = if (item.color != null) View.VISIBLE else View.GONE
    binding.supersetBar.setBackgroundColor(item.color ?: Color.WHITE)
    syncSupersetBarHeight()

    // Before the first layout, progress is hidden with the same false flag that updateViews passes
    // when itemView.isLaidOut is false.
    if (!itemView.isLaidOut) binding.timerView.hideProgress(false)
    binding.timerView.setTime(item.timerHours, item.timerMinutes)
    binding.timerView.setTimerState(
      elapsedMillis = item.elapsedMillis,
      stopTimeMillis = item.stopTime?.time,
      pauseTimeMillis = item.pauseTime?.time,
      startTimeMillis = item.startTime?.time,
      animate = shouldAnimate
    )
    shouldAnimate = false
    // Drops a focus move posted for the previous binding, so it cannot jump focus after a rebind.
    itemView.removeCallbacks(focusNextRunnable)

    updateViews()
  }

  private fun syncSupersetBarHeight() {
    // Before layout the timer view's height is not yet measured, so the sync is retried on a later
    // message-loop pass.
    if (!itemView.isLaidOut) {
      itemView.post { syncSupersetBarHeight() }
      return
    }

    if (binding.supersetBar.visibility == View.VISIBLE) {
      val layoutParams = binding.supersetBar.layoutParams
      layoutParams.height = binding.timerView.height
      binding.supersetBar.layoutParams = layoutParams
    }
  }

  private fun updateViews() {
    // Skipped while the holder has no adapter position, for example during removal.
    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

    val isCountdown = item.isCountdown
    val isActive = item.isActive
    // mutate() keeps this alpha change from reaching other drawables that share the same constant
    // state.
    itemView.background.mutate().alpha = if (isActive) 255 else 0
    binding.timerView.setTint(isActive)
    if (isActive) {
      if (itemView.isLaidOut) {
        if (binding.timerView.hasFocus()) {
          // While the timer is active and focused, each run posts another, so updateViews repeats
          // on every message-loop pass under those conditions.
          itemView.post {
            updateViews()
          }
        }
      }
      binding.timerView.hideProgress(itemView.isLaidOut)
    } else if (item.isStopwatch) {
      binding.timerView.showProgress(itemView.isLaidOut, false)
      // Stopwatch progress: with pause 1000, start 5000 and stop 3000, this passes 2000 out of
      // 4000.
      binding.timerView.setProgress(
        item.stopTime!!.time - item.pauseTime!!.time,
        item.startTime!!.time - item.pauseTime!!.time
      )
    } else if (isCountdown) {
      val pauseMillis = item.pauseTime!!.time
      val startMillis = item.startTime!!.time
      binding.timerView.showProgress(itemView.isLaidOut, false)
      // Dismissing the tooltip calls onAllTooltipsShown.
      if (tooltipsEnabled && binding.timerView.canShowTooltip() && itemView.isLaidOut) {
        Tooltip.TimerTooltip.show(itemView,
          BalloonAlign.BOTTOM,
          200.milliseconds,
          OnBalloonDismissListener(onAllTooltipsShown))
      }
      // Countdown progress: with pause 1000, start 61000 and now 31000, this passes 30000 out of
      // 60000.
      binding.timerView.setProgress(System.currentTimeMillis() - pauseMillis, startMillis - pauseMillis)
    } else {
      if (binding.timerView.hasFocus()) {
        binding.timerView.showProgress(itemView.isLaidOut, true)
      } else {
        binding.timerView.hideProgress(itemView.isLaidOut)
      }
    }

    // Refreshed only when the keyboard is attached to this field, so it reloads state from the
    // provider.
    if (strongKeyboard.currentTextField == binding.timerView.textFieldView) {
      strongKeyboard.refresh()
    }

    // For a countdown, focus moves to the next row after the next animation frame unless bind
    // cancels it first.
    if (isCountdown) itemView.postOnAnimation(focusNextRunnable)
  }

  private fun commitTimerValues(view: View, hasFocus: Boolean) {
    // Only losing focus re-pushes the item's timer state, with animation; gaining focus does
    // nothing.
    if (!hasFocus) binding.timerView.setTimerState(
      elapsedMillis = item.elapsedMillis,
      stopTimeMillis = item.stopTime?.time,
      pauseTimeMillis = item.pauseTime?.time,
      startTimeMillis = item.startTime?.time,
      animate = true
    )
  }

  private fun notifyFocusNext() {
    focusSearch(View.FOCUS_DOWN, item.position + 1)
  }
}
