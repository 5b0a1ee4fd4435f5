/*
 * A Kotlin reflection property type that also exposes a delegate object through getDelegate.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ScopedProvider extends KProperty {
    Object getDelegate();
}
