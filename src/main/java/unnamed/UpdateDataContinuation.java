/*
 * Holds updateData's saved locals and resume label between suspensions, and routes resumption back
 * into DataStoreUpdater.updateData.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateDataContinuation extends ContinuationImpl {
   public Object result;
   public Object firstLocal;
   public Object secondLocal;
   public int label;
   public Object thirdLocal;
   public DataWriter helperState;
   public SourceHandle lockHolder;
   public final DataStoreUpdater outer;

   public UpdateDataContinuation(DataStoreUpdater updater, Continuation completion) {
      super(completion);
      this.outer = updater;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      int currentLabel = this.label;
      // Sets the sign bit while keeping the lower bits, so label 2 becomes 0x80000002, before
      // re-entering updateData with this continuation.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.outer.updateData(null, this);
   }
}
