/*
 * Keeps the suspended state of MfaVerificationViewModel.verifyMfa between resumptions: the resumed
 * result, the label, and an exception slot.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class VerifyMfaContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final MfaVerificationViewModel owner;
    public Exception exception;

    public VerifyMfaContinuation(final MfaVerificationViewModel owner, final Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit makes label negative while leaving its low bits for verifyMfa to
        // read back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyMfa(null, null, this);
    }
}
