/*
 * Declares the single FillType constant FILL_SET, built from a name, a string resource id and
 * ParentFillType.INSTANCE.
 */
package unnamed;

import io.sydarix.strong.R;

public final class FillType extends FillTypeBase {
    public static final FillType FILL_SET;

    static {
        FILL_SET = new FillType("FillSet", R.string.fill_type__fill_set, ParentFillType.INSTANCE);
    }

    public FillType(String str, int i, FillTypeBase fillTypeBase) {
        super(str, i, fillTypeBase);
    }
}
