/*
 * Resume frame for the owner's animate. invokeSuspend keeps the result, sets the top bit of label,
 * and calls animate again with null, 0 and this frame.
 */
package unnamed;

public final class SuspendContinuationState extends ContinuationFrame {
    public Object result;
    public int label;
    public final ValueUpdater owner;

    public SuspendContinuationState(ValueUpdater owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.animate(null, 0.0f, this);
    }
}
