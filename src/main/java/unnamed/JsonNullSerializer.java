/*
 * Serializes the JSON null value. Encoding writes a null after confirming a JSON encoder, and
 * decoding accepts only a null literal, returning the shared JsonNull.INSTANCE. The descriptor is
 * a primitive of kind NULL with no type parameters.
 */
package unnamed;

import kotlinx.serialization.json.JsonDecodingException;

public final class JsonNullSerializer implements Serializer {

    public static final JsonNullSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonNull zs = (JsonNull)value;
        encoder.getClass();
        // These getClass calls throw NullPointerException on a null encoder or value before
        // anything is written.
        zs.getClass();
        EmptyIterable.verifyJsonEncoder(encoder);
        encoder.encodeNull();
    }

    @Override
    public Object deserialize(Accessible decoder) {
        decoder.getClass();
        EmptyIterable.verifyJsonDecoder(decoder);
        // When isNotNull is true, the next token is not null, so decoding fails with an "Expected
        // 'null' literal" error instead of returning a value.
        if (!decoder.isNotNull()) {
            decoder.decodeNull();
            return JsonNull.INSTANCE;
        } else {
            throw new JsonDecodingException(
                    AppUtils3.buildJsonErrorMessage(-1, "Expected 'null' literal",null,null,null), null);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    static {
        INSTANCE = new JsonNullSerializer();
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        descriptor = DescriptorBuilder.build("kotlinx.serialization.json.JsonNull", PrimitiveKinds.NULL, typeParameters);
    }
}
