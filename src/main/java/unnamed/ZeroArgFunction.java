/*
 * Combines a Kotlin property getter with a no-argument function type, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public abstract interface ZeroArgFunction extends KProperty.Getter, Function0 {
}
