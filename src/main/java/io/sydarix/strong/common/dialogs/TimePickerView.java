/*
 * Shows a 24-hour time picker dialog and reports the picked time to a registered listener. A
 * factory method stores the starting hour and minute in the fragment arguments. onCreateDialog
 * reads those arguments, or the current time if none were set, and builds a TimePickerDialog with
 * this fragment as its OnTimeSetListener. onTimeSet then forwards the result together with the
 * fragment tag, so one listener can serve several pickers. The listener lives only in a field, so
 * it has to be set again on a recreated fragment.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static final String HOUR_OF_DAY_KEY = "hour_key";
    public static final String MINUTE_KEY = "minute_key";

    public interface OnTimeChange {
        void timeSet(int hour, int minute, String tag);
    }

    private OnTimeChange mCallback;

    public static TimePickerView getInstance(int hour, int minute) {
        TimePickerView frag = new TimePickerView();
        Bundle args = new Bundle();
        args.putInt(HOUR_OF_DAY_KEY, hour);
        args.putInt(MINUTE_KEY, minute);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Splits a millisecond timestamp into hour of day and minute in the device's default time zone
     * and drops the date. For example, 09:30 on any day gives hour 9 and minute 30.
     */
    public static TimePickerView getInstance(long timeInMilis) {
        TimePickerView frag = new TimePickerView();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMilis);
        Bundle args = new Bundle();
        args.putInt(HOUR_OF_DAY_KEY, calendar.get(Calendar.HOUR_OF_DAY));
        args.putInt(MINUTE_KEY, calendar.get(Calendar.MINUTE));
        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int hour;
        int minute;
        Bundle arguments = getArguments();
        if (arguments != null) {
            hour = arguments.getInt(HOUR_OF_DAY_KEY);
            minute = arguments.getInt(MINUTE_KEY);
        } else {
            // Without arguments the picker starts at the current local time.
            final Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        // Wraps the activity in the dialog theme taken from the user's application theme setting;
        // the final true selects 24-hour mode.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentDialogTheme);
        return new TimePickerDialog(contextThemeWrapper, this, hour, minute, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.StrongAnimation_Empty);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Without a listener the picked time is dropped; the tag lets the receiver tell which
        // picker fired.
        if (mCallback != null) {
            mCallback.timeSet(hourOfDay, minute, getTag());
        }
    }

    public void setOnTimeChangedListener(OnTimeChange callback) {
        mCallback = callback;
    }

}
