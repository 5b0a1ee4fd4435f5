/*
 * Runs a two-argument suspend body once as a small state machine. State 0 starts the body with the
 * stored receiver and itself as continuation, state 1 takes the resumed result, and any later
 * resume throws.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends CoroutineBase {

   public byte state;
   public final Function2 body;
   public final Continuation receiver;

   public CoroutineStarter(Continuation continuation, Continuation continuation2, Function2 function) {
      super(continuation);
      body = function;
      receiver = continuation2;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      byte currentState = this.state;

      // After a suspension, the resumed value is checked for failure and returned as the final
      // result, moving to state 2.
      if (currentState != 0) {
         if (currentState == 1) {
            state = 2;
            MiscUtilKt.throwIfFailure(obj);
            return obj;
         } else {
            MultiTypeDispatcher.throwIllegalState("This coroutine had already completed");
            return null;
         }
      } else {
         // The state advances before the body runs, so a resume after suspension lands in the
         // state 1 branch.
         state = 1;
         MiscUtilKt.throwIfFailure(obj);
         Function2 function2 = body;
         function2.getClass();
         ArityChecks.requireArity(2, function2);
         return ((Function2) function2).invoke(this.receiver, this);
      }
   }
}
