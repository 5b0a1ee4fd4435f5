/*
 * Maps three finish variants to their raw resource ids.
 */
package unnamed;

import io.sydarix.strong.R;

public enum StyleVariant {
    REGULAR(R.raw.finish_normal),
    PR(R.raw.finish_pr),
    SPECIAL(R.raw.finish_super);

    public final int styleRes;

    StyleVariant(int styleRes) {
        this.styleRes = styleRes;
    }
}
