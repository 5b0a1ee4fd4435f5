/*
 * kotlinx.serialization serializer for Workout that maps its 19 fields to fixed element indices 0
 * to 18. The static initializer builds the descriptor once, from the shared instance. serialize,
 * deserialize and childSerializers all follow the descriptor's index order, so adding or moving an
 * element means changing all four places together. serialize writes every element in index order,
 * leaving out notes when it holds an empty list unless the encoder asks for defaults. deserialize
 * accepts elements in whatever order the decoder gives, records each one read in a bit mask, and
 * passes that mask with the values to the Workout constructor.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Has no instance fields, so the one static instance can be shared by every caller.
 */
public final class WorkoutSerializer implements GeneratedSerializer<Workout> {

    /**
     * Static initializers run in textual order, so instance is already set when it is passed to
     * the descriptor below.
     */
    public static final WorkoutSerializer instance = new WorkoutSerializer();

    /**
     * Set once in the static block below; getDescriptor returns this same object to every caller.
     */
    private static final SerialDescriptor descriptor;

    static {
        // 19 must equal the number of addElement calls, one for each index from 0 to 18.
        PluginGeneratedSerialDescriptor descriptorBuilder =
                new PluginGeneratedSerialDescriptor("io.sydarix.lib.workouts.Workout", instance, 19);
        // The second argument marks an element optional; only notes, index 16, is true, matching
        // the default-skipping branch in serialize.
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("name", false);
        descriptorBuilder.addElement("logType", false);
        descriptorBuilder.addElement("access", false);
        descriptorBuilder.addElement("startDate", false);
        descriptorBuilder.addElement("endDate", false);
        descriptorBuilder.addElement("timezoneId", false);
        descriptorBuilder.addElement("isGlobal", false);
        descriptorBuilder.addElement("isHidden", false);
        descriptorBuilder.addElement("isCompleted", false);
        descriptorBuilder.addElement("isArchived", false);
        descriptorBuilder.addElement("inProgress", false);
        descriptorBuilder.addElement("imageURL", false);
        descriptorBuilder.addElement("reminderMinutesBefore", false);
        descriptorBuilder.addElement("created", false);
        descriptorBuilder.addElement("setGroups", false);
        descriptorBuilder.addElement("notes", true);
        descriptorBuilder.addElement("originId", false);
        descriptorBuilder.addElement("folderId", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final void serialize(Encoder encoder, Workout value) {
        // Both arguments are null-checked up front, so a null encoder or value fails before any
        // output starts.
        encoder.getClass();
        value.getClass();

        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Lazy serializers from Workout are used for the structured elements 1, 2, 3, 15 and 16;
        // the other elements use built-in serializers or DateSerializer directly.
        Lazy[] serializers = Workout.childSerializers;
        String id = value.id;
        List notes = value.notes;

        // id goes through encodeStringElement with no nullable wrapper, unlike timezoneId,
        // imageURL, originId and the other nullable fields below.
        output.encodeStringElement(descriptor2, 0, id);
        output.encodeSerializableElement(descriptor2, 1, (KSerializer) serializers[1].getValue(),
                                         value.name);
        output.encodeSerializableElement(descriptor2, 2, (KSerializer) serializers[2].getValue(),
                                         value.logType);
        output.encodeSerializableElement(descriptor2, 3, (KSerializer) serializers[3].getValue(),
                                         value.access);
        // The three dates share DateSerializer, and each of them may be null.
        output.encodeNullableSerializableElement(descriptor2, 4, DateSerializer.INSTANCE,
                                                 value.startDate);
        output.encodeNullableSerializableElement(descriptor2, 5, DateSerializer.INSTANCE,
                                                 value.endDate);
        output.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE,
                                                 value.timezoneId);
        // The five flags are primitive booleans and are written unconditionally.
        output.encodeBooleanElement(descriptor2, 7, value.isGlobal);
        output.encodeBooleanElement(descriptor2, 8, value.isHidden);
        output.encodeBooleanElement(descriptor2, 9, value.isCompleted);
        output.encodeBooleanElement(descriptor2, 10, value.isArchived);
        output.encodeBooleanElement(descriptor2, 11, value.inProgress);
        output.encodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE,
                                                 value.imageURL);
        // reminderMinutesBefore is a nullable Integer, written through IntSerializer.
        output.encodeNullableSerializableElement(descriptor2, 13, IntSerializer.INSTANCE,
                                                 value.reminderMinutesBefore);
        output.encodeNullableSerializableElement(descriptor2, 14, DateSerializer.INSTANCE,
                                                 value.created);
        output.encodeSerializableElement(descriptor2, 15, (KSerializer) serializers[15].getValue(),
                                         value.setGroups);
        // notes is optional and only written when it differs from its empty default
        if (output.shouldEncodeElementDefault(descriptor2, 16)
            || !Intrinsics.areEqual(notes, CollectionsKt.emptyList())) {
            // Example: with notes equal to an empty list and an encoder that skips defaults,
            // element 16 is absent from the output, and decoding that output leaves bit 65536
            // unset.
            output.encodeSerializableElement(descriptor2, 16, (KSerializer) serializers[16].getValue(),
                                             notes);
        }
        // Indices carry on at 17 whether or not notes was written, because each value is
        // identified by its element index rather than its position.
        output.encodeNullableSerializableElement(descriptor2, 17, StringSerializer.INSTANCE,
                                                 value.originId);
        output.encodeNullableSerializableElement(descriptor2, 18, StringSerializer.INSTANCE,
                                                 value.folderId);
        // endStructure closes the structure opened by beginStructure and must come last.
        output.endStructure(descriptor2);
    }

    /**
     * Decodes into local variables rather than a partly built Workout, and builds the object once,
     * after every element has been read.
     */
    @Override
    public final Workout deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        Lazy[] serializers = Workout.childSerializers;
        // Every local starts as null or false; for an element the input never names, that starting
        // value is what reaches the constructor, with its mask bit clear.
        String imageURL = null;
        String folderId = null;
        String originId = null;
        List notes = null;
        Integer reminderMinutesBefore = null;
        Date created = null;
        Map name = null;
        SetGroupType logType = null;
        Visibility access = null;
        Date startDate = null;
        Date endDate = null;
        String timezoneId = null;
        List setGroups = null;
        String id = null;
        // one bit per element that was read
        int bitMask0 = 0;
        boolean done = false;
        boolean isGlobal = false;
        boolean isHidden = false;
        boolean isCompleted = false;
        boolean isArchived = false;
        boolean inProgress = false;
        // The decoder picks the order; a repeated index overwrites the earlier value, and its bit
        // is already set.
        while (!done) {
            // Each case reads with the same serializer that serialize uses for that index, so the
            // two methods must stay in step.
            int index = input.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    // end of structure
                    done = true;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor2, 0);
                    // Index i sets bit 1 << i: id sets 1, index 13 sets 8192 and index 18 sets
                    // 262144, so reading all 19 elements yields 524287.
                    bitMask0 |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value, so a repeated element is
                    // decoded against what was read before.
                    name = input.decodeSerializableElement(descriptor2, 1, (KSerializer) serializers[1].getValue(), name);
                    bitMask0 |= 2;
                    break;
                case 2:
                    logType = input.decodeSerializableElement(descriptor2, 2, (KSerializer) serializers[2].getValue(), logType);
                    bitMask0 |= 4;
                    break;
                case 3:
                    access = input.decodeSerializableElement(descriptor2, 3, (KSerializer) serializers[3].getValue(), access);
                    bitMask0 |= 8;
                    break;
                case 4:
                    startDate = input.decodeNullableSerializableElement(descriptor2, 4, DateSerializer.INSTANCE, startDate);
                    bitMask0 |= 16;
                    break;
                case 5:
                    endDate = input.decodeNullableSerializableElement(descriptor2, 5, DateSerializer.INSTANCE, endDate);
                    bitMask0 |= 32;
                    break;
                case 6:
                    timezoneId = input.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, timezoneId);
                    bitMask0 |= 64;
                    break;
                case 7:
                    isGlobal = input.decodeBooleanElement(descriptor2, 7);
                    bitMask0 |= 128;
                    break;
                case 8:
                    isHidden = input.decodeBooleanElement(descriptor2, 8);
                    bitMask0 |= 256;
                    break;
                case 9:
                    isCompleted = input.decodeBooleanElement(descriptor2, 9);
                    bitMask0 |= 512;
                    break;
                case 10:
                    isArchived = input.decodeBooleanElement(descriptor2, 10);
                    bitMask0 |= 1024;
                    break;
                case 11:
                    inProgress = input.decodeBooleanElement(descriptor2, 11);
                    bitMask0 |= 2048;
                    break;
                case 12:
                    imageURL = input.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, imageURL);
                    bitMask0 |= 4096;
                    break;
                case 13:
                    reminderMinutesBefore = input.decodeNullableSerializableElement(descriptor2, 13, IntSerializer.INSTANCE, reminderMinutesBefore);
                    bitMask0 |= 8192;
                    break;
                case 14:
                    created = input.decodeNullableSerializableElement(descriptor2, 14, DateSerializer.INSTANCE, created);
                    bitMask0 |= 16384;
                    break;
                case 15:
                    setGroups = input.decodeSerializableElement(descriptor2, 15, (KSerializer) serializers[15].getValue(), setGroups);
                    bitMask0 |= 32768;
                    break;
                case 16:
                    notes = input.decodeSerializableElement(descriptor2, 16, (KSerializer) serializers[16].getValue(), notes);
                    bitMask0 |= 65536;
                    break;
                case 17:
                    originId = input.decodeNullableSerializableElement(descriptor2, 17, StringSerializer.INSTANCE, originId);
                    bitMask0 |= 131072;
                    break;
                case 18:
                    folderId = input.decodeNullableSerializableElement(descriptor2, 18, StringSerializer.INSTANCE, folderId);
                    bitMask0 |= 262144;
                    break;
                // Any other index, such as one the descriptor does not define, stops decoding with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the loop has seen -1, closing what beginStructure opened
        // above.
        input.endStructure(descriptor2);
        // Example: input holding only id and name gives the mask 1 | 2 = 3, and the constructor
        // receives that mask with every other local still at its starting value.
        return new Workout(bitMask0, id, name, logType, access, startDate, endDate, timezoneId,
                isGlobal, isHidden, isCompleted, isArchived, inProgress, imageURL,
                reminderMinutesBefore, created, setGroups, notes, originId, folderId);
    }

    /**
     * One serializer per index, in descriptor order; nullable elements are wrapped with
     * getNullable, matching the elements that serialize writes with
     * encodeNullableSerializableElement.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = Workout.childSerializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                (KSerializer) serializers[1].getValue(),
                (KSerializer) serializers[2].getValue(),
                (KSerializer) serializers[3].getValue(),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                (KSerializer) serializers[15].getValue(),
                (KSerializer) serializers[16].getValue(),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    /**
     * Returns the shared static descriptor rather than building a new one.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Returns an empty array, so no type-argument serializers are used.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
