// Stand-in for R8-renamed internals of kotlinx-coroutines (not served under this name): only the shape its callers use.
// The lock-free list head a job's handler list extends; isFailure is the node's "removed" flag.
package unnamed;

public abstract class ResultBase {
    public boolean isFailure() {
        throw new UnsupportedOperationException("kotlinx-coroutines internal");
    }
}
