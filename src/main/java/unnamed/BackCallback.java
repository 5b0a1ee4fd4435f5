/*
 * Routes the back-press dispatcher's events (started, progressed, pressed, cancelled) to one of
 * several screens or managers. The kind byte fixed at construction chooses the branch, and target
 * is cast to the type that kind expects. Kind 0 cancels AddExerciseActivity, 1 drives
 * FragmentManager predictive back, 2 and 3 undo workout-logging UI layers, 4 pops a NavController,
 * 5 calls a function, and any other kind serves the warm-up dialog. Only kinds 1 and 3 react to
 * gestures: started sets up state, progressed moves views, then pressed commits or cancelled
 * undoes it.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerBackSteps;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;

import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class BackCallback extends OnBackPressedCallback {
    /**
     * Receiver of the back handling. Its runtime type must match what kind expects, or the cast in
     * each handler throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in every handler and never changes after construction.
     */
    public final byte kind;

    /**
     * Kind is fixed at 5, so a press invokes the function with this callback. The enabled argument
     * sets the initial state.
     */
    public BackCallback(Function1 function, boolean enabled) {
        super(enabled);
        this.kind = (byte)5;
        this.target = function;
    }

    /**
     * Starts enabled. BaseActivity is more specific than Object, so a caller passing a
     * BaseActivity reaches this overload and not the disabled one below.
     */
    public BackCallback(BaseActivity action, byte kind) {
        super(true);
        this.kind = kind;
        this.target = action;
    }

    /**
     * Starts disabled, so the dispatcher delivers no event until the owner calls setEnabled(true).
     */
    public BackCallback(Object validator, byte kind) {
        super(false);
        this.kind = kind;
        this.target = validator;
    }

    @Override
    public void handleOnBackCancelled() {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            // The gesture was abandoned, so the overlay recorded at gesture start slides back to
            // rest over 200 ms, undoing the offset applied in handleOnBackProgressed.
            case 3: {
                LogWorkoutFragment fragment = (LogWorkoutFragment)target;
                OverlayType overlay = fragment.activeOverlay;
                if(overlay == OverlayType.SHEET) {
                    View sheet = fragment.sheetView;
                    if(sheet != null) {
                        float peekOffset = fragment.getPeekOffset();
                        // The sheet animates with the fragment's interpolator, an update listener
                        // built from the peek offset and an end action. Other overlays get a plain
                        // translation animation.
                        sheet.animate().translationY(0f).setDuration(200L).setInterpolator(fragment.hideInterpolator).setUpdateListener(new SheetUpdateListener(peekOffset, fragment, sheet)).withEndAction(new SheetEndAction(sheet, (byte) 0)).start();
                    }
                }
                else {
                    View overlayView = fragment.getOverlayView(overlay);
                    if(overlayView != null) {
                        ViewPropertyAnimator animator = overlayView.animate();
                        if(animator != null) {
                            ViewPropertyAnimator translated = animator.translationY(0f);
                            if(translated != null) {
                                ViewPropertyAnimator timed = translated.setDuration(200L);
                                if(timed != null) {
                                    timed.start();
                                }
                            }
                        }
                    }
                }
                // Cleared so that a later plain press looks up the current overlay instead of
                // reusing this one.
                fragment.activeOverlay = OverlayType.NONE;
                return;
            }
            case 1: {
                FragmentManager fragmentManager = (FragmentManager)target;
                if(FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                // Reverts the transition prepared in handleOnBackStarted.
                FragmentManagerBackSteps.cancelBackStackTransition(fragmentManager);
            }
        }
    }

    @Override
    public final void handleOnBackPressed() {
        boolean hadOverlay;
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                AddExerciseActivity addExerciseActivity = (AddExerciseActivity)target;
                // Result 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result.
                addExerciseActivity.setResult(0);
                addExerciseActivity.finish();
                return;
            }
            case 1: {
                FragmentManager fragmentManager = (FragmentManager)target;
                if(FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "handleOnBackPressed. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                OnBackPressedCallback callback = this;
                // Listeners are fetched before the pending transactions run.
                ArrayList listeners = FragmentManagerBackSteps.backStackChangeListeners(fragmentManager);
                // Runs the pending transactions first (the manager marks itself as handling the
                // transitioning operation meanwhile).
                fragmentManager.executePendingTransactions();
                // A non-null transitioning op means handleOnBackStarted prepared a predictive pop,
                // so this press commits it rather than popping again.
                if(FragmentManagerBackSteps.transitioningOp(fragmentManager) != null) {
                    if(!listeners.isEmpty()) {
                        // The LinkedHashSet drops duplicate fragments but keeps their order, so
                        // each listener is told about each fragment once.
                        Set fragments = new LinkedHashSet<>(FragmentManagerBackSteps.transitioningFragments(fragmentManager));
                        for(FragmentManager.OnBackStackChangedListener listener : (ArrayList<FragmentManager.OnBackStackChangedListener>) listeners) {
                            for(Fragment fragment : (Set<Fragment>) fragments) {
                                listener.onBackStackChangeCommitted(fragment, true);
                            }
                        }
                    }
                    // Clears the transitioning mark on each fragment of the op, skipping null
                    // entries.
                    for(Fragment fragment : FragmentManagerBackSteps.opFragments(fragmentManager)) {
                        if(fragment != null) {
                            FragmentManagerBackSteps.setTransitioning(fragment, false);
                        }
                    }
                    for(SpecialEffectsController controller : FragmentManagerBackSteps.transitioningControllers(fragmentManager)) {
                        // completeBack logs "Completing Back" and completes the controller's operations.
                        controller.completeBack();
                    }
                    // A fragment with no container has no controller to finish it, so it is moved
                    // to its expected state directly.
                    for(Fragment fragment : FragmentManagerBackSteps.opFragments(fragmentManager)) {
                        if(fragment != null && FragmentManagerBackSteps.container(fragment) == null) {
                            FragmentManagerBackSteps.moveToExpectedState(fragmentManager, fragment);
                        }
                    }
                    // The op is cleared before the enabled state is recomputed, so that state
                    // reflects the back stack after the pop.
                    FragmentManagerBackSteps.clearTransitioningOp(fragmentManager);
                    FragmentManagerBackSteps.updateBackCallbackEnabled(fragmentManager, callback);
                    if(FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "Op is being set to null");
                        Log.d("FragmentManager", "OnBackPressedCallback enabled=" + callback.isEnabled() + " for  FragmentManager " + fragmentManager);
                    }
                }
                else if(callback.isEnabled()) {
                    if(FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "Calling popBackStackImmediate via onBackPressed callback");
                    }
                    fragmentManager.popBackStackImmediate();
                }
                else {
                    // When disabled, the press is handed back to the host's dispatcher so that
                    // another callback or the default action handles it.
                    if(FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "Calling onBackPressed via onBackPressed callback");
                    }
                    ((OnBackPressedDispatcherOwner) fragmentManager.getHost()).getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 2: {
                LogWorkoutActivity logWorkoutActivity = (LogWorkoutActivity)target;
                WorkoutEvent event = logWorkoutActivity.getViewModel().getState().getValue();
                // Each press undoes one layer, in this order: the selection's action mode, then
                // the custom keyboard, and only then the activity's own back handling.
                if(event instanceof NormalState && ((NormalState)event).selectionInfo != null) {
                    ActionMode actionMode = logWorkoutActivity.getActionMode();
                    if(actionMode != null) {
                        actionMode.finish();
                    }
                }
                else if(logWorkoutActivity.getBinding().keyboard.isKeyboardShown()) {
                    logWorkoutActivity.getBinding().keyboard.hideKeyboard();
                }
                else {
                    logWorkoutActivity.handleBackPressed();
                }
                return;
            }
            case 3: {
                // A gesture press arrives with activeOverlay set by handleOnBackStarted. A plain
                // press finds NONE here, so the overlay is looked up now.
                LogWorkoutFragment fragment = (LogWorkoutFragment)target;
                OverlayType overlay = fragment.activeOverlay;
                if(overlay != OverlayType.NONE) {
                    hadOverlay = true;
                }
                else {
                    hadOverlay = false;
                }
                OverlayType current = overlay;
                if(!hadOverlay) {
                    current = fragment.getCurrentOverlay();
                }
                // Reset before acting, so a later cancel or progress event cannot reuse this
                // overlay.
                fragment.activeOverlay = OverlayType.NONE;
                // Ordinals 1 to 4 each close one overlay and then refresh the callback. Ordinal 0
                // passes the press on, and any other ordinal is treated as unreachable.
                switch(current.ordinal()) {
                    case 4: {
                        // Only the gesture path restores the sheet: it hides the soft keyboard
                        // and, if the sheet view exists, re-attaches its accessibility action,
                        // redraws it and makes it hideable again. With no sheet view, or on a
                        // plain press, only the delayed keyboard hide runs.
                        if(hadOverlay) {
                            fragment.hideSoftKeyboard();
                            View sheet = fragment.sheetView;
                            if(sheet == null) {
                                fragment.hideKeyboardDelayed();
                            }
                            else {
                                AccessibilityUtil.attachAction(sheet, new AccessibilityRunnable(sheet, sheet, fragment));
                                sheet.invalidate();
                                fragment.getDelegate().setHideable(true);
                            }
                        }
                        else {
                            fragment.hideKeyboardDelayed();
                        }
                        break;
                    }
                    case 3: {
                        WorkoutLogController binding = fragment.binding;
                        if(binding != null) {
                            // Before input is closed, records whether the keyboard view is offset.
                            // For example, translationY 0 stores false and translationY 300 stores
                            // true.
                            fragment.isKeyboardVisible = !(((StrongKeyboard) binding.keyboard).getTranslationY() == 0f);
                            fragment.closeKeyboardInput();
                        }
                        else {
                            Objects2.throwUninitialized("binding");
                            throw null;
                        }
                        break;
                    }
                    case 1: {
                        WorkoutLogController binding = fragment.binding;
                        if(binding != null) {
                            FrameLayout contentFrame = (FrameLayout) binding.contentFrame;
                            // Any running animation is cancelled first so that it cannot overwrite
                            // the reset translation.
                            contentFrame.animate().cancel();
                            contentFrame.setTranslationY(0f);
                            fragment.hideSelectionOverlay();
                        }
                        else {
                            Objects2.throwUninitialized("binding");
                            throw null;
                        }
                        break;
                    }
                    case 2: {
                        fragment.showRestTimer();
                        break;
                    }
                    default: {
                        switch(current.ordinal()) {
                            case 0: {
                                // Disabled first so that the re-dispatched press skips this
                                // callback instead of re-entering it. The callback stays disabled,
                                // because this path returns before updateBackCallback.
                                setEnabled(false);
                                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                return;
                            }
                            default: {
                                BranchErrors.unreachable();
                                return;
                            }
                        }
                    }
                }
                // Recomputes whether this callback should stay enabled now that one overlay is
                // closed.
                fragment.updateBackCallback();
                return;
            }
            case 4: {
                ((NavController)target).popBackStack();
                return;
            }
            case 5: {
                ((Function1)target).invoke(this);
                return;
            }
            default: {
                // Any kind not matched above lands here, so target must then be a
                // WarmUpSetsActivityDialog.
                WarmUpSetsActivityDialog warmUpSetsActivityDialog = (WarmUpSetsActivityDialog)target;
                WarmUpSetsBinding binding = warmUpSetsActivityDialog.binding;
                if(binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // If the input keyboard is shown, the press hides it through the event bus.
                // Otherwise it finishes the dialog with result 0 (RESULT_CANCELED).
                if(binding.inputView.isKeyboardShown()) {
                    KeyboardRequest keyboardRequest = new KeyboardRequest(KeyboardAction.HIDE);
                    EventBus.getInstance().post(keyboardRequest);
                }
                else {
                    warmUpSetsActivityDialog.setResult(0);
                    warmUpSetsActivityDialog.finish();
                }
                return;
            }
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 1: {
                FragmentManager fragmentManager = (FragmentManager)target;
                // Progress is logged at verbose level (2) rather than debug (3).
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                // Progress is forwarded only while a prepared transition exists; otherwise the
                // event is ignored.
                if(FragmentManagerBackSteps.transitioningOp(fragmentManager) != null) {
                    for(SpecialEffectsController controller : FragmentManagerBackSteps.transitioningControllers(fragmentManager)) {
                        // processProgress logs the progress and hands it to each distinct effect of
                        // the controller's operations once.
                        controller.processProgress(backEvent);
                    }
                    for(FragmentManager.OnBackStackChangedListener listener : FragmentManagerBackSteps.backStackChangeListeners(fragmentManager)) {
                        listener.getClass();
                    }
                }
                return;
            }
            case 3: {
                LogWorkoutFragment fragment = (LogWorkoutFragment)target;
                // Progress runs from 0 to 1. Its interpolated value scales every offset below.
                float interpolation = fragment.decelerateInterpolator.getInterpolation(backEvent.getProgress());
                OverlayType overlay = fragment.activeOverlay;
                if(overlay == OverlayType.SHEET) {
                    View sheet = fragment.sheetView;
                    if(sheet != null) {
                        // The sheet moves by at most a fifth of its peek offset. For example, with
                        // peek offset 300 and interpolation 0.5 it sits at 30, and the slide
                        // callback receives 0.9.
                        sheet.setTranslationY(fragment.getPeekOffset() * interpolation * 0.2f);
                        SlideCallback slideCallback = fragment.bottomSheetCallback;
                        if(slideCallback != null) {
                            slideCallback.onSlide(sheet, 1f - interpolation * 0.2f);
                        }
                    }
                }
                else {
                    View overlayView = fragment.getOverlayView(overlay);
                    if(overlayView != null) {
                        // Other overlays shift by up to 20% of their height. For example, height
                        // 500 at interpolation 1 gives 100 px.
                        overlayView.setTranslationY(overlayView.getHeight() * 0.2f * interpolation);
                    }
                }
            }
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 1: {
                FragmentManager fragmentManager = (FragmentManager)target;
                if(FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                // Sets up the pop as a transition that can be sought through. handleOnBackPressed
                // later finds it as the transitioning op, and handleOnBackCancelled reverts it.
                FragmentManagerBackSteps.prepareBackStackTransition(fragmentManager);
                return;
            }
            case 3: {
                LogWorkoutFragment fragment = (LogWorkoutFragment)target;
                // Records the overlay at gesture start, so that progress and cancel move the same
                // view and handleOnBackPressed treats the press as a gesture.
                fragment.activeOverlay = fragment.getCurrentOverlay();
            }
        }
    }
}
