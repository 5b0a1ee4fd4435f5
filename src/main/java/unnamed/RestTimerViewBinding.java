/*
 * Holds the views of one layout so that callers reach each one through a field. The constructor
 * takes them all in a fixed order and stores them as given, and getRoot hands the root view to
 * ViewBinding.
 */
package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class RestTimerViewBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    /**
     * Every field after root is typed Object, so each reader casts it to the view class it
     * expects.
     */
    public final Object progressBar;
    public final Object customTimerButton;
    public final Object runningControls;
    public final Object durationPicker;
    public final Object minusButton;
    public final Object titleText;
    public final Object plusButton;
    public final Object defaultTimersLayout;
    public final Object skipButton;
    public final Object saveCustomButton;
    public final Object timerButton1;
    public final Object timerButton2;
    public final Object timerButton3;
    public final Object timerButton4;

    /**
     * There are fifteen positional arguments, all but root of one type, so swapping two at a call
     * site still compiles.
     */
    public RestTimerViewBinding(View root, Object progressBar, Object customTimerButton, Object runningControls, Object durationPicker, Object minusButton, Object titleText, Object plusButton, Object defaultTimersLayout, Object skipButton, Object saveCustomButton, Object timerButton1, Object timerButton2, Object timerButton3, Object timerButton4) {
        this.root = root;
        this.progressBar = progressBar;
        this.customTimerButton = customTimerButton;
        this.runningControls = runningControls;
        this.durationPicker = durationPicker;
        this.minusButton = minusButton;
        this.titleText = titleText;
        this.plusButton = plusButton;
        this.defaultTimersLayout = defaultTimersLayout;
        this.skipButton = skipButton;
        this.saveCustomButton = saveCustomButton;
        this.timerButton1 = timerButton1;
        this.timerButton2 = timerButton2;
        this.timerButton3 = timerButton3;
        this.timerButton4 = timerButton4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
