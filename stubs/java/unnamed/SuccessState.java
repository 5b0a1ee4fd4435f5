// Stand-in for R8-renamed internals of kotlinx-coroutines (not served under this name): only the shape its callers use.
// A job state that is not final yet: whether it is active, and its handler list.
package unnamed;

public interface SuccessState {
    boolean isActive();

    Object getList();
}
