// Stand-in for R8-renamed internals of krdb (the realm engine) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A realm configuration; configFactory finishes the native config. */
public class DatabaseConfig {
    public Function1<Object, Object> configFactory;
}
