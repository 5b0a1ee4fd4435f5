/*
 * Validates RPE values and maps each one to string resource ids and display text. isValidRpe
 * accepts 6 to 10 in steps of 0.5, and both resource lookups return -1 for anything else.
 * getRpeTitle and getRpeDescription resolve those ids through a Context, so they need a valid
 * value. format renders values with the shared formatter set up in the static block.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;

import io.sydarix.strong.R;

import java.text.NumberFormat;

public final class RpeHelper {
    private static final double RPE_MIN = 6;
    private static final double RPE_MAX = 10;
    private static final double RPE_STEP = 0.5;

    /**
     * Built once with the default locale: at most one fraction digit and no grouping, so 8.5
     * prints as "8.5" and 8.0 as "8".
     */
    private static NumberFormat numberFormat;

    static {
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
    }

    public static boolean isValidRpe(Double rpeValue) {
        // Null is rejected before unboxing; the modulo test passes 7.5 (7.5 % 0.5 is 0) but fails
        // 7.3.
        return rpeValue != null && rpeValue >= RPE_MIN && rpeValue <= RPE_MAX && (rpeValue % RPE_STEP == 0);
    }

    public static int getRpeTitleResource(Double rpeValue) {
        if (!isValidRpe(rpeValue)) {
            return -1;
        }

        // Exact double comparison works here because every valid value is a multiple of 0.5, which
        // binary floating point represents exactly.
        if (rpeValue == 6) {
            return R.string.rpe__title__6;
        }

        if (rpeValue == 6.5) {
            return R.string.rpe__title__6_5;
        }

        if (rpeValue == 7) {
            return R.string.rpe__title__7;
        }

        if (rpeValue == 7.5) {
            return R.string.rpe__title__7_5;
        }

        if (rpeValue == 8) {
            return R.string.rpe__title__8;
        }

        if (rpeValue == 8.5) {
            return R.string.rpe__title__8_5;
        }

        if (rpeValue == 9) {
            return R.string.rpe__title__9;
        }

        if (rpeValue == 9.5) {
            return R.string.rpe__title__9_5;
        }

        if (rpeValue == 10) {
            return R.string.rpe__title__10;
        }

        return -1;
    }

    public static int getRpeDescriptionResource(Double rpeValue) {
        if (!isValidRpe(rpeValue)) {
            return -1;
        }

        if (rpeValue == 6) {
            return R.string.rpe__description__6;
        }

        if (rpeValue == 6.5) {
            return R.string.rpe__description__6_5;
        }

        if (rpeValue == 7) {
            return R.string.rpe__description__7;
        }

        if (rpeValue == 7.5) {
            return R.string.rpe__description__7_5;
        }

        if (rpeValue == 8) {
            return R.string.rpe__description__8;
        }

        if (rpeValue == 8.5) {
            return R.string.rpe__description__8_5;
        }

        if (rpeValue == 9) {
            return R.string.rpe__description__9;
        }

        if (rpeValue == 9.5) {
            return R.string.rpe__description__9_5;
        }

        if (rpeValue == 10) {
            return R.string.rpe__description__10;
        }

        return -1;
    }

    public static String format(Double value) {
        return numberFormat.format(value);
    }

    public static String getRpeTitle(Context context, Double rpeValue) {
        int titleId = getRpeTitleResource(rpeValue);
        // An invalid value yields -1, which getString cannot resolve and throws
        // Resources.NotFoundException for.
        return context.getString(titleId);
    }

    public static String getRpeDescription(Context context, Double rpeValue) {
        int descriptionId = getRpeDescriptionResource(rpeValue);
        return context.getString(descriptionId);
    }
}
