package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

/**
 * Annotations of the parameters of a callable. callableKind is 1 for a function, 2 for a property,
 * 3 for its getter and 4 for its setter (0 is not allowed).
 */
public interface ParameterListProvider {
    List listForValueArgs(ProtoContainer container, MessageLite callable, int callableKind, int index, ProtoBuf.ValueParameter parameter);

    List listForParameters(ProtoContainer container, MessageLite callable, int callableKind);

    List listForTypeArgs(ProtoContainer container, MessageLite callable, int callableKind, int index, ProtoBuf.ValueParameter parameter);
}
