// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** A reference to a node constructor. */
public class FactoryReference implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("compose internal");
    }
}
