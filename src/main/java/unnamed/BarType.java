/*
 * Fixed catalogue of bar kinds, each carrying its standard weight in kilograms and in pounds, plus
 * a string resource for its list label. NONE and CUSTOM store zero weights; CUSTOM instead derives
 * its weight from a caller-supplied value in convertWeight.
 */
package unnamed;

import io.sydarix.strong.R;

public enum BarType {
    OLYMPIC_BAR     (20.0, 45.0),
    SHORT_BAR       (15.0, 33.0),
    EZ_BAR          (7.0, 15.0),
    HEX_BAR         (34.0, 75.0),
    /**
     * With zero weights, NONE contributes nothing, and convertWeight never reads CUSTOM's stored
     * values.
     */
    NONE            (0.0, 0.0),
    CUSTOM          (0.0, 0.0);

    public final double kilogramWeight;
    public final double poundWeight;

    BarType(final double kilogramWeight, final double poundWeight) {
        this.kilogramWeight = kilogramWeight;
        this.poundWeight = poundWeight;
    }

    public static final BarTypeCompanion Companion;

    /** The string naming this bar in the bar lists. */
    public final int labelRes() {
        switch (this) {
            case OLYMPIC_BAR: return R.string.bar_type__olympic_bar;
            case SHORT_BAR: return R.string.bar_type__short_bar;
            case EZ_BAR: return R.string.bar_type__ez_bar;
            case HEX_BAR: return R.string.bar_type__hex_bar;
            case NONE: return R.string.bar_type__none;
            // Only CUSTOM reaches the default branch, since every other constant has its own case.
            default: return R.string.bar_type__custom;
        }
    }

    /**
     * For built-in bars customWeight is ignored and the stored weight is picked by unit, so
     * OLYMPIC_BAR in pounds gives 45.0; any unit other than KILOGRAMS selects the pound value.
     */
    public final double convertWeight(final double customWeight, final WeightUnit unit) {
        final double weight;
        if (this == CUSTOM) {
            return WeightConversions.convert(customWeight, WeightConstants.referenceValue, unit);
        } else {
            if (unit == WeightUnit.KILOGRAMS) {
                weight = this.kilogramWeight;
            } else {
                weight = this.poundWeight;
            }

            return weight;
        }
    }

    static {
        Companion = new BarTypeCompanion();
    }
}
