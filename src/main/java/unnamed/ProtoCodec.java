/*
 * Serializes a StringValue as a plain string, with one shared INSTANCE that reports the library's
 * string descriptor. serialize casts its argument and delegates to encode, which writes
 * value.value. deserialize wraps decodeString in a new StringValue.
 */
package unnamed;

public final class ProtoCodec implements ValueSerializer {
    public static final ProtoCodec INSTANCE;
    public static final PrimitiveDescriptor schema;

    static {
        INSTANCE = new ProtoCodec();
        schema = Descriptors.stringDescriptor;
    }

    public static void encode(ValueEncoder encoder, StringValue value) {
        // Both getClass calls throw NullPointerException on a null encoder or value before
        // anything is written.
        encoder.getClass();
        value.getClass();
        if (encoder instanceof ValueEncoder) {
            encoder.encodeString(value.value);
        } else {
            ThrowingHelper.throwSerializationError(MessageBuilder.concat("Unknown encoder type: ", encoder));
        }
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        encode(encoder, (StringValue) value);
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        decoder.getClass();
        // Only a StructuredDecoder can be read. Any other decoder reports a serialization error
        // whose message includes the decoder.
        if (decoder instanceof StructuredDecoder) {
            return new StringValue(decoder.decodeString());
        } else {
            ThrowingHelper.throwSerializationError(MessageBuilder.concatValue("Unknown decoder type: ", decoder));
            return null;
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return ProtoCodec.schema;
    }
}
