/*
 * Encodes and decodes a WorkoutSnapshot with kotlinx.serialization as a structure of nine indexed
 * elements described once in a static descriptor. childSerializers, serialize and deserialize all
 * rely on the same element order, so an element that is added or moved must change all four places
 * together. Element 3 uses the serializer stored at index 3 of WorkoutSnapshot.lazySerializers,
 * which is resolved when first needed.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WorkoutInProgressEnvelopeSerializer implements GeneratedSerializer {
    public static final WorkoutInProgressEnvelopeSerializer INSTANCE = new WorkoutInProgressEnvelopeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The trailing 9 is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.sydarix.wear_common.WorkoutInProgressEnvelope", INSTANCE, 9);
        // true marks the element as optional, so input may omit it; userId through sentAt are not
        // marked optional.
        generated.addElement("schemaVersion", true);
        generated.addElement("userId", false);
        generated.addElement("sourceDeviceId", false);
        generated.addElement("state", false);
        generated.addElement("workoutId", false);
        generated.addElement("lastChanged", false);
        generated.addElement("sentAt", false);
        // workout and customTimer are optional and nullable, matching the nullable serializers in
        // childSerializers.
        generated.addElement("workout", true);
        generated.addElement("customTimer", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = WorkoutSnapshot.lazySerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazySerializers[3].getValue(), StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(WorkoutSerializer.instance), BuiltinSerializersKt.getNullable(CustomTimerSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WorkoutSnapshot snapshot = (WorkoutSnapshot) obj;
        // Both arguments are null-checked before anything is written.
        encoder.getClass();
        snapshot.getClass();
        int schemaVersion = snapshot.schemaVersion;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazySerializers = WorkoutSnapshot.lazySerializers;
        // schema version 1 is the default and is only written when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 0) || schemaVersion != 1) {
            output.encodeIntElement(desc, 0, schemaVersion);
        }
        String userId = snapshot.userId;
        CustomTimer customTimer = snapshot.customTimer;
        Workout workout = snapshot.workout;
        // Elements 1 to 6 are always written; there is no default for them to skip.
        output.encodeStringElement(desc, 1, userId);
        output.encodeStringElement(desc, 2, snapshot.sourceDeviceId);
        output.encodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), snapshot.state);
        output.encodeStringElement(desc, 4, snapshot.workoutId);
        output.encodeLongElement(desc, 5, snapshot.lastChanged);
        output.encodeLongElement(desc, 6, snapshot.sentAt);
        // A null workout or customTimer is left out unless the encoder asks for defaults, in which
        // case an explicit null is written.
        if (output.shouldEncodeElementDefault(desc, 7) || workout != null) {
            output.encodeNullableSerializableElement(desc, 7, WorkoutSerializer.instance, workout);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || customTimer != null) {
            output.encodeNullableSerializableElement(desc, 8, CustomTimerSerializer.INSTANCE, customTimer);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder accessible) {
        accessible.getClass();
        SerialDescriptor desc = descriptor;
        // beginStructure must be paired with the endStructure call after the loop.
        CompositeDecoder input = accessible.beginStructure(desc);
        Lazy[] lazySerializers = WorkoutSnapshot.lazySerializers;
        // bit mask of the elements that were read
        int mask = 0;
        Workout workout = null;
        int schemaVersion = 0;
        String userId = null;
        String sourceDeviceId = null;
        WearWorkoutState workoutState = null;
        String workoutId = null;
        long lastChanged = 0;
        long sentAt = 0;
        CustomTimer customTimer = null;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order. -1 signals the end of the structure, and an index
            // outside 0 to 8 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated primitive or string element overwrites the earlier read.
                    schemaVersion = input.decodeIntElement(desc, 0);
                    // Element n sets bit 1 << n. Reading only elements 1 to 6 gives 2+4+8+16+32+64
                    // = 126, while all nine give 511.
                    mask |= 1;
                    break;
                case 1:
                    mask |= 2;
                    userId = input.decodeStringElement(desc, 1);
                    break;
                case 2:
                    mask |= 4;
                    sourceDeviceId = input.decodeStringElement(desc, 2);
                    break;
                case 3:
                    workoutState = input.decodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), workoutState);
                    mask |= 8;
                    break;
                case 4:
                    workoutId = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    lastChanged = input.decodeLongElement(desc, 5);
                    mask |= 32;
                    break;
                case 6:
                    sentAt = input.decodeLongElement(desc, 6);
                    mask |= 64;
                    break;
                case 7:
                    workout = input.decodeNullableSerializableElement(desc, 7, WorkoutSerializer.instance, workout);
                    mask |= 128;
                    break;
                case 8:
                    customTimer = input.decodeNullableSerializableElement(desc, 8, CustomTimerSerializer.INSTANCE, customTimer);
                    mask |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Absent elements keep the initial values set above (0 or null), and the mask tells
        // WorkoutSnapshot which elements were actually read.
        return new WorkoutSnapshot(mask, schemaVersion, userId, sourceDeviceId, workoutState, workoutId, lastChanged, sentAt, workout, customTimer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so no serializers are needed for them.
        return new KSerializer[0];
    }
}
