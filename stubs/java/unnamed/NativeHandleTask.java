// Stand-in for R8-renamed internals of krdb (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block run on the scheduler's dispatcher that creates its native handle. */
public final class NativeHandleTask implements Function2 {
    public final Object owner;
    public final byte kind;

    public NativeHandleTask(Object owner, Continuation completion, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("krdb internal");
    }
}
