/*
 * Resume frame for the owner's startMainActivity. invokeSuspend keeps the result, sets the top bit
 * of label, and calls startMainActivity again with this frame.
 */
package unnamed;

public final class StartMainActivityContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final MfaVerificationViewModel owner;

    public StartMainActivityContinuation(MfaVerificationViewModel owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.startMainActivity(this);
    }
}
