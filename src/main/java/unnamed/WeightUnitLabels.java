/*
 * Maps each WeightUnit to the string resource id of its label with a switch; the private
 * constructor keeps the class a holder of static lookups.
 */
package unnamed;

import io.sydarix.strong.R;

/**
 * The string resource that names each weight unit.
 */
public final class WeightUnitLabels {
    private WeightUnitLabels() {
    }

    public static int labelResId(WeightUnit unit) {
        switch (unit) {
            case KILOGRAMS:
                return R.string.all__unit_weight_ordinal_2;
            case POUNDS:
                return R.string.all__unit_weight_ordinal_0;
            case GRAMS:
                return R.string.all__unit_grams;
            default:
                // Any unit without a case goes to BranchErrors.unreachable, and the method then
                // returns 0.
                BranchErrors.unreachable();
                return 0;
        }
    }
}
