/*
 * Builds an in-app keyboard panel from a number pad, a value picker, a button row, a timer control
 * bar and a dimming overlay, and picks which of them to show for the focused field's input type.
 * Show and hide requests arrive as KeyboardRequest events from EventBus. The subscription is
 * opened on attach and disposed on detach, and handleKeyboardRequest records the field, then runs
 * configureForInputType or hideKeyboard. Keys flow back through onEvent and dispatchKeyboardEvent
 * into currentTextField, and they hide the panel instead when no field is current. Whether the
 * panel is shown is judged by its height alone: showKeyboard sets it to wrap content, and
 * hideKeyboard either animates with a HideAnimationListener or, before first layout, sets it to
 * zero.
 */
package io.sydarix.strong.common.keyboard;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.sentry.m;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import unnamed.BoundedSumFormula;
import unnamed.CalendarDialogBinding;
import unnamed.CursorUtils;
import unnamed.DateHelper;
import unnamed.DefaultValueKind;
import unnamed.DistanceDefinition;
import unnamed.DurationOption;
import io.reactivex.rxjava3.core.Observable;
import unnamed.HideAnimationListener;
import unnamed.IconClickListener;
import unnamed.IconLabelView;
import unnamed.InputAction;
import unnamed.IntCallback;
import unnamed.KeyboardButton;
import unnamed.KeyboardRequest;
import unnamed.EventBus;
import unnamed.NumberKeyboardBinding;
import unnamed.PickerInputListener;
import kotlin.ranges.RangesKt;
import unnamed.RepsUnit;
import unnamed.RestTimerMode;
import unnamed.ScheduledSubscription;
import unnamed.SchedulerProvider;
import unnamed.ScrollWhenIdleListener;
import unnamed.ScrollWhenLaidOutListener;
import unnamed.TaggedCallbackDispatcher;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.TextFieldListener;
import unnamed.TimerInfo;
import unnamed.ValueFormatter2;

/**
 * As an IntCallback it takes key codes in onEvent, which turns them into key presses on the
 * current field.
 */
public class StrongKeyboard extends FrameLayout implements IntCallback {
    /**
     * The bottom inset used when no window insets were kept.
     */
    public static final int DEFAULT_ZERO = 0;

    /** A field the keyboard types into (the older TextFieldView implements it; nothing calls through it). */
    public interface Input {
    }

    /** The older log screen's keyboard actions (LogWorkoutKeyboardListener implements them). */
    public interface LoggingKeyboardListener {
        void onNext(io.sydarix.strong.log_workout.TextFieldView currentTextField);

        io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCollection getPlateCollection(io.sydarix.strong.data.models.realm.ExerciseSet exerciseSet);

        void onRpeChosen(float rpe, io.sydarix.strong.log_workout.TextFieldView textFieldView);

        void onRpeHelp();
    }

    /**
     * The older log screens' focus listener: a list field focused inside the recycler keeps the
     * window from resizing and is scrolled above the keyboard; focus anywhere else hides the keyboard.
     */
    public static class StrongOnFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
        /** The screen whose window's soft input mode follows the focus. */
        public interface Delegate {
            void setSoftInputMode(int softInputMode);
        }

        private final StrongKeyboard keyboard;
        private final RecyclerView recyclerView;
        private final Delegate delegate;

        public StrongOnFocusChangeListener(StrongKeyboard keyboard, RecyclerView recyclerView, Delegate delegate) {
            this.keyboard = keyboard;
            this.recyclerView = recyclerView;
            this.delegate = delegate;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // True when focus lands on an older TextFieldView itself or on a view whose direct
            // parent is one.
            boolean onField = newFocus != null && (newFocus instanceof io.sydarix.strong.log_workout.TextFieldView
                    || newFocus.getParent() instanceof io.sydarix.strong.log_workout.TextFieldView);
            // The findFocus check limits scrolling to fields inside this recycler; a field focused
            // elsewhere matches neither branch, so the mode and the panel are left as they are.
            if (onField && recyclerView.findFocus() == newFocus) {
                // The window must not shrink under the in-app panel, so scrollToFieldWhenReady
                // moves the field into view instead.
                delegate.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                keyboard.scrollToFieldWhenReady(recyclerView, newFocus);
            } else if (!onField) {
                delegate.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Posting defers the hide to a later pass of the message loop rather than running
                // it inside the focus callback.
                keyboard.post(keyboard::hideKeyboard);
            }
        }
    }

    /** The older log screens' fields type on this keyboard, so the system keyboard goes away when one takes focus. */
    public static class StrongOnFocusHideSoftInput implements ViewTreeObserver.OnGlobalFocusChangeListener {
        private final Activity activity;

        public StrongOnFocusHideSoftInput(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Unlike StrongOnFocusChangeListener, only a view whose direct parent is the field
            // matches here; flag 0 asks for no special hide behaviour.
            if (newFocus != null && newFocus.getParent() instanceof io.sydarix.strong.log_workout.TextFieldView) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(newFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Each runnable runs once, when a shown keyboard starts its hide animation, and the list is
     * then cleared.
     */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean isDismissing = false;

    public final Animation hideAnimation;
    public final Animation showAnimation;
    /**
     * The six child views found in the constructor; configuring methods toggle them rather than
     * inflating anything new.
     */
    public final CalendarDialogBinding keyboardViews;
    /**
     * Fills the overlay container; setControlsVisible shows or hides it together with the button
     * row.
     */
    public final IconLabelView dimOverlay;
    /**
     * The field that receives keys; while it is null, every key or action hides the keyboard
     * instead.
     */
    public TextFieldView currentTextField;
    /**
     * Non-null and not disposed means already subscribed, which makes subscribeToScheduler a
     * no-op.
     */
    public ScheduledSubscription scheduledSubscription;
    /**
     * Kept only when the view fits system windows; null otherwise, so onMeasure adds nothing.
     */
    public WindowInsets windowInsets;
    /**
     * Removed by resetKeyboardViews only while it is still a direct child of this view.
     */
    public View extraView;
    public TextFieldListener keyboardCallback;
    public LoggingKeyboardListener loggingListener;

    public StrongKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setContentDescription("keyboard");
        setBackgroundResource(R.drawable.light_gray_border_top);

        // Inflated with attachToRoot false and added explicitly, so content is the layout's root
        // and the lookups below search inside it.
        View content = LayoutInflater.from(context).inflate(R.layout.view_keyboard, this, false);
        addView(content);

        // currentId always names the view being looked up, so on failure it identifies the first
        // missing one; the barrier is required but not kept.
        int currentId = R.id.barrier;
        if ((Barrier) ViewBindings.findChildViewById(content, currentId) != null) {
            currentId = R.id.number_keyboard;
            NumberKeyboardView numberKeyboard =
                    (NumberKeyboardView)ViewBindings.findChildViewById(content, currentId);
            if (numberKeyboard != null) {
                currentId = R.id.picker_keyboard;
                PickerKeyboardView pickerKeyboard =
                        (PickerKeyboardView)ViewBindings.findChildViewById(content, currentId);
                if (pickerKeyboard != null) {
                    currentId = R.id.separator;
                    View separator = ViewBindings.findChildViewById(content, currentId);
                    if (separator != null) {
                        currentId = R.id.key_view;
                        ButtonsKeyboardView buttonsKeyboard =
                                (ButtonsKeyboardView)ViewBindings.findChildViewById(content, currentId);
                        if (buttonsKeyboard != null) {
                            currentId = R.id.timerInput;
                            TimerKeyboardView timerKeyboard =
                                    (TimerKeyboardView)ViewBindings.findChildViewById(content, currentId);
                            if (timerKeyboard != null) {
                                currentId = R.id.absoluteLayout;
                                FrameLayout overlayContainer =
                                        (FrameLayout)ViewBindings.findChildViewById(content, currentId);
                                if (overlayContainer != null) {
                                    keyboardViews = new CalendarDialogBinding(
                                            numberKeyboard,
                                            pickerKeyboard,
                                            separator,
                                            buttonsKeyboard,
                                            timerKeyboard,
                                            overlayContainer
                                    );
                                    showAnimation =
                                            AnimationUtils.loadAnimation(getContext(),
                                                    R.anim.keyboard_show);
                                    hideAnimation =
                                            AnimationUtils.loadAnimation(getContext(),
                                                    R.anim.keyboard_hide);
                                    dimOverlay =
                                            new IconLabelView(context, R.drawable.keyboard_dimmer);

                                    dimOverlay.setOnClickListener(new IconClickListener(this, (byte) 0));
                                    // The overlay fills the whole container above the keys.
                                    overlayContainer.addView(
                                            dimOverlay, new FrameLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                    );
                                    // Reached only when all seven lookups succeed, the only path
                                    // that assigns the final fields.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // On any failed lookup, the missing view's resource name goes to m.l, and throw null then
        // ends construction with a NullPointerException.
        m.l("Missing required view with ID: "
                + content.getResources().getResourceName(currentId));
        throw null;
    }

    /**
     * The stable bottom inset, or DEFAULT_ZERO when no insets were kept.
     */
    private int getBottomInset() {
        if (windowInsets != null) {
            return windowInsets.getStableInsetBottom();
        } else {
            return DEFAULT_ZERO;
        }
    }

    /**
     * A null argument keeps the previous field, so a request without a field acts on the current
     * one.
     */
    private void setCurrentTextField(TextFieldView textField) {
        if (textField != null) {
            currentTextField = textField;
        }
    }

    /**
     * Scrolls the list just enough that the field's bottom edge sits 8 units, converted by
     * DateHelper.toDp and CursorUtils.toPixels, above this panel's top.
     */
    public final void scrollViewAboveKeyboard(RecyclerView recyclerView, View view) {
        Rect fieldRect = new Rect();
        Rect keyboardRect = new Rect();
        view.getGlobalVisibleRect(fieldRect);
        view.getWindowVisibleDisplayFrame(keyboardRect);
        // With a frame bottom of 2000 and a panel height of 800, the panel's top is at 1200; a
        // field ending at 1350 scrolls by 150 plus the gap.
        final int visibleAboveKeyboardHeight = keyboardRect.bottom - getMeasuredHeight();
        if (visibleAboveKeyboardHeight < fieldRect.bottom) {
            recyclerView.scrollBy(
                    0,
                    fieldRect.bottom - visibleAboveKeyboardHeight + CursorUtils.toPixels(DateHelper.toDp(8))
            );
        }
    }

    /**
     * Returns whether the panel was shown; focus is cleared and the field dropped in every case,
     * even when already hidden.
     */
    public final boolean hideKeyboard() {
        final boolean wasShown = isKeyboardShown();
        if (currentTextField != null) {
            currentTextField.clearFocus();
            currentTextField = null;
        }

        // Before the first layout no animation can play, so the height is zeroed directly;
        // getHeight is 0 then, so wasShown would be false anyway.
        if (!isLaidOut()) {
            getLayoutParams().height = 0;
            return false;
        } else if (wasShown) {
            // Resetting the offset makes the hide start at once, whatever an earlier use left set.
            hideAnimation.setStartOffset(0);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
            startAnimation(hideAnimation);

            // Pending actions run when the hide starts, not when the animation ends, and only if
            // the panel was showing; clearing afterwards keeps each from running twice.
            for (Runnable action : pendingActions) {
                action.run();
            }
            pendingActions.clear();
        }
        return wasShown;
    }

    /**
     * Hides the separator by making it transparent and unclickable, so it keeps its space, and
     * sets the picker and timer bar to GONE; the number pad and button row are left for the
     * configuring methods.
     */
    public final void resetKeyboardViews() {
        final CalendarDialogBinding keyboard = keyboardViews;
        ((View) keyboard.separator).setAlpha(0.0f);
        ((View) keyboard.separator).setClickable(false);
        ((PickerKeyboardView) keyboard.pickerKeyboard).setVisibility(View.GONE);
        ((TimerKeyboardView) keyboard.timerKeyboard).setVisibility(View.GONE);
        if (extraView != null && extraView.getParent() == this) {
            removeView(extraView);
            extraView = null;
        }
    }

    /**
     * Any nonzero height counts, including part-way through the hide animation.
     */
    public final boolean isKeyboardShown() {
        return getHeight() > 0;
    }

    /**
     * Only SHOW and HIDE are handled; other request types still replace the current field but
     * otherwise do nothing.
     */
    public final void handleKeyboardRequest(KeyboardRequest request) {
        TextFieldView textField = request.textField;
        setCurrentTextField(textField);
        switch (request.type) {
            case SHOW:
                configureForInputType(currentTextField);
                break;
            case HIDE:
                hideKeyboard();
                break;
        }
    }

    /**
     * With no listener on the field, the action is dropped after a warning is logged.
     */
    public final void dispatchKeyboardEvent(InputAction action) {
        if (currentTextField == null) {
            hideKeyboard();
        } else {
            Function1<InputAction, Unit> action1 = currentTextField.getStrongKeyboardEventListener();
            if (action1 != null) action1.invoke(action);
            else Timber.Forest.w("Event not consumed %s", action);
        }
    }

    /**
     * While the panel is still collapsed, the scroll waits for a layout change; while the list is
     * moving, it waits for the list to go idle; otherwise it scrolls now.
     */
    public final void scrollToFieldWhenReady(final RecyclerView recyclerView, final View focusTextField) {
        if (!isKeyboardShown()) {
            addOnLayoutChangeListener(new ScrollWhenLaidOutListener(this, recyclerView, focusTextField));
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            scrollViewAboveKeyboard(recyclerView, focusTextField);
        } else {
            recyclerView.addOnScrollListener(
                    new ScrollWhenIdleListener(this, recyclerView, focusTextField)
            );
        }
    }

    public TextFieldView getCurrentTextField() {
        return currentTextField;
    }

    /**
     * Does nothing when already shown; before the first layout the panel just appears at its new
     * height without animating.
     */
    public final void showKeyboard() {
        if (!isKeyboardShown()) {
            final boolean wasLaidOut = isLaidOut();

            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            requestLayout();

            if (wasLaidOut) {
                showAnimation.setStartOffset(0);
                startAnimation(showAnimation);
            }
        }
    }

    /**
     * Switches among three states read from the field's timer provider: expired, running or
     * paused, and idle.
     */
    public final void showTimerControls() {
        TimerInfo timer = currentTextField.getTimerInfoProvider().invoke();
        if (timer.expired) { //Disable the number keys, show reset and next
            ((TimerKeyboardView) keyboardViews.timerKeyboard).setVisibility(View.GONE);
            setControlsVisible(true, false);
            NumberKeyboardBinding keys = ((NumberKeyboardView) keyboardViews.numberKeyboard).views;
            View[] views = {(MaterialButton) keys.digit1, (MaterialButton) keys.digit2, (MaterialButton) keys.digit3,
                    (MaterialButton) keys.digit4, (MaterialButton) keys.digit5, (MaterialButton) keys.digit6,
                    (MaterialButton) keys.digit7, (MaterialButton) keys.digit8, (MaterialButton) keys.digit9,
                    (MaterialButton) keys.decimalKey, (MaterialButton) keys.digit0, (ImageButton) keys.deleteKey};
            // The expired state leaves the pad visible but disables every digit, the decimal key
            // and delete, and fades them to 10% opacity.
            for (View view : views) {
                view.setEnabled(false);
                view.setAlpha(0.1f);
            }
            ((ButtonsKeyboardView) keyboardViews.buttonsKeyboard).setButtons(this,
                    KeyboardButton.RESET,
                    KeyboardButton.NEXT
            );
        } else if (timer.running || timer.paused) { //Show play/pause controls while the timer is active
            ((NumberKeyboardView) keyboardViews.numberKeyboard).setVisibility(View.GONE);
            ((ButtonsKeyboardView) keyboardViews.buttonsKeyboard).setButtons(this,
                    KeyboardButton.INCREMENT_CONTROLS,
                    KeyboardButton.RESET,
                    KeyboardButton.SKIP
            );
            // The running branch skips setControlsVisible, so the overlay is shown here by hand.
            dimOverlay.setVisibility(View.VISIBLE);
            dimOverlay.setAlpha(1f);
            dimOverlay.setClickable(true);
            TimerKeyboardView timerKeyboard = (TimerKeyboardView) keyboardViews.timerKeyboard;
            ((MaterialButton) timerKeyboard.binding.target).setText(
                    timer.running ? R.string.timerPause : R.string.timerResume);
            // TimerKeyboardView ignores clicks until this reference is set.
            timerKeyboard.keyboard = this;
            timerKeyboard.setVisibility(View.VISIBLE);
            // Tells the bar which action its play/pause button sends: PAUSE when true, RESUME when
            // false.
            timerKeyboard.running = timer.running;
        } else { //Show normal number input
            ((TimerKeyboardView) keyboardViews.timerKeyboard).setVisibility(View.GONE);
            setControlsVisible(true, false);
            ((NumberKeyboardView) keyboardViews.numberKeyboard).enableAllButtons();

            ((ButtonsKeyboardView) keyboardViews.buttonsKeyboard).setButtons(this,
                    KeyboardButton.INCREMENT_CONTROLS,
                    timer.canStart ? KeyboardButton.START : KeyboardButton.NEXT
            );
        }
    }

    /**
     * Shows the panel and resets the optional views first, then picks the layout from the field's
     * input type; the branches read currentTextField, which handleKeyboardRequest has set to this
     * same field.
     */
    public final void configureForInputType(TextFieldView textField) {
        showKeyboard();
        resetKeyboardViews();

        final ValueFormatter2 inputType = textField.getInputType();
        // The panel stays open with its views reset even though no layout is chosen.
        if (inputType == null) {
            Timber.Forest.d("inputType==null, skipping keyboard");
            return;
        }

        final CalendarDialogBinding keyboard = keyboardViews;

        // For BoundedSumFormula types the button row shows unless the field sets
        // hideButtonsKeyboard, and true goes to the number pad's showKeyboard.
        if(inputType instanceof BoundedSumFormula) {
            setControlsVisible(!currentTextField.hideButtonsKeyboard, true);

            // The PLATES button appears only when the cell type's values include
            // zeroDoubleDefault.
            if (currentTextField.getCellType().getValues().contains(DefaultValueKind.zeroDoubleDefault)) {
                ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                        this,
                        KeyboardButton.INCREMENT_CONTROLS,
                        KeyboardButton.PLATES,
                        KeyboardButton.NEXT
                );
            } else {
                ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                        this,
                        KeyboardButton.INCREMENT_CONTROLS,
                        KeyboardButton.NEXT
                );
            }

        } else if (inputType == RepsUnit.REPS) {
            setControlsVisible(true, false);
            // The RPE button appears only when the field has an exponentCellType.
            if (currentTextField.exponentCellType != null) {
                ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                        this,
                        KeyboardButton.INCREMENT_CONTROLS,
                        KeyboardButton.RPE,
                        KeyboardButton.NEXT
                );
            } else {
                ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                        this,
                        KeyboardButton.INCREMENT_CONTROLS,
                        KeyboardButton.NEXT
                );
            }

        } else if(inputType == DurationOption.DURATION) {
            ((TimerKeyboardView) keyboard.timerKeyboard).setVisibility(View.GONE);
            setControlsVisible(true, false);
            ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                    this,
                    KeyboardButton.INCREMENT_CONTROLS,
                    KeyboardButton.NEXT
            );
            ((NumberKeyboardView) keyboard.numberKeyboard).enableAllButtons();
        } else if (inputType == RestTimerMode.REST_TIMER) {
            // Rest-timer fields take their layout from the timer's current state.
            showTimerControls();
        } else if (inputType == DistanceDefinition.DISTANCE_TYPE) {
            // An input type that matches none of these branches leaves the panel shown with only
            // the reset views.
            setControlsVisible(true, true);
            ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setButtons(
                    this,
                    KeyboardButton.INCREMENT_CONTROLS,
                    KeyboardButton.NEXT
            );
        }
    }

    /**
     * Shows or hides the button row and the overlay together and hands enabled to the number pad's
     * showKeyboard; it then empties the button row, so callers fill it with setButtons afterwards.
     */
    public final void setControlsVisible(boolean visible, boolean enabled) {
        View dimmer = dimOverlay;
        final CalendarDialogBinding keyboard = this.keyboardViews;
        if(visible) {
            ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setVisibility(View.VISIBLE);
            dimmer.setVisibility(View.VISIBLE);
            dimmer.setAlpha(1f);
            dimmer.setClickable(true);
        } else {
            ((ButtonsKeyboardView) keyboard.buttonsKeyboard).setVisibility(View.GONE);
            dimmer.setVisibility(View.GONE);
        }
        ((NumberKeyboardView) keyboard.numberKeyboard).showKeyboard(enabled, this);
        ((ButtonsKeyboardView) keyboard.buttonsKeyboard).removeAllViews();
    }

    public final void subscribeToScheduler() {
        // Subscribes again only when the earlier subscription was disposed, as happens on detach.
        if(scheduledSubscription != null && !scheduledSubscription.isDisposed()) return;
        EventBus eventBus = EventBus.getInstance();
        TaggedCallbackDispatcher callback = new TaggedCallbackDispatcher(this, (byte) 21);
        // The bus carries other events too (the picker's sounds): only keyboard requests reach case 21.
        Observable events = eventBus.events.ofType(KeyboardRequest.class);
        Scheduler scheduler = SchedulerProvider.scheduler;
        // With no provided scheduler, m.l is called and nothing is subscribed, so this view
        // receives no requests.
        if (scheduler != null) {
            // Deliver the events on the provided scheduler
            Observable observed = events.observeOn(scheduler);
            ScheduledSubscription subscription = new ScheduledSubscription(callback);
            observed.subscribe(subscription);
            // Kept so onDetachedFromWindow can dispose it.
            scheduledSubscription = subscription;
            return;
        }
        m.l("scheduler == null");
    }

    /**
     * The field is set before focus is requested, so code reading getCurrentTextField during that
     * focus change already sees it.
     */
    public void setCurrentTextFieldAndShow(TextFieldView textField) {
        this.currentTextField = textField;
        textField.requestFocus();
    }

    /** An older field (log_workout.TextFieldView): its focus change posts the SHOW event with itself. */
    public void setCurrentTextFieldAndShow(Input textField) {
        ((View) textField).requestFocus();
    }

    @Override
    public final void onEvent(int keyCode) {
        if (currentTextField == null) {
            hideKeyboard();
        } else {
            // Each key code becomes a single ACTION_DOWN event; no matching ACTION_UP is sent.
            currentTextField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    public void setKeyboardCallback(TextFieldListener keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }

    /** The older log screen's listener (kept; nothing in this keyboard calls it). */
    public void setKeyboardCallback(LoggingKeyboardListener keyboardCallback) {
        this.loggingListener = keyboardCallback;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Insets are returned unchanged either way, so they still reach other views.
        if (getFitsSystemWindows()) {
            windowInsets = insets;
        } else {
            windowInsets = null;
        }
        return insets;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Timber.Forest.d("Attaching StrongKeyboard");
        // Paired with the dispose on detach, so every attach has a live subscription while a
        // scheduler is provided.
        subscribeToScheduler();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Timber.Forest.d("Detaching StrongKeyboard");
        if(scheduledSubscription != null) { scheduledSubscription.dispose();}
    }

    /**
     * Unless the parent fixes the height exactly, adds the bottom inset to the measured height
     * when fitting system windows.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && getFitsSystemWindows()) {
            // Account for the system window area insets
            int measuredHeight = getMeasuredHeight();
            final int bottomInset = getBottomInset();
            if (heightMode == MeasureSpec.AT_MOST) {
                // With AT_MOST 900, a content height of 800 and an inset of 150, the sum 950 is
                // clamped to 900.
                measuredHeight = RangesKt.coerceIn(measuredHeight + bottomInset, 0,
                        MeasureSpec.getSize(heightMeasureSpec));
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                // Unbounded, 800 plus an inset of 150 measures 950.
                measuredHeight += bottomInset;
            }

            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
    }

    public void setNumberKeyboardListener(IntCallback listener) {
        ((NumberKeyboardView) keyboardViews.numberKeyboard).setInputListener(listener);
    }

    public void setPickerKeyboardListener(PickerInputListener listener) {
        ((PickerKeyboardView) keyboardViews.pickerKeyboard).setInputListener(listener);
    }

    /** The older screens' number listener (NumberKeyboardView.KeyListener): readies the number pad with it. */
    public void setNumberKeyboardListener(NumberKeyboardView.KeyListener listener) {
        ((NumberKeyboardView) keyboardViews.numberKeyboard).show(true, listener);
    }

    /** The older warm-up dialog's picker, percentage left and reps right, shown as TypefaceCallback 3 shows it. */
    public final void showPercentageKeyboard(int percentage, int reps) {
        // Hides the button row, overlay and number pad so only the picker, filled with the two
        // values, remains.
        showKeyboard();
        resetKeyboardViews();
        ((ButtonsKeyboardView) keyboardViews.buttonsKeyboard).setVisibility(View.GONE);
        dimOverlay.setVisibility(View.GONE);
        ((NumberKeyboardView) keyboardViews.numberKeyboard).setVisibility(View.GONE);
        ((PickerKeyboardView) keyboardViews.pickerKeyboard).showValues(percentage, reps);
    }

}
