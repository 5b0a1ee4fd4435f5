/*
 * Wraps the platform DatePickerDialog in a DialogFragment that starts on a date taken from its
 * arguments, or on today when there are none. It forwards the picked date to an OnDateChange
 * callback together with the fragment's tag. The factories store year, month and day separately.
 * Month follows java.util.Calendar numbering, which starts at 0, as DatePickerDialog also expects.
 */
package io.sydarix.strong.common.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerView extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String YEAR_KEY = "year_key";
    public static final String MONTH_KEY = "month_key";
    public static final String DAYS_KEY = "days_key";

    private OnDateChange mCallback;

    public static DatePickerView getInstance(int year, int month, int day) {
        DatePickerView view = new DatePickerView();
        Bundle args = new Bundle();
        args.putInt(YEAR_KEY, year);
        args.putInt(MONTH_KEY, month);
        args.putInt(DAYS_KEY, day);
        view.setArguments(args);
        return view;
    }

    /**
     * Splits epoch milliseconds into fields in the device's default time zone; for example, a time
     * in March stores month 2.
     */
    public static DatePickerView getInstance(long date) {
        DatePickerView view = new DatePickerView();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(date);
        Bundle args = new Bundle();
        args.putInt(YEAR_KEY, calendar.get(Calendar.YEAR));
        args.putInt(MONTH_KEY, calendar.get(Calendar.MONTH));
        args.putInt(DAYS_KEY, calendar.get(Calendar.DAY_OF_MONTH));
        view.setArguments(args);
        return view;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();

        // Missing keys in a present Bundle would read as 0, so only arguments from a factory give
        // a meaningful start date.
        int year, month, day;
        Bundle args = getArguments();
        if (args != null) {
            day = args.getInt(DAYS_KEY);
            month = args.getInt(MONTH_KEY);
            year = args.getInt(YEAR_KEY);
        } else {
            day = c.get(Calendar.DAY_OF_MONTH);
            month = c.get(Calendar.MONTH);
            year = c.get(Calendar.YEAR);
        }
        // Create a new instance of DatePickerDialog and return it
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
                SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentDialogTheme);
        // The dialog is built on a context themed with the app's stored dialog theme, and this
        // fragment is its date-set listener.
        return new DatePickerDialog(contextThemeWrapper, this, year, month, day);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Turns off the dialog window's animations; the window can be null, hence the check.
            window.setWindowAnimations(R.style.StrongAnimation_Empty);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The tag given to show lets one callback tell several pickers apart; with no callback
        // set, the choice is dropped.
        if (mCallback != null) mCallback.dateSet(year, month, day, getTag());
    }

    public interface OnDateChange {
        void dateSet(int year, int month, int day, String tag);
    }

    public void setOnDateChangeListener(OnDateChange callback) {
        mCallback = callback;
    }


}
