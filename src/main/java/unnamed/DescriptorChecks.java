// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;

/** Checks on declarations. */
public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    /** Whether the class is a companion object. */
    public static boolean isCompanion(ClassDeclaration klass) {
        return klass.getKind() == ClassKind.OBJECT && klass.isCompanionObject();
    }
}
