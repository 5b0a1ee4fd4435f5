// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A merged suspend lambda: kind 4 produces a flow's values from a block, kind 7 is a startup step. */
public final class ProducerLambda implements Function2<Object, Object, Object> {
    public ProducerLambda(Object target, Object completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("library internal");
    }
}
