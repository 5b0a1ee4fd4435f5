// Stand-in for R8-renamed internals of kotlinx.coroutines' coroutine base (not served under this name): only the shape its callers use.
package unnamed;

public class BaseCoroutine {
    public final ParentContext scope;
    public final boolean active;

    public BaseCoroutine(ParentContext scope, boolean active) {
        this.scope = scope;
        this.active = active;
    }
}
