// Stand-in for R8-renamed internals of androidx.core (ResourcesCompat's private font load) (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ResourceCompat {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback, boolean fromLayoutInflater, boolean cachedOnly) {
        throw new UnsupportedOperationException("androidx.core internal");
    }
}
