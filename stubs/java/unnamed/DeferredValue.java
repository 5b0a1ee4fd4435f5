// Stand-in for R8-renamed internals of kotlinx.coroutines' deferred (not served under this name): only the shape its callers use.
package unnamed;

public interface DeferredValue {
}
