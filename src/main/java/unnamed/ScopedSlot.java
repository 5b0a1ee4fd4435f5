/*
 * Coroutine subclass that also implements DeferredValue, passing its scope and flag straight to
 * BaseCoroutine.
 */
package unnamed;

public class ScopedSlot extends BaseCoroutine implements DeferredValue {
    public ScopedSlot(ParentContext scope, boolean symmetric) {
        super(scope, symmetric);
    }
}
