// Stand-in for R8-renamed internals of compose-ui (not served under this name): only the shape its callers use.
// OwnerSnapshotObserver's per-node commit lambdas (kinds 0..4), which reach LayoutNode internals.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SplitBehavior implements Function1<Object, Object> {
    public final byte kind;

    public SplitBehavior(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        throw new UnsupportedOperationException("compose-ui internal");
    }
}
