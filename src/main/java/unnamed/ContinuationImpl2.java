package unnamed;

public final class ContinuationImpl2 extends Continuation2 {
    public int labelBits;
    public Object result;
    public Object savedValue;
    public String tag;
    public d65 state;
    public Object input;
    public final i33 owner;

    public ContinuationImpl2(i33 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object input) {
        this.input = input;
        // The sign bit of labelBits is set before the owner's b is re-entered with this frame;
        // input holds the value being resumed with.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.b(null, null, null, this);
    }
}
