/*
 * Serializer for r90 values that works through u90's serializer. Encoding wraps the r90 in a u90
 * and delegates; decoding reads a u90 and parses its string field a with Long.parseLong into a new
 * r90. The descriptor is taken from that delegate, so both describe the same shape.
 */
package unnamed;

public final class LongWrapperSerializer implements hy3 {

    public static final LongWrapperSerializer INSTANCE =
            new LongWrapperSerializer();

    public static final hy3 delegate =
            u90.Companion.serializer();

    public static final n07 descriptor;

    static {
        descriptor = delegate.e();
    }

    public static void encodeValue(vk7 encoder, r90 nLong) {
        encoder.getClass();
        nLong.getClass();
        if (encoder instanceof vk7) {
            u90 nLongString = new u90(nLong);
            delegate.b(encoder, nLongString);
        } else {
            ThrowingHelper.throwSerializationError(CollectionUtils2.n(
                    "Unknown encoder type: ", encoder
            ));
        }
    }

    @Override
    public final void b(vk7 encoder, Object nLong) {
        encodeValue(encoder, (r90) nLong);
    }

    @Override
    public final Object c(eg1 decoder) {
        decoder.getClass();
        if (decoder instanceof ex5) {
            u90 nLongString = (u90)
                    delegate.c(decoder);
            String value = nLongString.a;
            // A non-numeric or out-of-range string makes Long.parseLong throw
            // NumberFormatException.
            return new r90(Long.parseLong(value));
        } else {
            ThrowingHelper.throwSerializationError(CollectionUtils2.k(
                    "Unknown decoder type: ", decoder
            ));
            return null;
        }
    }

    @Override
    public final n07 e() {
        return descriptor;
    }
}
