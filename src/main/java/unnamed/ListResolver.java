/*
 * Declares the loaders of annotation lists read from Kotlin metadata protobuf messages: for a
 * class container, a type alias, the types of a callable, and a property's backing and delegate
 * fields. Each returns a raw List.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

/** Annotations of classes, members, fields and types read from compiled Kotlin metadata. */
public interface ListResolver {
    List loadAnnotations(ProtoContainer.Class container);

    List listForTypeAlias(ProtoContainer container, ProtoBuf.TypeAlias typeAlias);

    List listForTypeAnnotation(ProtoContainer container, MessageLite callable, int callableKind);

    List listForBackingField(ProtoContainer container, ProtoBuf.Property property);

    List listForDelegateField(ProtoContainer container, ProtoBuf.Property property);

    /**
     * These two take no container: names in the type or type parameter proto are read through
     * nameResolver.
     */
    List loadTypeAnnotations(ProtoBuf.Type type, NameResolver nameResolver);

    List loadTypeParameterAnnotations(ProtoBuf.TypeParameter typeParameter, NameResolver nameResolver);
}
