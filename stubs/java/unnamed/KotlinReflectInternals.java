// Stand-in bridge for an internal member of kotlin-reflect (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

/** Calls kotlin-reflect's module-internal members, which Kotlin code outside the module can't name. */
public final class KotlinReflectInternals {
    private KotlinReflectInternals() {
    }

    public static ClassData readClassData(DeserializedDescriptorResolver resolver, KotlinJvmBinaryClass kotlinClass) {
        return resolver.readClassData$descriptors_jvm(kotlinClass);
    }
}
