// Stand-in for kotlinx.coroutines' private coroutine-context fold lambdas (not served under this name): only the
// shape its callers use. Kind 29 asks whether a context holds a copyable element; kinds 0 and 1 rebuild a context,
// copying each copyable element for the child.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class CombinedContext implements Function2 {
    public final byte kind;

    public CombinedContext(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (kind == 29) {
            return (Boolean) accumulated || element instanceof CopyableThreadContextElement;
        }
        CoroutineContext.Element part = element instanceof CopyableThreadContextElement
                ? ((CopyableThreadContextElement) element).copyForChild()
                : (CoroutineContext.Element) element;
        return ((CoroutineContext) accumulated).plus(part);
    }
}
