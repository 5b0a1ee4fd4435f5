/*
 * Converts a CellSet to and from kotlinx.serialization's structured form. serialize writes the 19
 * elements by index, and deserialize reads them in whatever order the decoder yields, setting one
 * bit per element it reads. It then passes that mask with the values to CellSet's constructor. The
 * descriptor built in the static block fixes each element's name, index and optionality. The calls
 * in serialize, deserialize and childSerializers must keep to those same indices, and index 2
 * takes its serializer from CellSet.childSerializers.
 */
package unnamed;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CellSet. Element indices 0 to 18 follow the constructor order; id, isCompleted,
 * personalRecords and isHidden are required, the others are optional and nullable, and a null
 * optional value is left out when encoding.
 */
public final class CellSetSerializer implements GeneratedSerializer<CellSet> {
    /**
     * Declared above the static block, so it is already set when the block passes it to the
     * descriptor; static fields initialize in textual order, and moving this below would pass
     * null.
     */
    public static final CellSetSerializer INSTANCE = new CellSetSerializer();

    /**
     * One enum serializer for cellSetTag, shared by serialize, deserialize and childSerializers so
     * that all three agree on how the constant is written.
     */
    private static final KSerializer SET_TYPE = EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.SetType", SetType.values());

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 19 is the element count and must equal the number of addElement calls below, one past
        // the highest index 18. The order of those calls assigns the indices.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("io.sydarix.lib.workouts.CellSet", INSTANCE, 19);
        // The flag says whether the element is optional: false for id, isCompleted,
        // personalRecords and isHidden, true for the rest. The string is the element's name, which
        // a format such as JSON uses as the field key.
        builder.addElement("id", false);
        builder.addElement("isCompleted", false);
        builder.addElement("personalRecords", false);
        builder.addElement("cellSetTag", true);
        builder.addElement("startDate", true);
        builder.addElement("endDate", true);
        builder.addElement("pauseDate", true);
        builder.addElement("isHidden", false);
        builder.addElement("weight", true);
        builder.addElement("predictedWeight", true);
        builder.addElement("reps", true);
        builder.addElement("predictedReps", true);
        builder.addElement("rpe", true);
        builder.addElement("predictedRpe", true);
        builder.addElement("distance", true);
        builder.addElement("predictedDistance", true);
        builder.addElement("duration", true);
        builder.addElement("predictedDuration", true);
        builder.addElement("restTimer", true);
        // Set only after every element is added; getDescriptor returns this same object.
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, CellSet value) {
        // The same descriptor must be passed to beginStructure, to every element call and to
        // endStructure.
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // Only slot 2, the personalRecords serializer, is read from CellSet's lazy array.
        Lazy[] serializers = CellSet.childSerializers;
        // Required elements 0, 1, 2 and 7 are written unconditionally, whatever their value.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeBooleanElement(desc, 1, value.isCompleted);
        output.encodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), value.personalRecords);
        // A null optional is written only if the format asks for defaults through
        // shouldEncodeElementDefault. For example, with the defaults not requested, a set with
        // weight 80.0 and reps null writes element 8 and leaves out element 10.
        if (output.shouldEncodeElementDefault(desc, 3) || value.cellSetTag != null) {
            output.encodeNullableSerializableElement(desc, 3, SET_TYPE, value.cellSetTag);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.startDate != null) {
            output.encodeNullableSerializableElement(desc, 4, DateSerializer.INSTANCE, value.startDate);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.endDate != null) {
            output.encodeNullableSerializableElement(desc, 5, DateSerializer.INSTANCE, value.endDate);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.pauseDate != null) {
            output.encodeNullableSerializableElement(desc, 6, DateSerializer.INSTANCE, value.pauseDate);
        }
        // Elements are written in index order, so isHidden comes between the optional dates and
        // weight.
        output.encodeBooleanElement(desc, 7, value.isHidden);
        if (output.shouldEncodeElementDefault(desc, 8) || value.weight != null) {
            output.encodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, value.weight);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.predictedWeight != null) {
            output.encodeNullableSerializableElement(desc, 9, DoubleSerializer.INSTANCE, value.predictedWeight);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.reps != null) {
            output.encodeNullableSerializableElement(desc, 10, IntSerializer.INSTANCE, value.reps);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.predictedReps != null) {
            output.encodeNullableSerializableElement(desc, 11, IntSerializer.INSTANCE, value.predictedReps);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.rpe != null) {
            output.encodeNullableSerializableElement(desc, 12, DoubleSerializer.INSTANCE, value.rpe);
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.predictedRpe != null) {
            output.encodeNullableSerializableElement(desc, 13, DoubleSerializer.INSTANCE, value.predictedRpe);
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.distance != null) {
            output.encodeNullableSerializableElement(desc, 14, DoubleSerializer.INSTANCE, value.distance);
        }
        if (output.shouldEncodeElementDefault(desc, 15) || value.predictedDistance != null) {
            output.encodeNullableSerializableElement(desc, 15, DoubleSerializer.INSTANCE, value.predictedDistance);
        }
        if (output.shouldEncodeElementDefault(desc, 16) || value.duration != null) {
            // Elements 16 to 18 use the Float serializer, unlike the Double weight, RPE and
            // distance elements; each serializer has to match the type of its CellSet field.
            output.encodeNullableSerializableElement(desc, 16, FloatSerializer.INSTANCE, value.duration);
        }
        if (output.shouldEncodeElementDefault(desc, 17) || value.predictedDuration != null) {
            output.encodeNullableSerializableElement(desc, 17, FloatSerializer.INSTANCE, value.predictedDuration);
        }
        if (output.shouldEncodeElementDefault(desc, 18) || value.restTimer != null) {
            output.encodeNullableSerializableElement(desc, 18, FloatSerializer.INSTANCE, value.restTimer);
        }
        // Closes the structure; it must come after the last element write.
        output.endStructure(desc);
    }

    @Override
    public final CellSet deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        // Opened with the same descriptor as serialize uses, so the element indices match on both
        // sides.
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = CellSet.childSerializers;
        // Each element that never arrives keeps its starting value here (null or false), and its
        // bit stays clear in seen.
        String id = null;
        boolean isCompleted = false;
        List personalRecords = null;
        SetType cellSetTag = null;
        Date startDate = null;
        Date endDate = null;
        Date pauseDate = null;
        boolean isHidden = false;
        Double weight = null;
        Double predictedWeight = null;
        Integer reps = null;
        Integer predictedReps = null;
        Double rpe = null;
        Double predictedRpe = null;
        Double distance = null;
        Double predictedDistance = null;
        Float duration = null;
        Float predictedDuration = null;
        Float restTimer = null;
        // one bit per element that was read
        int seen = 0;
        boolean done = false;
        while (!done) {
            // The decoder returns indices in input order, which need not be 0 to 18 in sequence.
            // The loop runs until it returns DECODE_DONE.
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
                    isCompleted = input.decodeBooleanElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The value read so far is passed as the old value, so a repeated element is
                    // decoded with the earlier result available; on the first occurrence it is
                    // null.
                    personalRecords = input.decodeSerializableElement(desc, 2, (KSerializer) serializers[2].getValue(), personalRecords);
                    seen |= 4;
                    break;
                case 3:
                    // An explicit null still sets the bit, so the mask tells an element present as
                    // null apart from one that is absent.
                    cellSetTag = input.decodeNullableSerializableElement(desc, 3, SET_TYPE, cellSetTag);
                    seen |= 8;
                    break;
                case 4:
                    startDate = input.decodeNullableSerializableElement(desc, 4, DateSerializer.INSTANCE, startDate);
                    seen |= 16;
                    break;
                case 5:
                    endDate = input.decodeNullableSerializableElement(desc, 5, DateSerializer.INSTANCE, endDate);
                    seen |= 32;
                    break;
                case 6:
                    pauseDate = input.decodeNullableSerializableElement(desc, 6, DateSerializer.INSTANCE, pauseDate);
                    seen |= 64;
                    break;
                case 7:
                    isHidden = input.decodeBooleanElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    weight = input.decodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, weight);
                    seen |= 256;
                    break;
                case 9:
                    predictedWeight = input.decodeNullableSerializableElement(desc, 9, DoubleSerializer.INSTANCE, predictedWeight);
                    seen |= 512;
                    break;
                case 10:
                    reps = input.decodeNullableSerializableElement(desc, 10, IntSerializer.INSTANCE, reps);
                    seen |= 1024;
                    break;
                case 11:
                    predictedReps = input.decodeNullableSerializableElement(desc, 11, IntSerializer.INSTANCE, predictedReps);
                    seen |= 2048;
                    break;
                case 12:
                    rpe = input.decodeNullableSerializableElement(desc, 12, DoubleSerializer.INSTANCE, rpe);
                    seen |= 4096;
                    break;
                case 13:
                    predictedRpe = input.decodeNullableSerializableElement(desc, 13, DoubleSerializer.INSTANCE, predictedRpe);
                    seen |= 8192;
                    break;
                case 14:
                    distance = input.decodeNullableSerializableElement(desc, 14, DoubleSerializer.INSTANCE, distance);
                    seen |= 16384;
                    break;
                case 15:
                    predictedDistance = input.decodeNullableSerializableElement(desc, 15, DoubleSerializer.INSTANCE, predictedDistance);
                    seen |= 32768;
                    break;
                case 16:
                    duration = input.decodeNullableSerializableElement(desc, 16, FloatSerializer.INSTANCE, duration);
                    seen |= 65536;
                    break;
                case 17:
                    predictedDuration = input.decodeNullableSerializableElement(desc, 17, FloatSerializer.INSTANCE, predictedDuration);
                    seen |= 131072;
                    break;
                case 18:
                    restTimer = input.decodeNullableSerializableElement(desc, 18, FloatSerializer.INSTANCE, restTimer);
                    seen |= 262144;
                    break;
                // Any index outside 0 to 18 throws, including the code a format returns for a key
                // it does not recognize.
                default:
                    throw new UnknownFieldException(element);
            }
        }
        // Ends the structure only after DECODE_DONE, before the object is built.
        input.endStructure(desc);
        // Passing seen first selects CellSet's constructor that takes the presence mask followed
        // by all 19 values in index order.
        return new CellSet(seen, id, isCompleted, personalRecords, cellSetTag, startDate, endDate, pauseDate, isHidden, weight, predictedWeight, reps, predictedReps, rpe, predictedRpe, distance, predictedDistance, duration, predictedDuration, restTimer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor object for every call, built once in the static block.
        return descriptor;
    }

    /**
     * Returned in index order. Optional elements are wrapped as nullable to match the
     * encodeNullable and decodeNullable calls; the four required ones are not.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = CellSet.childSerializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                (KSerializer) serializers[2].getValue(),
                BuiltinSerializersKt.getNullable(SET_TYPE),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE)
        };
    }

    /**
     * CellSet has no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
