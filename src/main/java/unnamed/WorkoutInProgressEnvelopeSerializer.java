package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for WorkoutSnapshot. Element indices follow the order of the addElement calls below,
 * and serialize and deserialize use the same numbers.
 */
public final class WorkoutInProgressEnvelopeSerializer implements GeneratedCodec {
    public static final WorkoutInProgressEnvelopeSerializer INSTANCE = new WorkoutInProgressEnvelopeSerializer();
    private static final TypeDescriptor descriptor;

    static {
        GeneratedDescriptor generated = new GeneratedDescriptor("io.sydarix.wear_common.WorkoutInProgressEnvelope", INSTANCE, 9);
        // A true flag marks an optional element: schemaVersion, workout and customTimer may be
        // missing from input.
        generated.addElement("schemaVersion", true);
        generated.addElement("userId", false);
        generated.addElement("sourceDeviceId", false);
        generated.addElement("state", false);
        generated.addElement("workoutId", false);
        generated.addElement("lastChanged", false);
        generated.addElement("sentAt", false);
        generated.addElement("workout", true);
        generated.addElement("customTimer", true);
        descriptor = generated;
    }

    @Override
    public final FieldSerializer[] childSerializers() {
        LazyHolder[] lazySerializers = WorkoutSnapshot.lazySerializers;
        // This array must follow the same nine-element order as the descriptor. Index 3 is the
        // lazily created state serializer.
        return new FieldSerializer[]{IntCodec.INSTANCE, StringCodec.INSTANCE, StringCodec.INSTANCE, (FieldSerializer) lazySerializers[3].getValue(), StringCodec.INSTANCE, LongCodec.INSTANCE, LongCodec.INSTANCE, SerializerUtils.nullable(WorkoutSerializer.instance), SerializerUtils.nullable(CustomTimerSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object obj) {
        WorkoutSnapshot snapshot = (WorkoutSnapshot) obj;
        encoder.getClass();
        snapshot.getClass();
        int schemaVersion = snapshot.schemaVersion;
        TypeDescriptor desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        LazyHolder[] lazySerializers = WorkoutSnapshot.lazySerializers;
        // schema version 1 is the default and is only written when defaults are encoded
        if (output.shouldEncodeDefaults(desc) || schemaVersion != 1) {
            output.encodeIntElement(0, schemaVersion, desc);
        }
        String userId = snapshot.userId;
        CustomTimer customTimer = snapshot.customTimer;
        Workout workout = snapshot.workout;
        output.encodeStringElement(desc, 1, userId);
        output.encodeStringElement(desc, 2, snapshot.sourceDeviceId);
        output.encodeSerializableElement(desc, 3, (FieldSerializer) lazySerializers[3].getValue(), snapshot.state);
        output.encodeStringElement(desc, 4, snapshot.workoutId);
        output.encodeLongElement(desc, 5, snapshot.lastChanged);
        output.encodeLongElement(desc, 6, snapshot.sentAt);
        // A null workout or timer is left out unless defaults are encoded.
        if (output.shouldEncodeDefaults(desc) || workout != null) {
            output.encodeNullableElement(desc, 7, WorkoutSerializer.instance, workout);
        }
        if (output.shouldEncodeDefaults(desc) || customTimer != null) {
            output.encodeNullableElement(desc, 8, CustomTimerSerializer.INSTANCE, customTimer);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Accessible accessible) {
        accessible.getClass();
        TypeDescriptor desc = descriptor;
        DecodeContext input = accessible.beginStructure(desc);
        LazyHolder[] lazySerializers = WorkoutSnapshot.lazySerializers;
        // bit mask of the elements that were read
        int mask = 0;
        Workout workout = null;
        int schemaVersion = 0;
        String userId = null;
        String sourceDeviceId = null;
        WorkoutState workoutState = null;
        String workoutId = null;
        long lastChanged = 0;
        long sentAt = 0;
        CustomTimer customTimer = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 means no elements are left in this structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    schemaVersion = input.decodeIntElement(desc, 0);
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
                    // The value read so far is passed back to the decoder in case the element
                    // appears again.
                    workoutState = (WorkoutState) input.decodeSerializableElement(desc, 3, (FieldSerializer) lazySerializers[3].getValue(), workoutState);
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
                    workout = (Workout) input.decodeNullableElement(desc, 7, WorkoutSerializer.instance, workout);
                    mask |= 128;
                    break;
                case 8:
                    customTimer = (CustomTimer) input.decodeNullableElement(desc, 8, CustomTimerSerializer.INSTANCE, customTimer);
                    mask |= 256;
                    break;
                // An index outside 0 to 8 is rejected rather than skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new WorkoutSnapshot(mask, schemaVersion, userId, sourceDeviceId, workoutState, workoutId, lastChanged, sentAt, workout, customTimer);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
