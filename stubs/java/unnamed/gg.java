// Stand-in for R8-renamed internals of compose (a merged composable-lambda body class, kind picks the body)
// (not served under this name): only the shape its callers use.
package unnamed;

public final class gg implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;

    public gg(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("compose internal");
    }
}
