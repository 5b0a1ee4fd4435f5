/*
 * Serializes and deserializes JsonPrimitive values and works only with JSON encoders and decoders.
 * Serializing sends JsonNull to the null serializer and every other primitive to the literal
 * serializer. Deserializing reads a whole JsonElement and rejects anything that is not a primitive
 * with a JsonDecodingException.
 */
package unnamed;

import kotlinx.serialization.json.JsonDecodingException;

public final class JsonPrimitiveSerializer implements Serializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final BuiltSerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptors.build("kotlinx.serialization.json.JsonPrimitive", SerialKinds.PRIMITIVE, new SerialDescriptor[0]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        encoder.getClass();
        jsonPrimitive.getClass();
        EmptyIterable.checkJsonEncoder(encoder);
        // Any primitive that is not JsonNull is cast to JsonLiteral. Another JsonPrimitive subtype
        // would make that cast throw ClassCastException.
        boolean isNull = jsonPrimitive instanceof JsonNull;
        if (isNull) {
            encoder.encodeSerializable(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.encodeSerializable(JsonLiteralSerializer.INSTANCE, (JsonLiteral) jsonPrimitive);
        }
    }

    @Override
    public final Object deserialize(Accessible accessible) {
        accessible.getClass();
        JsonDecoder decoder = EmptyIterable.asJsonDecoder(accessible);
        // The whole element is decoded before its type is checked, so an object or array input is
        // fully consumed before the error is thrown.
        JsonElement element = decoder.decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            return (JsonPrimitive) element;
        }
        StringBuilder builder = new StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ");
        // Builds a message of the form "Unexpected JSON element, expected JsonPrimitive, had "
        // followed by the element's class name.
        String message = TypeNames.appendClassName(ReflectionSupport.FACTORY, element.getClass(), builder);
        // The element text is only included when the configuration allows it
        String input = decoder.getJson().configuration.includeInputInErrors ? JsonErrors.minify(element.toString(), -1).toString() : null;
        throw new JsonDecodingException(JsonErrors.formatMessage(-1, message, null, null, input), null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
