/*
 * Handles clicks in the measurement logging dialog, where each listener instance carries an action
 * byte fixed at construction that picks what a click does. Saving and deleting are handed to
 * coroutines in the view model's scope, and finish is called right after the launch returns. The
 * remaining case builds a date picker seeded from the activity's calendar.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.util.UIUtil;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

public final class LogMeasurementClickListener implements View.OnClickListener {
    public final byte action;
    public final LogMeasurementDialogActivity activity;

    public LogMeasurementClickListener(LogMeasurementDialogActivity logMeasurementDialogActivity, byte action) {
        this.action = action;
        this.activity = logMeasurementDialogActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied into locals before the switch, and the view model locals are captured
        // by the coroutine lambdas.
        byte action = this.action;
        LogMeasurementDialogActivity activity = this.activity;
        // Action 0 saves a value that parses and closes, action 2 deletes and closes (the view
        // model's save and delete in its scope). Action 1 closes without saving. Any other value
        // opens the date picker.
        switch (action) {
            case 0:
                MeasurementViewModel viewModel = activity.getViewModel();
                // Text that doesn't parse, empty text included, is refused with the invalid-value
                // text, and the dialog stays open.
                if (!viewModel.updateMeasurementValue(activity.getTextFieldView().getText().toString())) {
                    UIUtil.showToastShortCentered(activity, activity.getString(R.string.measurements__dialog_error_invalid));
                    return;
                }
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, (scope, continuation) -> {
                    viewModel.save();
                    return Unit.INSTANCE;
                }, 3);
                // Closing happens only after the value has been accepted, so a refused value
                // leaves the dialog open for correction.
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                MeasurementViewModel viewModel2 = activity.getViewModel();
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel2), null, null, (scope, continuation) -> {
                    viewModel2.delete();
                    return Unit.INSTANCE;
                }, 3);
                // Delete does no input check, so the dialog closes on every delete click.
                activity.finish();
                return;
            default:
                MeasurementDatePickerFragment measurementDatePickerFragment = new MeasurementDatePickerFragment();
                Bundle bundle = new Bundle();
                Calendar calendar = activity.getCalendar();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from
                // 0, so March goes into the bundle as 2.
                bundle.putInt("year_key", calendar.get(1));
                bundle.putInt("month_key", calendar.get(2));
                bundle.putInt("days_key", calendar.get(5));
                measurementDatePickerFragment.setArguments(bundle);
                // Gives the picker a way back to this activity through a dispatcher built with tag
                // 4.
                measurementDatePickerFragment.activityHolder = new TaggedCallbackDispatcher(activity, (byte) 4);
                // The limit is the time of the click, not the time the activity was created.
                measurementDatePickerFragment.maxDate = new Date();
                measurementDatePickerFragment.show(activity.getSupportFragmentManager(), "MeasurementDatePicker");
                return;
        }
    }
}
