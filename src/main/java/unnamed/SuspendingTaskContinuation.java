/*
 * Suspended state for SuspendingTask.execute. Resuming stores the result and re-enters execute
 * with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingTaskContinuation extends ContinuationImpl {

		public int label;
		public Object result;
		public SuspendingTask cachedOwner;
		public final SuspendingTask owner;

		public SuspendingTaskContinuation(SuspendingTask owner, Continuation delegate) {
			super(delegate);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result) {
			this.result = result;
			// Sets the sign bit of label while keeping its low bits, before calling execute again.
			this.label |= Integer.MIN_VALUE;
			return this.owner.execute(this);
		}
	}
