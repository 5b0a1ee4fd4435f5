// Stand-in for R8-renamed internals of glance-appwidget (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

/** Work run for a context when the package was replaced. */
public final class p23 {
    public p23(Context context) {
    }

    public Object a(Object continuation) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }
}
