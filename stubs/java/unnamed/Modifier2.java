// Stand-in for glance's GlanceModifier as the app's copies use it (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier2 {
    Object foldIn(Object initial, Function2 operation);

    boolean all(Function1 predicate);

    boolean any(Function1 predicate);

    Modifier2 then(Modifier2 other);
}
