/*
 * Edits a weight measurement that is stored in kilograms and shown in the caller's chosen weight
 * unit. The unit value arrives as an extra and is read in unboxArguments before the base dialog
 * builds its text. WeightFormatter converts in both directions between kilograms and that unit.
 */
package io.sydarix.strong.common.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Date;

public class LogWeightMeasurementDialog extends LogMeasurementDialogActivity {
    private static final String ARGS_WEIGHT_UNIT_VALUE = "weight_unit_value_alert_dialog";

    private int weightUnitValue;

    /**
     * This static factory has a different parameter list from Activity's instance getIntent(), so
     * it does not replace the call the base class uses to read its launch intent.
     */
    public static Intent getIntent(Context context, MeasurementType measurementType, double currentValue,
                                   Date currentDate, int weightUnitValue) {
        Intent intent = new Intent(context, LogWeightMeasurementDialog.class);
        intent.putExtra(ARGS_MEASUREMENT_TYPE_VALUE, measurementType.ordinal());
        intent.putExtra(ARGS_CURRENT_VALUE, currentValue);
        intent.putExtra(ARGS_CURRENT_DATE, currentDate);
        intent.putExtra(ARGS_WEIGHT_UNIT_VALUE, weightUnitValue);

        return intent;
    }

    @Override
    void unboxArguments(Bundle arguments) {
        // Defaults to 0 when the extra is absent.
        weightUnitValue = arguments.getInt(ARGS_WEIGHT_UNIT_VALUE);
    }

    @Override
    String getUnitString() {
        return UnitHelper.getWeightUnitString(this, weightUnitValue);
    }

    @Override
    String getCurrentValue() {
        return WeightFormatter.getInstance().getKilogramsAsString(currentValue, weightUnitValue, true);
    }

    @Override
    Double getFormattedValue(String input) {
        // The converter's result is returned as is. The base dialog treats a null result as
        // invalid input and shows a toast.
        return  WeightFormatter.getInstance().kilogramsFromString(input, weightUnitValue);
    }
}
