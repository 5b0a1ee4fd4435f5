/*
 * Maps java.util.Date to a kotlinx.serialization string and back: serialize writes the Date's
 * Instant in ISO-8601 form, and deserialize parses that text with Instant.parse. INSTANCE is the
 * shared serializer; its descriptor declares a primitive string.
 */
package unnamed;

import java.time.Instant;
import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A Date as an ISO-8601 instant in UTC ("2024-05-01T10:15:30.250Z"); Folder and Workout dates use it. */
public final class DateSerializer implements KSerializer<Date> {
    public static final DateSerializer INSTANCE = new DateSerializer();

    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Date value) {
        encoder.encodeString(value.toInstant().toString());
    }

    @Override
    public final Date deserialize(Decoder decoder) {
        // Text that is not an ISO-8601 instant makes Instant.parse throw, so the decode fails.
        return Date.from(Instant.parse(decoder.decodeString()));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
