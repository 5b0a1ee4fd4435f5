// Stand-in for R8-renamed internals of material components (view utilities) that merged program code reads (not served under this name).
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Converts dp to pixels (e). */
public final class fs4 {
    private fs4() {
    }

    public static float e(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
