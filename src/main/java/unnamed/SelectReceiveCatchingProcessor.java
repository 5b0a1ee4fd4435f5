/*
 * Function object that turns a raw select result from a channel receive into a wrapped result. It
 * maps the channel's CLOSED marker to a closed result holding the channel's close cause, and it
 * wraps every other value unchanged, so callers always receive a ResultWrapper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function3;

public final class SelectReceiveCatchingProcessor extends FunctionRef implements Function3 {
   /**
    * Single shared instance describing a three-argument reference to
    * Channel2.processResultSelectReceiveCatching.
    */
   public static final SelectReceiveCatchingProcessor INSTANCE = new SelectReceiveCatchingProcessor(3, Channel2.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public SelectReceiveCatchingProcessor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object channelObject, Object select, Object selectResult) {
      // The first argument must be a Channel2; anything else fails the cast with
      // ClassCastException.
      Channel2 channel = (Channel2)channelObject;
      AtomicLongFieldUpdater updater = Channel2.STATE_UPDATER;
      // A closed channel yields a closed result carrying the close cause
      if (selectResult == ChannelSymbols.CLOSED) {
         Throwable cause = channel.getCloseCause();
         // The marker is compared by identity, so only the exact CLOSED symbol triggers this
         // branch.
         selectResult = new ClosedResult(cause);
      }

      // Both outcomes end up wrapped the same way; a value other than CLOSED passes through inside
      // the wrapper without change.
      return new ResultWrapper(selectResult);
   }
}
