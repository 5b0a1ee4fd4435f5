package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A property view that can also be invoked with no arguments.
 */
public abstract interface ZeroArgFunction extends PropertyView, Function0 {
}
