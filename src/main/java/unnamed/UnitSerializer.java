/*
 * Serializes Kotlin's Unit by delegating to an EnumSerializer built around Unit.INSTANCE;
 * deserialize discards the decoded value and always returns the Unit singleton.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements Serializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    public final EnumSerializer delegate = new EnumSerializer(Unit.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Unit unit = (Unit)value;

        // The getClass() calls act as null checks on the encoder and the value.
        encoder.getClass();
        unit.getClass();
        delegate.serialize(encoder, unit);
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        decoder.getClass();
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }
}
