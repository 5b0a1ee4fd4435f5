/*
 * Shows a 24-hour time picker dialog seeded from a timestamp passed through fragment arguments,
 * falling back to the current time. The chosen hour and minute go to an optional listener.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TimePicker;

import io.sydarix.strong.R;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerFragment extends BaseBundleFragmentPlaceholder implements TimePickerDialog.OnTimeSetListener {
    public TimeSetCallback listener;

    public static TimePickerFragment newInstance(final long timeInMillis) {
        final TimePickerFragment timePickerFragment = new TimePickerFragment();
        final Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        final Bundle bundle = new Bundle();
        // Hour of day and minute in the device's default time zone.
        bundle.putInt("hour_key", calendar.get(11));
        bundle.putInt("minute_key", calendar.get(12));
        timePickerFragment.setArguments(bundle);
        return timePickerFragment;
    }

    @Override
    public final Dialog onCreateDialog() {
        final BaseBundle y = this.arguments;
        int n;
        int n2;
        if (y != null) {
            n = y.getInt("hour_key");
            // getInt gives 0 for a missing key, so arguments lacking these keys open the picker at
            // 00:00.
            n2 = y.getInt("minute_key");
        } else {
            final Calendar instance = Calendar.getInstance();
            n = instance.get(11);
            n2 = instance.get(12);
        }
        // Themed with the app theme from the hosting activity; the final true selects the 24-hour
        // view.
        return new TimePickerDialog(new ContextThemeWrapper(this.requireContext(), CommonUtils.getAppTheme(this.requireActivity()).themeResId), (TimePickerDialog.OnTimeSetListener)this, n, n2, true);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Reads the dialog without a null check, so it must already exist when this runs.
        final Window window = this.dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.StrongAnimation_Empty);
        }
        return null;
    }

    @Override
    public final void onTimeSet(final TimePicker timePicker, final int n, final int n2) {
        // Without a listener, the selected time is dropped.
        final TimeSetCallback listener = this.listener;
        if (listener != null) {
            listener.onTimeChosen(n, n2);
        }
    }
}
