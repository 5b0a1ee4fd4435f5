// Stand-in for R8-renamed internals of a library (not served under this name; MediaWorkEnqueuer's post-sync step 2,
// which reads like an app-widget update with the context): only the shape its callers use.
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

public final class m88 {
    private m88() {
    }

    public static Object a0(Object block, Context context, Continuation continuation) {
        throw new UnsupportedOperationException("library internal");
    }
}
