/*
 * Maps each distance unit to the string resource that names it, one switch case per constant; a
 * null unit throws a NullPointerException at the switch itself.
 */
package unnamed;

import io.sydarix.strong.R;

/**
 * The string resource that names each distance unit.
 */
public final class DistanceUnitLabels {
    private DistanceUnitLabels() {
    }

    public static int labelResId(DistanceUnit unit) {
        switch (unit) {
            case KILOMETERS:
                return R.string.all__unit_kilometers;
            case METERS:
                return R.string.all__unit_meters;
            case MILES:
                return R.string.all__unit_miles;
            case FEET:
                return R.string.all__unit_feet;
            case CENTIMETERS:
                return R.string.all__unit_centimeters;
            case INCHES:
                return R.string.all__unit_inches;
            // All six constants have their own case, so no unit reaches this branch; the return 0
            // only gives this path the value Java requires.
            default:
                BranchErrors.unreachable();
                return 0;
        }
    }
}
