// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Qualified names of built-in types the renderer looks for. */
public final class BuiltinTypeNames {
    /** kotlin.Unit, the return type a function declaration leaves out. */
    public static final FqName IMPLICIT_RETURN = new FqName("kotlin.Unit");

    private BuiltinTypeNames() {
    }
}
