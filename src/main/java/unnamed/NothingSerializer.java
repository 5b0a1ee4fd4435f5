/*
 * Serializer for kotlin.Nothing, which has no values, so neither direction can succeed. A null
 * argument fails its null check, and otherwise SerializationException is thrown. The shared
 * descriptor is NothingDescriptor.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements Serializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Void nothing = (Void) value;
        encoder.getClass();
        nothing.getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        decoder.getClass();
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
