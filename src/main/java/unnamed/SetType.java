package unnamed;

import io.sydarix.strong.R;

/**
 * The tag of a set: a warm-up set, a drop set or a set taken to failure; an untagged set has none.
 * CellSet stores it by name, so the names must stay.
 */
public enum SetType {
    WARM_UP("W", R.color.set_warm_up),
    DROP_SET("D", R.color.set_drop_set),
    FAILURE("F", R.color.set_failure);

    /** The short label shown in place of the set's number, and its color. */
    public final String label;
    public final int colorRes;

    SetType(String label, int colorRes) {
        this.label = label;
        this.colorRes = colorRes;
    }
}
