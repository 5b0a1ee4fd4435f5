/*
 * A suspend lambda that takes a number and resolves to whether it is greater than zero. invoke
 * builds a fresh instance holding the value as a float and runs it at once, so each call has its
 * own threshold.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendFloatPredicate extends SuspendLambdaBase implements Function2 {
   public float threshold;

   public SuspendFloatPredicate(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      SuspendFloatPredicate predicate = new SuspendFloatPredicate(2, completion);
      predicate.threshold = ((Number)value).floatValue();
      return predicate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the comparison runs.
      MiscUtilKt.throwIfFailure(result);
      // Both zero and NaN give false.
      return this.threshold > 0.0F;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      float floatValue = ((Number) value).floatValue();
      return ((SuspendFloatPredicate)this.create((Continuation)completion, floatValue)).invokeSuspend(Unit.INSTANCE);
   }
}
