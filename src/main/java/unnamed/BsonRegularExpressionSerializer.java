/*
 * Writes and reads a RegularExpressionValue as a structure with one nullable element named
 * "$regularExpression". RegularExpressionBodySerializer handles that element's content. The static
 * descriptor declares this single element and is shared by serialize, deserialize and
 * getDescriptor. childSerializers lists the matching nullable body serializer at the same position
 * 0.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class BsonRegularExpressionSerializer implements GeneratedSerializer {
    public static final BsonRegularExpressionSerializer INSTANCE = new BsonRegularExpressionSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
            new PluginGeneratedSerialDescriptor("org.mongodb.kbson.serialization.BsonRegularExpressionSerializer.BsonValueJson", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("$regularExpression", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BuiltinSerializersKt.getNullable(RegularExpressionBodySerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RegularExpressionValue regex = (RegularExpressionValue) value;
        // The getClass() calls act as null checks, so a null encoder or value throws
        // NullPointerException before any output is written.
        encoder.getClass();
        regex.getClass();
        PluginGeneratedSerialDescriptor descriptor = BsonRegularExpressionSerializer.descriptor;
        Encoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, RegularExpressionBodySerializer.INSTANCE, regex.body);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        decoder.getClass();
        PluginGeneratedSerialDescriptor descriptor = BsonRegularExpressionSerializer.descriptor;
        DecodeContext input = decoder.beginStructure(descriptor);
        RegularExpressionBody body = null;
        boolean decoding = true;
        int seenElements = 0;
        // Reads element indexes until the decoder returns -1. Index 0 is the only known element,
        // and any other index throws UnknownFieldException. A repeated 0 replaces the body, and
        // the previous body is passed in as the old value.
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                body = (RegularExpressionBody)input.decodeNullableSerializableElement(descriptor, 0, RegularExpressionBodySerializer.INSTANCE, body);
                // seenElements goes to the RegularExpressionValue constructor as 1 when the
                // element was read, or 0 when the structure held no element.
                seenElements = 1;
                continue;
            }
            decoding = false;
        }

        input.endStructure(descriptor);
        return new RegularExpressionValue(seenElements, body);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return DataClassBase.EMPTY_SERIALIZERS;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
