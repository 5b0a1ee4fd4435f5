/*
 * Converts ExerciseGroup to and from kotlinx.serialization's structured form. serialize writes
 * each element by its index through a composite encoder and reduces the exercise reference to an
 * id with exerciseId. deserialize reads elements in whatever order the decoder yields them and
 * records each one in a bit mask. It then checks that the required elements arrived and rebuilds
 * the group around a SkeletonExercise. The descriptor, childSerializers and both methods all
 * address elements by the same indices 0 to 5, so they have to change together.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ExerciseGroup (a workout's set group). Elements in constructor order: id, exercise,
 * cellSets, superSetIndex, isHidden, notes; superSetIndex is optional and nullable and left out when
 * null. The exercise reference is written as the exercise's id and read back as a SkeletonExercise.
 */
public final class ExerciseGroupSerializer implements GeneratedSerializer<ExerciseGroup> {
    /**
     * The single instance, which is also handed to the descriptor as its owning serializer.
     */
    public static final ExerciseGroupSerializer INSTANCE = new ExerciseGroupSerializer();

    private static final KSerializer CELL_SETS = BuiltinSerializersKt.ListSerializer(CellSetSerializer.INSTANCE);

    private static final KSerializer NOTES = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 6 must match the addElement calls below. The boolean marks an element
        // optional, so superSetIndex is the only element that input may leave out.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("io.sydarix.lib.workouts.SetGroup", INSTANCE, 6);
        builder.addElement("id", false);
        builder.addElement("exercise", false);
        builder.addElement("cellSets", false);
        builder.addElement("superSetIndex", true);
        builder.addElement("isHidden", false);
        builder.addElement("notes", false);
        descriptor = builder;
    }

    /**
     * Handles both forms of reference. A skeleton gives its id directly. A loaded value is first
     * unwrapped from ExerciseStats and must then be an Exercise. Anything else, including null
     * from get(), ends encoding with a SerializationException.
     */
    private static String exerciseId(ExerciseSet ref) {
        if (ref instanceof SkeletonExercise) {
            return ((SkeletonExercise) ref).id;
        }
        Object value = ref.get();
        if (value instanceof ExerciseStats) {
            value = ((ExerciseStats) value).exercise;
        }
        if (value instanceof Exercise) {
            return ((Exercise) value).id;
        }
        throw new SerializationException("No exercise id in " + ref);
    }

    @Override
    public final void serialize(Encoder encoder, ExerciseGroup value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, exerciseId(value.exerciseRef));
        output.encodeSerializableElement(desc, 2, CELL_SETS, value.cellSets);
        // A null superSetIndex is skipped unless the format asks for defaults to be encoded. A
        // non-null index is always written.
        if (output.shouldEncodeElementDefault(desc, 3) || value.superSetIndex != null) {
            output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, value.superSetIndex);
        }
        output.encodeBooleanElement(desc, 4, value.isHidden);
        output.encodeSerializableElement(desc, 5, NOTES, value.notes);
        output.endStructure(desc);
    }

    @Override
    public final ExerciseGroup deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String id = null;
        String exerciseId = null;
        List cellSets = null;
        // isHidden starts as false, but the mask check below still requires it to appear in the
        // input.
        Integer superSetIndex = null;
        boolean isHidden = false;
        List notes = null;
        // one bit per element that was read
        int seen = 0;
        boolean done = false;
        while (!done) {
            // Indices can come in any order. A repeated element overwrites the earlier value, and
            // the list elements receive the earlier value as the old one.
            int element = input.decodeElementIndex(desc);
            switch (element) {
                case CompositeDecoder.DECODE_DONE:
                    done = true;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    exerciseId = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    cellSets = input.decodeSerializableElement(desc, 2, CELL_SETS, cellSets);
                    seen |= 4;
                    break;
                case 3:
                    superSetIndex = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, superSetIndex);
                    seen |= 8;
                    break;
                case 4:
                    isHidden = input.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    notes = input.decodeSerializableElement(desc, 5, NOTES, notes);
                    seen |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 is rejected rather than skipped.
                    throw new UnknownFieldException(element);
            }
        }
        input.endStructure(desc);
        // every element but superSetIndex (bit 3) is required
        if ((seen & 55) != 55) {
            PluginExceptionsKt.throwMissingFieldException(seen, 55, desc);
        }
        // Only the id is restored, so the group's reference holds a skeleton and not a loaded
        // Exercise.
        return new ExerciseGroup(id, new SkeletonExercise(exerciseId), cellSets, superSetIndex, isHidden, notes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the descriptor's indices. Index 3 is wrapped as nullable to match
        // its encodeNullable and decodeNullable calls.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                CELL_SETS,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                NOTES
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ExerciseGroup has no type parameters.
        return new KSerializer[0];
    }
}
