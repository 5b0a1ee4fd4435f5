// Stand-in for a compose-internal alignment-line merge function (not served under this name): only the shape its
// callers use.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DefaultConverter implements Function2 {
    @Override
    public Object invoke(Object first, Object second) {
        throw new UnsupportedOperationException("compose internal");
    }
}
