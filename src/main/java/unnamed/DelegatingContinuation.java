/*
 * Continuation that, when resumed, stores the result, flags the resume in suspendFlags and hands
 * itself back to TranslationHost.process, so the host continues from the state kept in these
 * fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationImpl {
   public SpilledState L$0;
   public Object result;
   public int suspendFlags;
   public final TranslationHost host;

   public DelegatingContinuation(TranslationHost host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of suspendFlags on each resume while leaving the lower bits untouched.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.host.process(this);
   }
}
