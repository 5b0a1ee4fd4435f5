// Stand-in for R8-renamed internals of androidx.appcompat (not served under this name): only the shape its callers use.
package unnamed;

import android.graphics.Typeface;

public final class CompatTextHelper {
    private CompatTextHelper() {
    }

    public static void applyTypeface(CompatTextHelper target, Typeface typeface) {
        throw new UnsupportedOperationException("appcompat internal");
    }
}
