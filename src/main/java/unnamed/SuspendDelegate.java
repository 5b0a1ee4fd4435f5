/*
 * Saves the resumed value, source and scope for a suspended wait on an AudioDeviceState.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendDelegate extends ContinuationImpl {
    public AudioDeviceState source;
    public Listener2 scope;
    public Object value;
    public int labelState;
    public final AudioDeviceState block;

    public SuspendDelegate(AudioDeviceState audioDeviceState, Continuation continuation3) {
        super(continuation3);
        this.block = audioDeviceState;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks a resumption, and awaitState is called again on the same block with
        // this continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.block.awaitState(this);
    }
}
