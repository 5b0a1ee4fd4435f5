/*
 * A two-argument suspend lambda that takes a SessionProducer, gets its session and passes it to
 * block, returning block's result. invoke first calls create, which makes a new wrapper with the
 * same kind and block and stores the value as receiver. It then runs invokeSuspend on that copy
 * with Unit. Both kinds take identical paths.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendingFunctionWrapper extends SuspendLambdaBase implements Function2 {
    public final byte kind;
    public final Function1 block;
    /**
     * Set by create on each new copy; invokeSuspend needs a SessionProducerImpl here or the cast
     * fails.
     */
    public Object receiver;

    public SuspendingFunctionWrapper(byte kind, Continuation continuation, Function1 block) {
        // 2 is the arity passed to SuspendLambdaBase, matching Function2's value and continuation
        // parameters.
        super(2, continuation);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.kind) {
            case 0: {
                SuspendingFunctionWrapper wrapper = new SuspendingFunctionWrapper((byte) 0, continuation, this.block);
                wrapper.receiver = value;
                return wrapper;
            }
            default: {
                SuspendingFunctionWrapper wrapper = new SuspendingFunctionWrapper((byte) 1, continuation, this.block);
                wrapper.receiver = value;
                return wrapper;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                MiscUtilKt.throwIfFailure(result);
                SessionProducer producer = (SessionProducer) this.receiver;
                producer.getClass();
                // The incoming result goes through MiscUtilKt.throwIfFailure before the receiver
                // is read. block is then called as a plain function, and its return value becomes
                // this step's result.
                return this.block.invoke(((SessionProducerImpl) producer).getSession());
            }
            default: {
                MiscUtilKt.throwIfFailure(result);
                SessionProducer producer = (SessionProducer) this.receiver;
                producer.getClass();
                return this.block.invoke(((SessionProducerImpl) producer).getSession());
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                // Each call builds its own copy through create, so separate invocations never
                // share a receiver.
                return ((SuspendingFunctionWrapper) this.create((Continuation) continuation, value)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendingFunctionWrapper) this.create((Continuation) continuation, value)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
