/*
 * Serializes Kotlin Byte values. read decodes one byte and boxes it, write narrows any Number to a
 * byte, and both share the kotlin.Byte primitive descriptor.
 */
package unnamed;

public final class ByteTypeAdapter implements Serializer {
    public static final ByteTypeAdapter INSTANCE = new ByteTypeAdapter();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKinds.BYTE);

    @Override
    public final Object read(Accessible accessible) {
        return Byte.valueOf(accessible.decodeByte());
    }

    @Override
    public final void write(Encoder encoder, Object obj) {
        // Narrowing keeps only the low eight bits, so 300 is written as 44.
        encoder.encodeByte(((Number) obj).byteValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
