/*
 * Lets the user pick a rest duration in 5-second steps, from 0 up to 9 minutes 55 seconds, with
 * two NumberPickers, and reports it in seconds to a listener. getInstance stores the starting
 * duration in the arguments. onCreateView inflates the layout, binds the views, turns that
 * duration into picker positions and wires the confirm button. On confirm the positions are turned
 * back into seconds, and zero is rejected with a toast.
 */
package io.sydarix.strong.common.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;

public class DurationPickerDialog extends DialogFragment {

    private static String ARGS_DURATION = "args_duration";

    @BindView(R.id.minutes_picker)
    NumberPicker minutesPicker;

    @BindView(R.id.seconds_picker)
    NumberPicker secondsPicker;

    @BindView(R.id.confirm_button)
    Button confirmButton;

    private OnDurationPickedListener onDurationPickedListener;

    /**
     * The duration is in seconds; 125 shows as 2 m and 5 s.
     */
    public static DurationPickerDialog getInstance(final int duration) {
        Bundle args = new Bundle();
        args.putInt(ARGS_DURATION, duration);
        DurationPickerDialog durationPickerDialog = new DurationPickerDialog();
        durationPickerDialog.setArguments(args);
        return durationPickerDialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rest_timer_duration, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without arguments the pickers keep their defaults and the confirm button gets no
        // listener, so tapping it does nothing.
        if (args != null) {
            final int duration = args.getInt(ARGS_DURATION);
            initPickers(duration);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The dialog closes before the check, so a zero duration ends the dialog with
                    // only the error toast shown.
                    dismiss();
                    final int duration = getCurrentDuration();
                    if (duration == 0) {
                        UIUtil.showToastShort(getContext(), getString(R.string.error_duration_to_small));
                    } else {
                        if (onDurationPickedListener != null) {
                            onDurationPickedListener.onDurationPicked(duration);
                        }
                    }

                }
            });
        }

        return view;
    }

    /**
     * The seconds picker position counts 5-second steps: minutes 2 and position 1 give 2*60 + 1*5
     * = 125.
     */
    private int getCurrentDuration() {
        return minutesPicker.getValue() * 60 + secondsPicker.getValue() * 5;
    }

    /**
     * Seconds round down to a 5-second step: 95 gives 1 minute and 35 seconds, which is position
     * 7.
     */
    private void initPickers(final int duration) {
        final int minutes = duration / 60;
        final int seconds = duration % 60;

        // The ten labels match the range 0 to 9 set next, so the position equals the minutes.
        minutesPicker.setDisplayedValues(getMinuteValues());
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(9);
        minutesPicker.setValue(minutes);

        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(11);
        secondsPicker.setValue(seconds / 5);
        // Twelve labels cover positions 0 to 11; each names five times its position in seconds.
        secondsPicker.setDisplayedValues(getSecondValues());
    }

    private String[] getMinuteValues() {
        return new String[]{
                "0 m",
                "1 m",
                "2 m",
                "3 m",
                "4 m",
                "5 m",
                "6 m",
                "7 m ",
                "8 m",
                "9 m"
        };
    }

    private String[] getSecondValues() {
        return new String[]{
                "0 s",
                "5 s",
                "10 s",
                "15 s",
                "20 s",
                "25 s",
                "30 s ",
                "35 s",
                "40 s",
                "45 s",
                "50 s",
                "55 s"
        };
    }

    public void setOnDurationPickedListener(final OnDurationPickedListener onDurationPickedListener) {
        this.onDurationPickedListener = onDurationPickedListener;
    }

    public interface OnDurationPickedListener {
        void onDurationPicked(final int duration);
    }
}
