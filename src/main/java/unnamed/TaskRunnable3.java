/*
 * Dispatches a posted Runnable to one of many small actions chosen by kind, each casting target to
 * the type it expects, so a mismatched pairing fails with ClassCastException only when run.
 * Several actions repost this same instance with postOnAnimation and run again every frame until a
 * stop condition holds: touch re-dispatch while dragging, the auto-scroll ramp, drag scrolling and
 * the rest-timer progress. Others clear a scheduled or posted flag before working so the work can
 * be queued anew. Kinds 11 and 22 loop and block the running thread, on a reference queue and on a
 * task scheduler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.CellTypeDropAreasContainerView;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

// Runs one of several posted actions on {@code target}; {@code kind} selects the action.
public final class TaskRunnable3 implements Runnable {
    /**
     * Values 0 to 28 pick a case in run; any other value falls to the default, which treats target
     * as a DeferredAction.
     */
    public final byte kind;
    /**
     * Cast again on every run; its required type depends entirely on kind.
     */
    public final Object target;

    /**
     * Always uses kind 6, so run resizes the cells of the second argument; the first argument is
     * not stored.
     */
    public TaskRunnable3(CellTypeDropAreasContainerView drop, CellTypeDropAreasContainerView outlineProvider) {
        this.kind = (byte) 6;
        this.target = outlineProvider;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComposeRootInternals androidComposeView = (ComposeRootInternals) target;
                // Removing other pending posts of this first leaves a single replay even if it was
                // posted several times.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.F0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Values are MotionEvent action codes: 1 is ACTION_UP and 10
                    // ACTION_HOVER_EXIT, after which nothing is replayed.
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                    // The replay action maps 7 (hover move) and 9 (hover enter) to 7, 8 (scroll)
                    // to 9, and every other action to 2 (move); a stored ACTION_DOWN (0) replays
                    // as 2.
                    androidComposeView.G(motionEvent, actionMasked != 7 ? actionMasked != 8 ? actionMasked != 9 ? 2 : 7 : 9 : 7, androidComposeView.G0, false);
                    return;
                }
                return;
            }
            case 1: {
                DragScrollHelper dragScrollHelper = (DragScrollHelper) target;
                RecyclerView recyclerView = dragScrollHelper.recyclerView;
                // Both a RecyclerView and an active drag are needed; without either the frame loop
                // ends because nothing reposts.
                if (recyclerView == null) {
                    return;
                }
                if (dragScrollHelper.activeDrag == null) {
                    return;
                }
                int scrollDelta = dragScrollHelper.computeScrollDelta(recyclerView);
                if (scrollDelta != 0) {
                    recyclerView.scrollBy(0, scrollDelta);
                    DragTouchState touchState = dragScrollHelper.touchState;
                    MotionEvent lastEvent;
                    // A copy of the last touch is re-dispatched so the drag is recomputed against
                    // the scrolled content; only the copy is recycled, so the stored event stays
                    // usable.
                    if (touchState != null && (lastEvent = touchState.lastEvent) != null) {
                        MotionEvent obtain = MotionEvent.obtain(lastEvent);
                        recyclerView.dispatchTouchEvent(obtain);
                        obtain.recycle();
                    }
                }
                // Reposts every frame while the drag lasts, even when this frame scrolled by zero.
                recyclerView.postOnAnimation(this);
                return;
            }
            case 2: {
                AutoScroller autoScroller = (AutoScroller) target;
                DropDownList dropDownList = autoScroller.targetView;
                ScrollRamp scrollRamp = autoScroller.ramp;
                // Runs only while animating is true; clearing it below ends the frame loop since
                // nothing reposts.
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current time: stopTime -1 marks no
                    // ramp-down yet, and deltaTime is seeded so the first elapsed span starts now.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        scrollRamp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.stopTime = -1L;
                        scrollRamp.deltaTime = scrollRamp.startTime;
                        scrollRamp.stopValue = 0.5f;
                    }
                    // Stops once the ramp-down window after stopTime has passed, or when
                    // shouldAnimate returns false.
                    if ((scrollRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollRamp.stopTime + scrollRamp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // A one-time ACTION_CANCEL (action 3) is sent so the list ends its current
                    // touch gesture before auto-scrolling continues.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        dropDownList.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // deltaTime 0 means the ramp was never started, which is reported as an
                    // illegal state instead of scrolling.
                    if (scrollRamp.deltaTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scrollRamp.getValueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scrollRamp.deltaTime;
                        scrollRamp.deltaTime = currentAnimationTimeMillis;
                        // The ramp value v is shaped by 4v - 4v², peaking at 1 when v is 0.5; with
                        // v 0.5, 16 ms elapsed and deltaY 0.5 the list scrolls (int)(1 × 16 × 0.5)
                        // = 8.
                        int i = (int) (((value * 4.0f) + ((-4.0f) * value * value)) * ((float) elapsed) * scrollRamp.deltaY);
                        autoScroller.scrollTarget.scrollListBy(i);
                        dropDownList.postOnAnimation(this);
                        return;
                    }
                    MultiTypeDispatcher.throwIllegalState("Cannot compute scroll delta before calling start()");
                    return;
                }
                return;
            }
            case 3: {
                UpdateBatch updateBatch = (UpdateBatch) this.target;
                updateBatch.flush();
                updateBatch.notifyListeners();
                return;
            }
            // Kinds 4 and 18 only throw, on whichever thread runs the post, carrying the built
            // message or the wrapped exception.
            case 4: {
                throw new NullPointerException(((StringBuilder) target).toString());
            }
            case 5: {
                SheetSettleRunnable settleRunnable = (SheetSettleRunnable) target;
                // isPosted is cleared first so a new settle post can be made while this one runs.
                settleRunnable.isPosted = false;
                SheetBehaviorState bottomSheetBehavior = (SheetBehaviorState) settleRunnable.behavior;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                // While the drag helper is still settling, settling continues toward targetState;
                // otherwise targetState is passed to O only when P equals 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleRunnable.continueSettling(settleRunnable.targetState);
                    return;
                } else {
                    if (bottomSheetBehavior.P == 2) {
                        bottomSheetBehavior.O(settleRunnable.targetState);
                        return;
                    }
                    return;
                }
            }
            case 6: {
                CellTypeDropAreasContainerView cellTypeDropAreasContainerView = (CellTypeDropAreasContainerView) target;
                int unused = CellTypeDropAreasContainerView.DEFAULT_FLAG;
                cellTypeDropAreasContainerView.resizeCells();
                return;
            }
            case 7: {
                long currentTimeMillis = System.currentTimeMillis();
                CircleProgressBar circleProgressBar = (CircleProgressBar) target;
                long endTime = circleProgressBar.endMillis;
                long startTime = circleProgressBar.startMillis;
                // Progress and max are both in seconds: start 10 000, end 70 000 and now 40 000
                // give progress 30.0 and max 60; the span is cast to int before the division.
                circleProgressBar.setProgress(((float) (currentTimeMillis - startTime)) / 1000.0f);
                circleProgressBar.setMax(((int) (endTime - startTime)) / 1000);
                // A zero start or end time, or a reached end, stops the loop and clears animating;
                // otherwise this reposts and marks animating true.
                if (circleProgressBar.startMillis == 0 || circleProgressBar.endMillis == 0 || circleProgressBar.endMillis <= currentTimeMillis) {
                    circleProgressBar.animating = false;
                    return;
                } else {
                    circleProgressBar.postOnAnimation(this);
                    circleProgressBar.animating = true;
                    return;
                }
            }
            case 8: {
                DialogHost dialogHost = (DialogHost) target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            }
            case 9: {
                DropDownList dropDownList = (DropDownList) target;
                // The pending hover runnable is cleared before the drawable state refresh, so a
                // new one may be posted afterwards.
                dropDownList.pendingHoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            }
            case 10: {
                ScrollbarFader scrollbarFader = (ScrollbarFader) target;
                ValueAnimator valueAnimator = scrollbarFader.showHideAnimator;
                byte animationState = scrollbarFader.animationState;
                // State 1 cancels the running animator and then fades; state 2 fades directly; any
                // other state leaves the animator alone.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                // State 3 is set before starting, and the fade runs from the current animated
                // value down to 0 over 500 ms, so an interrupted show fades from where it stood.
                scrollbarFader.animationState = (byte) 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            }
            case 11: {
                try {
                    // Blocks on the queue and cleans up each enqueued reference in turn; the loop
                    // ends only by interruption, after which the interrupt flag is restored.
                    while (true) {
                        Reference reference = ((ReferenceQueue) target).remove();
                        ((NativeCleanupReference) reference).cleanup();
                    }
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    System.out.println((Object) "The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore");
                    return;
                }
            }
            case 12: {
                BaseFragment2 baseFragment2 = (BaseFragment2) target;
                // The postponed enter transition starts only once the fragment has a view.
                if (baseFragment2.getView() != null) {
                    baseFragment2.startPostponedEnterTransition();
                    return;
                }
                return;
            }
            case 13: {
                ((FragmentManager) target).executePendingTransactions();
                return;
            }
            case 14: {
                DeferredRefresher deferredRefresher = (DeferredRefresher) target;
                // isScheduled is cleared before refresh so that refresh can schedule the next run.
                deferredRefresher.isScheduled = false;
                deferredRefresher.refresh();
                return;
            }
            case 15: {
                ItemDragHelper itemDragHelper = (ItemDragHelper) target;
                ItemTouchHelper.Callback dragCallback = itemDragHelper.callback;
                // No selected holder means no drag, so the loop ends without reposting.
                if (itemDragHelper.selected == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // dragScrollStartTime holds Long.MIN_VALUE while not scrolling, so the first
                // scrolling frame passes duration 0 to the interpolator.
                long scrollDuration = itemDragHelper.dragScrollStartTime != Long.MIN_VALUE ? currentTimeMillis - itemDragHelper.dragScrollStartTime : 0L;
                RecyclerView.LayoutManager layoutManager = itemDragHelper.recyclerView.getLayoutManager();
                // tmpRect is created once and reused to hold the selected view's item decoration
                // insets.
                Rect rect = itemDragHelper.tmpRect;
                if (rect == null) {
                    rect = new Rect();
                    itemDragHelper.tmpRect = rect;
                }
                View view = itemDragHelper.selected.itemView;
                RecyclerView layoutRecyclerView = itemDragHelper.recyclerView;
                if (layoutRecyclerView == null) {
                    rect.set(0, 0, 0, 0);
                } else {
                    layoutManager.calculateItemDecorationsForChild(view, rect);
                }
                int scrollX;
                // Horizontal overflow stays negative only when dragging left past the left padding
                // and positive only when dragging right past the right padding; in every other
                // case it is 0.
                if (layoutManager.canScrollHorizontally()) {
                    int left = (int) (itemDragHelper.selectStartX + itemDragHelper.dX);
                    scrollX = (left - itemDragHelper.tmpRect.left) - itemDragHelper.recyclerView.getPaddingLeft();
                    float dX = itemDragHelper.dX;
                    if (!(dX < 0.0f) || scrollX >= 0) {
                        if (!(dX > 0.0f)) {
                            scrollX = 0;
                        } else {
                            scrollX = ((left + itemDragHelper.selected.itemView.getWidth()) + itemDragHelper.tmpRect.right) - (itemDragHelper.recyclerView.getWidth() - itemDragHelper.recyclerView.getPaddingRight());
                            if (scrollX <= 0) {
                                scrollX = 0;
                            }
                        }
                    }
                } else {
                    scrollX = 0;
                }
                int scrollY = 0;
                if (layoutManager.canScrollVertically()) {
                    int top = (int) (itemDragHelper.selectStartY + itemDragHelper.dY);
                    // Example: selectStartY 5, dY -10, decoration top 0 and padding 0 give top -5
                    // and topOverflow -5, so scrollY is -5 before interpolation.
                    int topOverflow = (top - itemDragHelper.tmpRect.top) - itemDragHelper.recyclerView.getPaddingTop();
                    float dY = itemDragHelper.dY;
                    if (dY < 0.0f && topOverflow < 0) {
                        scrollY = topOverflow;
                    } else if (dY > 0.0f) {
                        int bottomOverflow = ((top + itemDragHelper.selected.itemView.getHeight()) + itemDragHelper.tmpRect.bottom) - (itemDragHelper.recyclerView.getHeight() - itemDragHelper.recyclerView.getPaddingBottom());
                        if (bottomOverflow > 0) {
                            scrollY = bottomOverflow;
                        }
                    }
                }
                // Raw overflow goes through the callback's interpolateOutOfBoundsScroll with the
                // view size and scroll duration, which may shrink it or zero it.
                if (scrollX != 0) {
                    int itemWidth = itemDragHelper.selected.itemView.getWidth();
                    itemDragHelper.recyclerView.getWidth();
                    scrollX = dragCallback.interpolateOutOfBoundsScroll(itemDragHelper.recyclerView, itemWidth, scrollX, itemDragHelper.recyclerView.getWidth(), scrollDuration);
                }
                if (scrollY != 0) {
                    int itemHeight = itemDragHelper.selected.itemView.getHeight();
                    itemDragHelper.recyclerView.getHeight();
                    scrollY = dragCallback.interpolateOutOfBoundsScroll(itemDragHelper.recyclerView, itemHeight, scrollY, itemDragHelper.recyclerView.getHeight(), scrollDuration);
                }
                if (scrollX != 0 || scrollY != 0) {
                    // The start time is recorded only on the first scrolling frame, so the
                    // duration grows across consecutive frames.
                    if (itemDragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        itemDragHelper.dragScrollStartTime = currentTimeMillis;
                    }
                    itemDragHelper.recyclerView.scrollBy(scrollX, scrollY);
                    RecyclerView.ViewHolder selected = itemDragHelper.selected;
                    if (selected != null) {
                        itemDragHelper.moveIfNecessary(selected);
                    }
                    // Any pending post of scrollRunnable is removed before this is reposted for
                    // the next frame.
                    itemDragHelper.recyclerView.removeCallbacks(itemDragHelper.scrollRunnable);
                    View scrollingView = itemDragHelper.recyclerView;
                    scrollingView.postOnAnimation(this);
                    return;
                }
                // With nothing to scroll this frame, the start time resets to the sentinel and the
                // loop stops.
                itemDragHelper.dragScrollStartTime = Long.MIN_VALUE;
                return;
            }
            case 16: {
                Object pending;
                // Pending data is taken and reset to NOT_SET while holding dataLock, and setValue
                // then runs outside the lock.
                synchronized (((LiveDataInternals) target).dataLock) {
                    pending = ((LiveDataInternals) target).pendingData;
                    ((LiveDataInternals) target).pendingData = LiveDataInternals.NOT_SET;
                }
                ((LiveDataInternals) this.target).setValue(pending);
                return;
            }
            case 17: {
                ShareHandler shareHandler = (ShareHandler) target;
                // Each slot is cleared and its session released by sessionKey; session and
                // pendingState are nulled so a later run skips that slot.
                for (TrackSlot trackSlot : shareHandler.slots) {
                    trackSlot.clear(true);
                    SessionOwner session = trackSlot.session;
                    if (session != null) {
                        session.releaseSession(trackSlot.sessionKey);
                        trackSlot.session = null;
                        trackSlot.pendingState = null;
                    }
                }
                ReleaseSlots settings2 = shareHandler.resources;
                ReleasableResource resource = (ReleasableResource) settings2.resource;
                // The shared resource is released once and nulled, and callback is dropped even
                // when no resource was held.
                if (resource != null) {
                    resource.release();
                    settings2.resource = null;
                }
                settings2.callback = null;
                return;
            }
            case 18: {
                throw new RuntimeException((Exception) target);
            }
            case 19: {
                try {
                    ((Runnable) target).run();
                    return;
                } catch (Exception e) {
                    android.util.Log.e("Executor", "Background execution failure.", e);
                    return;
                }
            }
            case 20: {
                ((GapChecker) target).I0();
                return;
            }
            case 21: {
                StrongKeyboard strongKeyboard = ((FocusListener) target).keyboard;
                // A set isDismissing flag consumes this run: it is cleared and nothing else
                // happens.
                if (strongKeyboard.isDismissing) {
                    strongKeyboard.isDismissing = false;
                    return;
                } else {
                    // When hideKeyboard returns true, a layout change listener built with this
                    // runnable and kind 4 is added.
                    if (strongKeyboard.hideKeyboard()) {
                        strongKeyboard.addOnLayoutChangeListener(new LayoutChangeAction(this, (byte) 4));
                        return;
                    }
                    return;
                }
            }
            case 22: {
                TaskScheduler scheduler = (TaskScheduler) target;
                ScheduledTask task;
                synchronized (scheduler) {
                    // runningCount rises under the scheduler lock before the first awaitNextTask;
                    // a null task ends the run at once.
                    scheduler.runningCount++;
                    task = scheduler.awaitNextTask();
                }
                if (task == null) {
                    return;
                }
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                try {
                    try {
                        // Keep running tasks on this thread until the scheduler has none left.
                        while (true) {
                            // The thread takes each task's name while it runs; the finally block
                            // restores the original name however the loop ends.
                            currentThread.setName(task.name);
                            Logger logger = scheduler.logger;
                            ScheduledTaskQueue queue = task.queue;
                            // Timing and the starting, finished and failed messages are produced
                            // only when the logger accepts FINE.
                            boolean isLoggable = logger.isLoggable(Level.FINE);
                            long startNanos;
                            if (isLoggable) {
                                startNanos = System.nanoTime();
                                TaskLogging.log(logger, task, queue, "starting");
                            } else {
                                startNanos = -1;
                            }
                            long delayNanos;
                            try {
                                // runOnce returns a delay in nanoseconds that afterRun receives
                                // with the task; a throw is logged and passed on to the outer
                                // handler.
                                delayNanos = task.runOnce();
                            } catch (Throwable th) {
                                if (isLoggable) {
                                    TaskLogging.log(logger, task, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                                }
                                throw th;
                            }
                            if (isLoggable) {
                                TaskLogging.log(logger, task, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                            }
                            synchronized (scheduler) {
                                // afterRun and the next awaitNextTask share one hold of the lock,
                                // so the finished task's bookkeeping and pickup of the next happen
                                // together.
                                scheduler.afterRun(task, delayNanos, true);
                                task = scheduler.awaitNextTask();
                            }
                            if (task == null) {
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        synchronized (scheduler) {
                            // A failed task goes to afterRun with delay -1 and false; an
                            // InterruptedException is swallowed with the interrupt flag restored,
                            // and any other Throwable is rethrown.
                            scheduler.afterRun(task, -1L, false);
                        }
                        if (!(th instanceof InterruptedException)) {
                            throw th;
                        }
                        Thread.currentThread().interrupt();
                    }
                } finally {
                    currentThread.setName(name);
                }
                return;
            }
            case 23: {
                View endIcon = ((TextInputLayout) target).findViewById(R.id.text_input_end_icon);
                // jumpDrawablesToCurrentState after the click shows the resulting drawable state
                // at once instead of animating to it.
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            case 24: {
                ((Toolbar) target).showOverflowMenu();
                return;
            }
            case 25: {
                ToolbarMenuHost toolbarMenuHost = (ToolbarMenuHost) target;
                Window.Callback callback = toolbarMenuHost.windowCallback;
                Menu menu = toolbarMenuHost.getMenu();
                // Item-change dispatch is paused only when the menu is a MenuBuilder, and the
                // finally block resumes it even if a callback throws.
                MenuBuilder dispatchingMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The menu is cleared first, then cleared again if onCreatePanelMenu or
                    // onPreparePanel for panel 0 returns false, leaving it empty rather than half
                    // built.
                    if (!callback.onCreatePanelMenu(0, menu)) {
                        menu.clear();
                    } else if (!callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 26: {
                ((DragHelper) target).setDragState(0);
                return;
            }
            case 27: {
                PagerInternals viewPager = (PagerInternals) target;
                viewPager.setScrollState(0);
                viewPager.p();
                return;
            }
            case 28: {
                SoftInputRequester softInputRequester = (SoftInputRequester) target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                softInputRequester.inputMethodManager.showSoftInput((TextInputEditText) softInputRequester.binding.editText, 1);
                return;
            }
            // Any kind outside 0 to 28 lands here.
            default: {
                ((DeferredAction) target).invoke();
                return;
            }
        }
    }

    /**
     * General constructor; the target's type must match the case that kind selects, since run
     * casts without checking.
     */
    public TaskRunnable3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
