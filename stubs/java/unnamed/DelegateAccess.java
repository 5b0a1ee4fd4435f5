// Stand-in for R8-renamed internals of Kotlin delegated-property access (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.reflect.KProperty;

public final class DelegateAccess {
    public static Object getValue(Object delegate, KProperty<?> property) {
        throw new UnsupportedOperationException("delegate internal");
    }
}
