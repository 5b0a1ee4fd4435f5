/*
 * Supplies the calorie-specific parts of a measurement logging activity: the unit label, how the
 * stored value is shown, and how typed text becomes a number. getInstance builds the Intent that
 * starts it, carrying the measurement type by ordinal, the current value and the date.
 */
package io.sydarix.strong.common.dialogs;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Date;

public class LogCaloriesMeasurementDialog extends LogMeasurementDialogActivity {

    public static Intent getInstance(Context context, MeasurementType type, double currentValue, Date date) {
        Intent intent = new Intent(context, LogCaloriesMeasurementDialog.class);
        intent.putExtra("measurement_type_value_alert_dialog", type.ordinal());
        intent.putExtra("args_current_value", currentValue);
        intent.putExtra("args_current_date", date);
        return intent;
    }

    @Override
    String getUnitString() {
        return "kcal";
    }

    @Override
    String getCurrentValue() {
        return FormatterHelper.getFormattedDecimalNumber(currentValue);
    }

    @Override
    Double getFormattedValue(String currentValue) {
        // Stays null when parseableString returns null or parsing throws, so null means the text
        // is not a number.
        Double formattedValue = null;
        try {
            String formattedString = FormatterHelper.parseableString(currentValue);
            formattedValue = formattedString == null ? null : Double.parseDouble(formattedString);
        } catch (Exception e) {
            // not a number, no value
        }
        return formattedValue;
    }

}
