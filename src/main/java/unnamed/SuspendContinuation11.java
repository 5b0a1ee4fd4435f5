/*
 * Holds the state of a suspending ListProcessor.process call: its fields keep the call's locals
 * across suspension points. On resume, invokeSuspend stores the result, marks the label, and calls
 * process again with this object so it continues where it stopped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation11 extends ContinuationImpl {
   public int label;
   public Object result;
   public final ListProcessor owner;
   public byte state;
   public List pending;
   public List collected;
   public int index;
   public ArrayList items;
   public boolean cancelled;

   public SuspendContinuation11(ListProcessor owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets the top bit and leaves the low bits of label, which
      // record the resume point, unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(0, this);
   }
}
