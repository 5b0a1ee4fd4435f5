// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** A task over an input; the completion comes when it runs. */
public class ScopedTask {
    public final TaskInput input;

    public ScopedTask(TaskInput input, Continuation<?> completion) {
        this.input = input;
    }
}
