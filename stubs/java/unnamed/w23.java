// Stand-in for R8-renamed internals of glance-appwidget (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** A widget receiver whose requests the async request worker runs. */
public class w23 {
    public Object a(CoroutineScope scope, Context context, int[] ids, Object continuation) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }

    public Object b(CoroutineScope scope, Context context, int appWidgetId, String actionName, Object continuation) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }

    public Object c(CoroutineScope scope, Context context, int appWidgetId, Bundle parameters, Object continuation) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }

    public Object d(CoroutineScope scope, Context context, int[] ids, Object continuation) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }
}
