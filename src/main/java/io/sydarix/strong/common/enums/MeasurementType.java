/*
 * Lists the body measurements a user can record, each with an integer value that ofValue maps back
 * to a constant and a string resource for its name. Each per-type switch splits the constants into
 * three kinds. WEIGHT uses the user's weight unit, BODY_FAT_PERCENTAGE and CALORIC_INTAKE carry
 * fixed units, and every other constant falls to the default branch as a size in the user's size
 * unit. getCategory, getLabel, format and getEntryData each apply this split to categories,
 * labels, display strings and chart entries.
 */
package io.sydarix.strong.common.enums;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.data.EntryData;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Date;
import java.util.Locale;

public enum MeasurementType {
    WEIGHT(0, R.string.all__weight),
    BODY_FAT_PERCENTAGE(1, R.string.measurements__body_fat_percentage),
    CALORIC_INTAKE(2, R.string.measurements__caloric_intake),
    NECK(3, R.string.measurements__neck),
    SHOULDERS(4, R.string.bodyparts__shoulders),
    CHEST(5, R.string.bodyparts__chest),
    LEFT_BICEP(6, R.string.measurements__left_bicep),
    RIGHT_BICEP(7, R.string.measurements__right_bicep),
    LEFT_FOREARM(8, R.string.measurements__left_forearm),
    RIGHT_FOREARM(9, R.string.measurements__right_forearm),
    UPPER_ABS(10, R.string.measurements__upper_abs),
    WAIST(11, R.string.measurements__waist),
    LOWER_ABS(12, R.string.measurements__lower_abs),
    HIPS(13, R.string.measurements__hips),
    LEFT_THIGH(14, R.string.measurements__left_thigh),
    RIGHT_THIGH(15, R.string.measurements__right_thigh),
    LEFT_CALF(16, R.string.measurements__left_calf),
    RIGHT_CALF(17, R.string.measurements__right_calf);

    private final int nameResource;
    /**
     * The values here equal declaration order (0 to 17), but lookup goes through ofValue rather
     * than the ordinal. A new constant therefore needs its own check there.
     */
    private int value;

    MeasurementType(int value, int nameResource) {
        this.value = value;
        this.nameResource = nameResource;
    }

    public String getName(Context context) {
        return context.getString(nameResource);
    }

    public int getValue() {
        return value;
    }

    /**
     * Checks each constant in turn, so with the values 0..17 all distinct the order of the checks
     * does not affect the result. Any value that matches none of them, for example -1 or 18,
     * returns LOWER_ABS.
     */
    public static MeasurementType ofValue(int value) {
        if (value == WEIGHT.getValue()) {
            return WEIGHT;
        }

        if (value == BODY_FAT_PERCENTAGE.getValue()) {
            return BODY_FAT_PERCENTAGE;
        }

        if (value == CALORIC_INTAKE.getValue()) {
            return CALORIC_INTAKE;
        }

        if (value == LEFT_BICEP.getValue()) {
            return LEFT_BICEP;
        }

        if (value == RIGHT_BICEP.getValue()) {
            return RIGHT_BICEP;
        }

        if (value == LEFT_CALF.getValue()) {
            return LEFT_CALF;
        }

        if (value == RIGHT_CALF.getValue()) {
            return RIGHT_CALF;
        }

        if (value == CHEST.getValue()) {
            return CHEST;
        }

        if (value == LEFT_FOREARM.getValue()) {
            return LEFT_FOREARM;
        }

        if (value == RIGHT_FOREARM.getValue()) {
            return RIGHT_FOREARM;
        }

        if (value == HIPS.getValue()) {
            return HIPS;
        }

        if (value == NECK.getValue()) {
            return NECK;
        }

        if (value == SHOULDERS.getValue()) {
            return SHOULDERS;
        }

        if (value == LEFT_THIGH.getValue()) {
            return LEFT_THIGH;
        }

        if (value == RIGHT_THIGH.getValue()) {
            return RIGHT_THIGH;
        }

        if (value == WAIST.getValue()) {
            return WAIST;
        }

        if (value == UPPER_ABS.getValue()) {
            return UPPER_ABS;
        }

        if (value == LOWER_ABS.getValue()) {
            return LOWER_ABS;
        }

        return LOWER_ABS;
    }

    /**
     * Only the three whole-body readings are CORE, so any constant added later lands in BODY_PART
     * by default.
     */
    public Category getCategory() {
        switch (this) {
            case WEIGHT:
            case BODY_FAT_PERCENTAGE:
            case CALORIC_INTAKE:
                return Category.CORE;
            default:
                return Category.BODY_PART;
        }
    }

    /**
     * Produces the name followed by the unit in parentheses. Body fat and calories get the bare
     * name because format already appends their fixed units.
     */
    public String getLabel(Context context, User user) {
        switch (this) {
            case WEIGHT:
                String unitString = UnitHelper.getWeightUnitString(context, user.getWeightUnitValue());
                return getName(context) + " (" + unitString + ")";
            case CALORIC_INTAKE:
            case BODY_FAT_PERCENTAGE:
                return getName(context);
            default:
                // Reuses the unitString variable declared in the WEIGHT case. Its scope is the
                // whole switch block, and it is assigned here before it is read.
                unitString = UnitHelper.getSizeUnitTitleShortform(context, user.getSizeUnitValue());
                return getName(context) + " (" + unitString + ")";
        }
    }

    /**
     * Only body fat and calories have a unit of their own. The other types return an empty string
     * because their formatters add the user's unit themselves.
     */
    public String getUnitString(Context context, User user) {
        switch (this) {
            case BODY_FAT_PERCENTAGE:
                return "%";
            case CALORIC_INTAKE:
                return "kcal";
            default:
                return "";
        }
    }

    public String format(double measurement, Context context, User user) {
        switch (this) {
            case WEIGHT:
                return FormatterHelper.getWeightAsStringWithUnit(context, user.getWeightUnitValue(), measurement, true);
            case BODY_FAT_PERCENTAGE:
                // The stored value is a fraction, so it is multiplied by 100 and printed with no
                // decimals and no space before the percent sign: 0.154 gives "15%".
                return String.format(Locale.getDefault(), "%.0f%s", measurement * 100, getUnitString(context, user));
            case CALORIC_INTAKE:
                // Printed with no decimals and no grouping, followed by a space and the unit, so
                // 2500 gives "2500 kcal".
                return String.format(Locale.getDefault(), "%.0f %s", measurement, getUnitString(context, user));
            default:
                return FormatterHelper.getSizeAsStringWithUnit(context, user, measurement, true);
        }
    }

    /**
     * Picks the EntryData factory by kind. WEIGHT data is passed as kilograms and the size types
     * as centimeters, both with the user for unit conversion, while body fat and calories are
     * passed as they are.
     */
    public EntryData getEntryData(ChartInstruction instruction, double data, Date date) {
        switch (this) {
            case WEIGHT:
                return EntryData.fromKilograms(instruction.context, data, date, instruction.user, null);
            case BODY_FAT_PERCENTAGE:
                return EntryData.fromPercentage(data, date);
            case CALORIC_INTAKE:
                return EntryData.fromCalories(data, date);
            default:
                return EntryData.fromCentimeters(instruction.context, data, date, instruction.user);
        }
    }

    public enum Category {
        CORE(R.string.all__core),
        BODY_PART(R.string.all__body_part);

        /**
         * Holds a string resource id rather than text, and getName returns that id for the caller
         * to resolve.
         */
        int name;

        Category(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }
    }
}
