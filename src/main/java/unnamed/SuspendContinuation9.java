package unnamed;

public final class SuspendContinuation9 extends Continuation2 {
    public int label;
    public Object result;
    public final Channel2 channel;

    public SuspendContinuation9(Channel2 channel2, Continuation2 continuation2) {
        super(continuation2);
        this.channel = channel2;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        Object value = this.channel.receiveResult(null, 0, 0L, this);
        if(value == CoroutineState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper(value);
    }
}
