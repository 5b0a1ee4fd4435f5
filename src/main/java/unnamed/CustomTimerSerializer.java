/*
 * Writes and reads a CustomTimer as a three-element structure under kotlinx.serialization's
 * generated-serializer contract. serialize emits start and end, then last only when the format
 * asks for defaults or it is set. deserialize takes elements in whatever order the decoder reports
 * their indexes until it signals the end, then builds the timer from what it read. One descriptor
 * is built once and shared by every call, so the indexes 0 to 2 used here must match both the
 * order of addElement calls and the order of childSerializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Serializer for CustomTimer (element 2, last, is optional and left out when null). */
public final class CustomTimerSerializer implements GeneratedSerializer<CustomTimer> {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it; swapping the two would pass null.
     */
    public static final CustomTimerSerializer INSTANCE = new CustomTimerSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.sydarix.wear_common.CustomTimer", INSTANCE, 3);
        generated.addElement("start", false);
        generated.addElement("end", false);
        // The true flag makes last optional, so input without it decodes with last left null.
        generated.addElement("last", true);
        descriptor = generated;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order follows the element indexes; the third is nullable because last may be null.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public void serialize(Encoder encoder, CustomTimer timer) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, timer.start);
        output.encodeLongElement(descriptor, 1, timer.end);
        // A format set to encode defaults still writes an explicit null here; otherwise a null
        // last is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || timer.last != null) {
            output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, timer.last);
        }
        output.endStructure(descriptor);
    }

    @Override
    public CustomTimer deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // These values stand when an element is absent from the input.
        long start = 0;
        long end = 0;
        Long last = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            // -1 is the decoder's done signal: no elements remain.
            if (index == -1) break;
            switch (index) {
                case 0:
                    start = input.decodeLongElement(descriptor, 0);
                    break;
                case 1:
                    end = input.decodeLongElement(descriptor, 1);
                    break;
                case 2:
                    // The previous value is passed so the decoder can merge it if the element
                    // appears again.
                    last = input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, last);
                    break;
                default:
                    // Any index outside 0 to 2 is an element this descriptor does not define.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new CustomTimer(start, end, last);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // CustomTimer takes no type parameters, so there are no type-parameter serializers.
        return new KSerializer[0];
    }
}
