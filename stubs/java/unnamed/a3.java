// Stand-in for R8-renamed internals of compose (a merged semantics-block class, kind picks the block)
// (not served under this name): only the shape its callers use.
package unnamed;

public final class a3 implements kotlin.jvm.functions.Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, kotlin.Unit> {
    public final byte kind;

    public a3(byte kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver) {
        throw new UnsupportedOperationException("compose internal");
    }
}
