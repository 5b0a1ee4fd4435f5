/*
 * Serializer for an unsigned int wrapper that stores its raw 32-bit value as an ordinary int
 * inside an inline descriptor named kotlin.UInt.
 */
package unnamed;

public final class UIntSerializer implements Serializer {

    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineClassDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The raw bits are written unchanged, so an unsigned 4294967295 is written as int -1 and
        // reads back as the same bits.
        int value = ((UIntValue) obj).data;
        encoder.getClass();
        encoder.encodeInline(descriptor).encodeInt(value);
    }

    @Override
    public final Object deserialize(Accessible accessible) {
        accessible.getClass();
        int value = accessible.decodeInline(descriptor).decodeInt();
        return new UIntValue(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        descriptor = CoroutineLauncher.inlinePrimitiveDescriptor(intSerializer, "kotlin.UInt");
    }
}
