// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.HashMap;

/** The annotations of a class's members, keyed by member signature. */
public final class MemberAnnotationCollector {
    public final HashMap memberAnnotations = new HashMap();
    public final AnnotationLoader loader;

    public MemberAnnotationCollector(AnnotationLoader loader) {
        this.loader = loader;
    }
}
