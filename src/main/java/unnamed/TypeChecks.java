// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Checks on types the renderer makes. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** Whether the type is the default upper bound, kotlin.Any?. */
    public static boolean isBuiltinDefault(TypeReference type) {
        return type.isDefaultBound();
    }

    /** Whether the type is kotlin.Any. */
    public static boolean isAnyType(TypeReference type) {
        return type.isAny();
    }

    /** Whether the type's class has the given qualified name. */
    public static boolean isTypeOf(TypeReference type, FqName fqName) {
        return type.isTypeOf(fqName);
    }
}
