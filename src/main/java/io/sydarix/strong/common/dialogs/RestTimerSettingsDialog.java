/*
 * Shows a small, title-less dialog for the rest timer's settings, made of an increment radio group
 * and three switches. getInstance packs the current values and an anchor position into the
 * fragment arguments. onCreateView reads them back, positions the window and sets the controls,
 * and only then attaches listeners, so restoring state does not fire callbacks. Each later user
 * change goes through a notify method to the OnSettingsChangedListener set with
 * setOnSettingsChanged, if there is one. The increment is mapped between the values 5, 15 and 30
 * and three radio buttons, with 15 as the fallback both ways.
 */
package io.sydarix.strong.common.dialogs;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;

public class RestTimerSettingsDialog extends DialogFragment {

    /**
     * Argument keys are written by getInstance and read by onCreateView and setPosition, so each
     * key must match on both sides.
     */
    private static final String KEY_AUTO_FULL_SCREEN = "autoFullScreen";
    private static final String KEY_AUTO_START = "autoStart";
    private static final String KEY_TIMER_INCREMENT_VALUE = "timerIncrementValue";
    private static final String KEY_ANCHOR_X_POSITION = "anchorXPosition";
    private static final String KEY_ANCHOR_Y_POSITION = "anchorYPosition";
    private static final String KEY_VIBRATE_UPON_FINISH = "vibrateUponFinish";

    /**
     * These are filled in by the generated binding class during ButterKnife.bind in onCreateView.
     * They are null before that call and after unbinding.
     */
    @BindView(R.id.increment_radio_group) RadioGroup incrementRadioGroup;
    @BindView(R.id.auto_full_screen_switch) Switch autoFullScreenSwitch;
    @BindView(R.id.auto_start_switch) Switch autoStartSwitch;
    @BindView(R.id.vibrate_switch) Switch vibrateUponFinishSwitch;

    /**
     * Use this factory rather than the constructor, because Android restores fragment arguments
     * when it recreates the fragment. The anchor values become window offsets in setPosition.
     */
    public static RestTimerSettingsDialog getInstance(int timerIncrementValue,
                                                      boolean autoFullScreen,
                                                      boolean autoStart,
                                                      boolean vibrateUponFinish,
                                                      int anchorXPosition,
                                                      int anchorYPosition) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ANCHOR_X_POSITION, anchorXPosition);
        arguments.putInt(KEY_ANCHOR_Y_POSITION, anchorYPosition);
        arguments.putInt(KEY_TIMER_INCREMENT_VALUE, timerIncrementValue);
        arguments.putBoolean(KEY_AUTO_FULL_SCREEN, autoFullScreen);
        arguments.putBoolean(KEY_AUTO_START, autoStart);
        arguments.putBoolean(KEY_VIBRATE_UPON_FINISH, vibrateUponFinish);
        RestTimerSettingsDialog restTimerSettingsDialog = new RestTimerSettingsDialog();
        restTimerSettingsDialog.setArguments(arguments);
        return restTimerSettingsDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rest_timer_settings, container, false);
        // This must run before any field access below, since the bound fields start out null.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // With no arguments, the controls keep their layout defaults and no listeners are
        // attached, so user changes are not reported.
        if (arguments != null) {
            setPosition(arguments);
            // An increment other than 5, 15 or 30, for example 10, falls to the default case and
            // checks the middle button.
            incrementRadioGroup.check(getRadioButtonId(arguments.getInt(KEY_TIMER_INCREMENT_VALUE)));
            autoFullScreenSwitch.setChecked(arguments.getBoolean(KEY_AUTO_FULL_SCREEN));
            autoStartSwitch.setChecked(arguments.getBoolean(KEY_AUTO_START));
            vibrateUponFinishSwitch.setChecked(arguments.getBoolean(KEY_VIBRATE_UPON_FINISH));
            // Listeners are attached after the check and setChecked calls, so applying the stored
            // values does not report them back as changes.
            initOnClickListeners();
        }

        // Window features must be requested before the dialog's content is set, which has not
        // happened yet when onCreateView runs.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    private void initOnClickListeners() {
        // Each listener turns its widget event into the matching notify call. The radio group
        // reports the checked view id, which getTimerIncrementValue converts back to 5, 15 or 30.
        incrementRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                notifyTimerIncrementChanged(getTimerIncrementValue(checkedId));
            }
        });
        autoFullScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyAutoFullScreenChanged(isChecked);
            }
        });
        autoStartSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyAutoStartChanged(isChecked);
            }
        });
        vibrateUponFinishSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyVibrateUponFinishChanged(isChecked);
            }
        });
    }

    /**
     * The window's gravity is TOP|CENTER_HORIZONTAL, so x is an offset from the horizontal centre
     * and y an offset from the top. For example, x=0 and y=200 centres the dialog 200 pixels below
     * the top. Missing keys read as 0.
     */
    private void setPosition(@NonNull Bundle arguments) {
        int anchorXPosition = 0;
        int anchorYPosition = 0;
        if (getArguments() != null) {
            anchorXPosition = arguments.getInt(KEY_ANCHOR_X_POSITION);
            anchorYPosition = arguments.getInt(KEY_ANCHOR_Y_POSITION);
        }
        Window window = getDialog().getWindow();
        // If there is no window, the dialog keeps its default placement.
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.x = anchorXPosition;
            layoutParams.y = anchorYPosition;

            window.setAttributes(layoutParams);
        }
    }

    /**
     * The owner implements this to apply each setting as soon as the user changes it. The dialog
     * keeps no copy of the values.
     */
    public interface OnSettingsChangedListener {
        void onTimerIncrementChanged(int newValue);
        void onAutoFullScreenChanged(boolean newValue);
        void onAutoStartChanged(boolean newValue);
        void onVibrateUponFinishChanged(boolean newValue);
    }

    /**
     * This may stay null, and each notify method checks for that, so changes made while no
     * listener is set are dropped.
     */
    private OnSettingsChangedListener onSettingsChangedListener;

    public void setOnSettingsChanged(OnSettingsChangedListener onSettingsChangedListener) {
        this.onSettingsChangedListener = onSettingsChangedListener;
    }

    private void notifyTimerIncrementChanged(int value) {
        if (onSettingsChangedListener != null) {
            onSettingsChangedListener.onTimerIncrementChanged(value);
        }
    }

    private void notifyAutoFullScreenChanged(boolean autoFullScreen) {
        if (onSettingsChangedListener != null) {
            onSettingsChangedListener.onAutoFullScreenChanged(autoFullScreen);
        }
    }

    private void notifyAutoStartChanged(boolean autoStart) {
        if (onSettingsChangedListener != null) {
            onSettingsChangedListener.onAutoStartChanged(autoStart);
        }
    }

    private void notifyVibrateUponFinishChanged(boolean vibrateUponFinish) {
        if (onSettingsChangedListener != null) {
            onSettingsChangedListener.onVibrateUponFinishChanged(vibrateUponFinish);
        }
    }


    /**
     * This maps a stored increment to its radio button id, and is the inverse of
     * getTimerIncrementValue for 5, 15 and 30.
     */
    @IdRes
    private int getRadioButtonId(int timerIncrementValue) {
        switch (timerIncrementValue) {
            case 5:
                return R.id.radio_button_1;
            case 15:
                return R.id.radio_button_2;
            case 30:
                return R.id.radio_button_3;
            default:
                return R.id.radio_button_2;
        }
    }

    /**
     * Any unrecognised id yields 15, including -1, which RadioGroup reports when the selection is
     * cleared.
     */
    private int getTimerIncrementValue(@IdRes int id) {
        switch (id) {
            case R.id.radio_button_1:
                return 5;
            case R.id.radio_button_2:
                return 15;
            case R.id.radio_button_3:
                return 30;
            default:
                return 15;
        }
    }

}
