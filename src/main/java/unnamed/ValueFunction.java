/*
 * A Kotlin one-argument function type that declares no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueFunction extends Function1 {
}
