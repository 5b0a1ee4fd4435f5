/*
 * Edits a measurement that is stored as a fraction but shown and typed as a percentage. For
 * example, a stored 0.25 appears as 25, and typing 25 returns 0.25.
 */
package io.sydarix.strong.common.dialogs;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Date;

public class LogPercentageMeasurementDialog extends LogMeasurementDialogActivity {

    public static Intent getInstance(Context context, MeasurementType measurementType, double currentValue, Date currentDate) {
        Intent intent = new Intent(context, LogPercentageMeasurementDialog.class);
        intent.putExtra(ARGS_MEASUREMENT_TYPE_VALUE, measurementType.ordinal());
        intent.putExtra(ARGS_CURRENT_VALUE, currentValue);
        intent.putExtra(ARGS_CURRENT_DATE, currentDate);

        return intent;
    }

    @Override
    String getUnitString() {
        return "%";
    }

    @Override
    String getCurrentValue() {
        // Converts the stored fraction to percent for display. For example, 0.125 becomes 12.5
        // before formatting.
        return FormatterHelper.getFormattedDecimalNumber(currentValue * 100);
    }

    @Override
    Double getFormattedValue(String input) {
        try {
            input = FormatterHelper.parseableString(input);

            // A null result from parseableString, and any parse exception below, both become null,
            // so the base dialog shows its invalid-input toast.
            if (input == null) return null;
            else                return (Double.parseDouble(input) / 100);
        } catch (Exception e) {
            return null;
        }
    }
}
