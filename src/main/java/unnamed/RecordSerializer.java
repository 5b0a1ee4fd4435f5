/*
 * Serializes a RecordPayload by wrapping it in a RecordWrapper and handing it to the wrapper's
 * serializer. Decoding reverses this by rebuilding the payload from the wrapper's pair. The
 * wrapper's descriptor is reported as this serializer's own.
 */
package unnamed;

public final class RecordSerializer implements Serializer {
    public static final RecordSerializer INSTANCE = new RecordSerializer();
    public static final Serializer dataSerializer = RecordWrapper.Companion.serializer();
    /**
     * This must stay below dataSerializer, because static fields initialize from top to bottom and
     * this one reads it.
     */
    public static final SerialDescriptor descriptor = RecordSerializer.dataSerializer.getDescriptor();

    public static void encode(Encoder encoder, RecordPayload request) {
        if (encoder instanceof Encoder) {
            RecordWrapper wrapper = new RecordWrapper(request);
            dataSerializer.serialize(encoder, wrapper);
            return;
        }
        ThrowingHelper.throwSerializationError(CollectionUtils2.describe("Unknown encoder type: ", encoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object request) {
        encode(encoder, (RecordPayload) request);
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        if (decoder instanceof DecoderAccessible) {
            RecordWrapper data = (RecordWrapper) dataSerializer.deserialize(decoder);
            // The wrapper's pair supplies the payload's two constructor arguments, first and then
            // second.
            return new RecordPayload(data.payload.first, data.payload.second);
        }
        // Any decoder of another type ends in a serialization error.
        ThrowingHelper.throwSerializationError(CollectionUtils2.describeDecoder("Unknown decoder type: ", decoder));
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
