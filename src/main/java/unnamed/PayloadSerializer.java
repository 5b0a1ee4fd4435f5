/*
 * Serializes Payload through a surrogate type. Encoding wraps the Payload in a PayloadSurrogate
 * and hands it to the surrogate's serializer. Decoding reads a surrogate and rebuilds a Payload
 * from its data's ref and id. The descriptor is borrowed from the surrogate serializer, so both
 * share one schema.
 */
package unnamed;

public final class PayloadSerializer implements Serializer {
	public static final PayloadSerializer INSTANCE = new PayloadSerializer();
	/**
	 * Must be initialized before descriptor, which reads it during static initialization.
	 */
	public static final Serializer baseSerializer = PayloadSurrogate.Companion.serializer();
	public static final SerialDescriptor descriptor = baseSerializer.getDescriptor();

	public static void encode(Encoder encoder, Payload value) {
		encoder.getClass();
		value.getClass();
		if (encoder instanceof Encoder) {
			baseSerializer.serialize(encoder, new PayloadSurrogate(value));
		} else {
			ThrowingHelper.throwSerializationError("Unknown encoder type: " + encoder);
		}
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		encode(encoder, (Payload) obj);
	}

	@Override
	public final Object deserialize(Accessible decoder) {
		decoder.getClass();
		// Only ExtendedDecoder is accepted; any other decoder raises a serialization error.
		if (decoder instanceof ExtendedDecoder) {
			PayloadSurrogate payloadSurrogate = (PayloadSurrogate) baseSerializer.deserialize(decoder);
			BsonValueData bsonValueData = payloadSurrogate.data;
			return new Payload(bsonValueData.ref, bsonValueData.id);
		}
		ThrowingHelper.throwSerializationError("Unknown decoder type: " + decoder);
		return null;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
