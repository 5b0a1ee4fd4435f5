/*
 * A modifier with no elements: folding returns the initial value untouched, all holds vacuously,
 * any never matches, and its toString is "Modifier".
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlanceEmptyModifier implements Modifier2 {
    public static final GlanceEmptyModifier INSTANCE = new GlanceEmptyModifier();

    @Override
    public final Object foldIn(Object obj, Function2 operation) {
        return obj;
    }

    @Override
    public final boolean all(Function1 predicate) {
        return true;
    }

    @Override
    public final boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public final Modifier2 then(Modifier2 other) {
        // Returning other itself, not a pair, means chaining onto this adds nothing to the result.
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
