/*
 * Edits a size measurement that is stored in centimeters and shown in the unit chosen by the
 * caller. The unit value travels as an extra and is read in unboxArguments. It then drives the
 * unit label, the formatting of the current value, and the conversion of typed text back to
 * centimeters.
 */
package io.sydarix.strong.common.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.util.formatters.DistanceFormatter;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Date;

public class LogSizeMeasurementDialog extends LogMeasurementDialogActivity {

    private static final String ARGS_SIZE_UNIT_VALUE = "ARGS_SIZE_UNIT_VALUE";

    /**
     * Only set in unboxArguments, which the base onCreate calls before the unit label or value
     * text is built.
     */
    private int sizeUnitValue;

    public static Intent getInstance(Context context, MeasurementType measurementType, double currentValue, Date currentDate, int sizeUnitValue) {
        Intent intent = new Intent(context, LogSizeMeasurementDialog.class);
        intent.putExtra(ARGS_MEASUREMENT_TYPE_VALUE, measurementType.ordinal());
        intent.putExtra(ARGS_CURRENT_VALUE, currentValue);
        intent.putExtra(ARGS_CURRENT_DATE, currentDate);
        intent.putExtra(ARGS_SIZE_UNIT_VALUE, sizeUnitValue);

        return intent;
    }

    @Override
    void unboxArguments(Bundle arguments) {
        // getInt returns 0 when the extra is missing, so launching without this extra uses unit
        // value 0.
        sizeUnitValue = arguments.getInt(ARGS_SIZE_UNIT_VALUE);
    }

    @Override
    String getUnitString() {
        return UnitHelper.getSizeUnitTitleShortform(this, sizeUnitValue);
    }

    @Override
    String getCurrentValue() {
        return DistanceFormatter.getStringFromCentimeters(currentValue, sizeUnitValue, true);
    }

    @Override
    Double getFormattedValue(String input) {
        double result = DistanceFormatter.centimetersFromString(input, sizeUnitValue);
        // The converter's -1.0 counts as a failed parse and becomes null, which makes the base
        // dialog show its error toast.
        return result == -1.0 ? null : result;
    }
}
