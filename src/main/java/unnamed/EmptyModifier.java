/*
 * Identity element of a modifier chain: folding returns the initial value untouched, no element
 * matches any predicate, and then yields the other modifier as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements ModifierChain {
  public static final EmptyModifier INSTANCE = new EmptyModifier();

  @Override
  public final Object foldIn(Object obj, Function2 operation) {
    return obj;
  }

  @Override
  public final boolean any(Function1 predicate) {
    return false;
  }

  @Override
  public final ModifierChain then(ModifierChain f) {
    return f;
  }

  public final String toString() {
    return "Modifier";
  }
}
