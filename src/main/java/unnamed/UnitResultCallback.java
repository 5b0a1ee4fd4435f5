/*
 * Continuation singleton with an empty coroutine context that ignores whatever result it is
 * resumed with; resume likewise ignores its arguments and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UnitResultCallback implements Continuation {
   public static final UnitResultCallback INSTANCE = new UnitResultCallback();

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public void resumeWith(Object result) {
   }

   public final Object resume(Object result, SuspendContext continuation) {
      return Unit.INSTANCE;
   }
}
