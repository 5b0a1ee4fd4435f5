// Stand-in for R8-renamed internals of a library's lazy singleton initializer (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SingletonInitializer implements Function0 {
    public static final SingletonInitializer INITIALIZER = new SingletonInitializer();

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("library internal");
    }
}
