/*
 * Two lookups give a property's stored value from its declaring container and serialized proto,
 * for a given expected Kotlin type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** Constant values of properties: const initializers and annotation parameter defaults. */
public interface AnnotationReader {
    Object loadAnnotationDefaultValue(ProtoContainer container, ProtoBuf.Property property, KotlinType expectedType);

    Object loadPropertyConstant(ProtoContainer container, ProtoBuf.Property property, KotlinType expectedType);
}
