// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A block run in a new scope that keeps the job it starts in a reference. */
public class ReferenceBlock implements Function2<Object, Object, Object> {
    public ReferenceBlock(Function2<?, ?, ?> block, TriggerSource trigger, CoroutineScope scope, AtomicReference<Object> reference, Continuation<?> completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        throw new UnsupportedOperationException("library internal");
    }
}
