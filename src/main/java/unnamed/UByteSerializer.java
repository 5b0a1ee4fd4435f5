/*
 * Serializer for r88 values described as kotlin.UByte. It writes the raw byte s via
 * encoder.i(descriptor).d and reads it back via decoder.p(descriptor).A into a new r88.
 */
package unnamed;

public final class UByteSerializer implements hy3 {

    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final mj3 descriptor = i29.c(
            qe0.a, "kotlin.UByte");

    @Override
    public final void b(vk7 encoder, Object value) {
        // A value that is not an r88 throws ClassCastException here, before encoder is checked for
        // null.
        byte unbox = ((r88) value).s;
        encoder.getClass();
        encoder.i(descriptor).d(unbox);
    }

    @Override
    public final Object c(eg1 decoder) {
        decoder.getClass();
        return new r88(decoder.p(descriptor).A());
    }

    @Override
    public final n07 e() {
        return descriptor;
    }
}
