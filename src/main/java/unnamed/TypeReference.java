// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A type as the renderer reads it. */
public interface TypeReference {
    /** Whether this is kotlin.Any (nullable or not). */
    boolean isAny();

    /** Whether this is the default upper bound, kotlin.Any?. */
    boolean isDefaultBound();

    /** Whether this type's class has the given qualified name. */
    boolean isTypeOf(FqName fqName);
}
