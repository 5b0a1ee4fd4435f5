/*
 * Shows a themed date picker dialog and, when the user picks a date, writes it into the
 * measurement held by the owning activity's view model. The starting date comes from the fragment
 * arguments, or from today when there are none, and maxDate, if set, caps the selectable range.
 * onCreateView only clears the window animation and returns no content view, so the dialog keeps
 * its own layout.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;

import java.util.Calendar;
import java.util.Date;

public class MeasurementDatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Its target must be a LogMeasurementDialogActivity; while this field is null, picked dates
     * are ignored.
     */
    public TaggedCallbackDispatcher activityHolder;
    public Date maxDate;

    @Override
    public final Dialog onCreateDialog() {
        int day, monthOfYear, year;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key; the month is zero-based, as with Calendar.MONTH
            // in the fallback below and as DatePickerDialog expects.
            day = arguments.getInt("days_key");
            monthOfYear = arguments.getInt("month_key");
            year = arguments.getInt("year_key");
        } else {
            Calendar rightNow = Calendar.getInstance();
            day = rightNow.get(Calendar.DAY_OF_MONTH);
            monthOfYear = rightNow.get(Calendar.MONTH);
            year = rightNow.get(Calendar.YEAR);
        }
        // The wrapper applies the app's current theme to the dialog.
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(requireActivity(), CommonUtils.getAppTheme(requireContext()).themeResId), this, year, monthOfYear, day);
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.StrongAnimation_Empty);
        }
        return null;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        TaggedCallbackDispatcher activityHolder = this.activityHolder;
        if (activityHolder != null) {
            LogMeasurementDialogActivity this$0 = (LogMeasurementDialogActivity) activityHolder.target;
            MeasurementViewModel viewModel = this$0.getViewModel();
            Calendar date = Calendar.getInstance();
            // Only the year, month and day are set, so the time of day stays that of the moment
            // the date was picked.
            date.set(year, monthOfYear, dayOfMonth);
            MetricSample measurement = viewModel.measurement;
            if (measurement != null) {
                Date time = date.getTime();
                viewModel.measurement = MetricSample.copyWith(measurement, time, 0.0, 125);
                viewModel.refreshState();
                return;
            }
            // A null measurement means the property was never initialised, so an error is thrown
            // instead of updating anything.
            Objects2.throwUninitializedProperty("measurement");
            throw null;
        }
    }
}
