/*
 * Turns a Folder into an encoder's eight-element structure and back again. serialize writes every
 * element in index order: name and templateIds go through the serializers held in
 * Folder.childSerializers, and the created date goes through DateSerializer as a nullable value.
 * deserialize reads elements in whatever order the decoder reports them and keeps each one in a
 * local. It records which elements arrived in a bitmask and hands that mask to Folder's
 * constructor together with the values. childSerializers lists the same per-element serializers in
 * index order.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Folder. Element indices 0 to 7 follow the constructor order; only created (6) is
 * optional, so a missing one leaves bit 6 clear and Folder takes the time of decoding.
 */
public final class FolderSerializer implements GeneratedSerializer<Folder> {
    public static final FolderSerializer INSTANCE = new FolderSerializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 8 must match the eight addElement calls that follow, and each
        // call's position is its index; the boolean marks whether the element may be absent from
        // input.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("io.sydarix.lib.folders.Folder", INSTANCE, 8);
        builder.addElement("id", false);
        builder.addElement("name", false);
        builder.addElement("index", false);
        builder.addElement("collapsed", false);
        builder.addElement("isHidden", false);
        builder.addElement("isGlobal", false);
        builder.addElement("created", true);
        builder.addElement("templateIds", false);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Folder value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // Entries 1 and 7 are kotlin.Lazy values, and getValue builds each serializer on its first
        // use.
        Lazy[] serializers = Folder.childSerializers;
        output.encodeStringElement(desc, 0, value.id);
        output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), value.name);
        output.encodeIntElement(desc, 2, value.index);
        output.encodeBooleanElement(desc, 3, value.collapsed);
        output.encodeBooleanElement(desc, 4, value.isHidden);
        output.encodeBooleanElement(desc, 5, value.isGlobal);
        // A null created is passed to the encoder as a null rather than skipped, so element 6 is
        // always written.
        output.encodeNullableSerializableElement(desc, 6, DateSerializer.INSTANCE, value.created);
        output.encodeSerializableElement(desc, 7, (KSerializer) serializers[7].getValue(), value.templateIds);
        output.endStructure(desc);
    }

    @Override
    public final Folder deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = Folder.childSerializers;
        // Locals start at null, 0 or false, and an element the input lacks keeps that value; only
        // the seen mask tells a default apart from a value actually read.
        String id = null;
        Map name = null;
        Date created = null;
        List templateIds = null;
        int index = 0;
        boolean collapsed = false;
        boolean isHidden = false;
        boolean isGlobal = false;
        // one bit per element that was read
        int seen = 0;
        boolean done = false;
        while (!done) {
            // The decoder may report elements in any order or repeat one; a repeat overwrites the
            // earlier local and sets the same bit again.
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
                    // The current name is passed in as the previous value, which a decoder may use
                    // when the element appears more than once.
                    name = input.decodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), name);
                    seen |= 2;
                    break;
                case 2:
                    index = input.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    collapsed = input.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    isHidden = input.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    isGlobal = input.decodeBooleanElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    created = input.decodeNullableSerializableElement(desc, 6, DateSerializer.INSTANCE, created);
                    // Each case sets bit 1 << index, so 64 stands for element 6; input holding
                    // only id and created gives seen = 1 | 64 = 65.
                    seen |= 64;
                    break;
                case 7:
                    templateIds = input.decodeSerializableElement(desc, 7, (KSerializer) serializers[7].getValue(), templateIds);
                    seen |= 128;
                    break;
                // Any other index, including the decoder's unknown-name marker, stops decoding
                // with an exception.
                default:
                    throw new UnknownFieldException(element);
            }
        }
        // endStructure must follow the last element read so the decoder can finish the structure.
        input.endStructure(desc);
        return new Folder(seen, id, name, index, collapsed, isHidden, isGlobal, created, templateIds);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        Lazy[] serializers = Folder.childSerializers;
        // The order must match the element indices, and element 6 is wrapped as nullable to agree
        // with the nullable encode and decode calls.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                (KSerializer) serializers[1].getValue(),
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE),
                (KSerializer) serializers[7].getValue()
        };
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // Folder takes no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
