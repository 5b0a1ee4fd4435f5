/*
 * Serializes Kotlin Int values through Encoder.encodeInt and reads them back with decodeInt, with
 * one shared primitive descriptor.
 */
package unnamed;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        // Any Number is accepted and narrowed by intValue, e.g. a Long of 4294967301 becomes 5.
        int i = ((Number) o).intValue();
        encoder.encodeInt(i);
    }

    @Override
    public Object deserialize(final Accessible accessible) {
        return accessible.decodeInt();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
