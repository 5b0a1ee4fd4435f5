/*
 * Manages at most one flow subscription over Compose snapshot changes. The constructor registers
 * an apply observer so that snapshot changes reach a callback. subscribe records the subscribing
 * continuation and always returns the same listener. Values move through double-buffered buckets:
 * pending and next are filled between swaps, and swapBuffers, under the lock, publishes them as
 * snapshot and current.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class SingleSubscriptionFlowManager extends AbstractFlowManager {
   public final ObserverCallback listener = new ObserverCallback(this, (byte)2);
   public final TaggedCallbackDispatcher flowCollector;
   public zz6Holder unused;
   public Continuation subscription;
   public Object pending;
   public Object snapshot;
   public ValueBucket next;
   public ValueBucket current;

   public SingleSubscriptionFlowManager() {
      SubscriptionCallback callback = new SubscriptionCallback(this, (byte)14);
      // Any pending apply notifications are flushed before the observer is registered.
      Snapshot.Companion.sendApplyNotifications();
      Snapshot.Companion.registerApplyObserver(callback);
      this.flowCollector = new TaggedCallbackDispatcher(callback, (byte)18);
   }

   @Override
   public final void resetPending(Continuation key) {
      this.pending = null;
      this.next = null;
   }

   @Override
   public final void swapBuffers() {
      synchronized (this.lock) {
         this.snapshot = this.pending;
         // When next is set, it becomes current, and the previous current (or a fresh bucket if
         // there was none) becomes next for reuse. When next is null, current is cleared.
         if (this.next == null) {
            this.current = null;
         } else {
            ValueBucket old = this.current;
            if (old == null) {
               ValueBucket defaults = ListDefaults.defaults;
               old = new ValueBucket();
               this.current = old;
            }
            this.current = this.next;
            this.next = old;
         }
         Unit unit = Unit.INSTANCE;
      }
   }

   @Override
   public final void reset() {
      this.flowCollector.registerCallbacks();
      this.pending = null;
      this.next = null;
      synchronized (this.lock) {
         this.subscription = null;
         this.snapshot = null;
         this.current = null;
         Unit unit = Unit.INSTANCE;
      }
   }

   @Override
   public final Function1 subscribe(Continuation key) {
      Continuation previous = this.subscription;
      // A second, different subscriber only triggers a warning, and it then replaces the earlier
      // one.
      if (previous != null && !previous.equals(key)) {
         Logger.warn("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      this.subscription = key;
      return this.listener;
   }

   @Override
   public final void onDetach(SelectorChannel channel) {
      this.subscription = null;
      this.pending = null;
      this.next = null;
      // Because next was just cleared, this swap sets snapshot to null and clears current.
      this.swapBuffers();
   }
}
