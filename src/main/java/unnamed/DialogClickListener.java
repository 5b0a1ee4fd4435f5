package unnamed;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

/**
 * The three buttons of TimePickerDialogFragment, by kind: 0 the time button (picks the time of day
 * of the dialog's calendar), 1 the left button (closes the dialog), 2 the right button (hands the
 * calendar's time back to the opener and closes).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final TimePickerDialogFragment dialog;
    public final byte kind;

    public DialogClickListener(TimePickerDialogFragment dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TimePickerDialogFragment fragment = this.dialog;
        switch (this.kind) {
            case 0:
                Calendar calendar = fragment.calendar;
                new TimePickerDialog(fragment.requireContext(), (picker, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    // The same short time style the dialog shows on opening.
                    ((MaterialButton) view).setText(java.text.DateFormat.getTimeInstance(3).format(calendar.getTime()));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(fragment.requireContext())).show();
                return;
            case 1:
                fragment.dismiss();
                return;
            default:
                // The picked day and time go back to the fragment that opened the dialog (TimerDialogFragment listens under "KEY_TIME").
                Bundle result = new Bundle();
                result.putLong("KEY_TIME", fragment.calendar.getTimeInMillis());
                fragment.getParentFragmentManager().setFragmentResult("KEY_TIME", result);
                fragment.dismiss();
        }
    }
}
