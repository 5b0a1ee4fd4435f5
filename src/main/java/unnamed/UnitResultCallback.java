package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shared stateless continuation that ignores its result and always returns Unit.
 */
public final class UnitResultCallback implements Continuation {
   public static final UnitResultCallback INSTANCE = new UnitResultCallback();

   @Override
   public final Object resume(Object result, SuspendContext continuation) {
      return Unit.INSTANCE;
   }
}
