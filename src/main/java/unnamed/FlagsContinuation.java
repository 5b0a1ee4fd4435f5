/*
 * Holds the suspended state of a coroutine running in Flags. Resuming stores the result and calls
 * continueAt again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlagsContinuation extends ContinuationImpl {

		public long savedOffset;
		public int label;
		public Object result;
		public final Flags owner;

		public FlagsContinuation(Flags owner, Continuation delegate) {
			super(delegate);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result) {
			this.result = result;
			// Sets the sign bit of label while keeping its low bits, then re-enters the owner.
			this.label |= Integer.MIN_VALUE;
			return this.owner.continueAt(0L, 0L, this);
		}
	}
