/*
 * Encodes and decodes BsonValueData as a structure holding one string element named "$numberLong".
 * One shared instance and one descriptor are built in the static initializer. serialize writes the
 * value as element 0, and deserialize reads elements until the decoder reports the end, recording
 * in a bit mask whether the field appeared.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class BsonValueDataSerializer implements PluginSerializer {
    public static final BsonValueDataSerializer INSTANCE;
    public static final GeneratedDescriptor descriptor;

    static {
        BsonValueDataSerializer bsonValueDataSerializer = new BsonValueDataSerializer();
        INSTANCE = bsonValueDataSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.mongodb.kbson.serialization.BsonDateTimeSerializer.BsonValueData", bsonValueDataSerializer, 1);
        generatedDescriptor.addElement("$numberLong", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        BsonValueData data = (BsonValueData) obj;
        GeneratedDescriptor serialDescriptor = descriptor;
        ValueEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, data.value);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Accessible input) {
        GeneratedDescriptor serialDescriptor = descriptor;
        DecodeContext decoder = input.beginStructure(serialDescriptor);
        String value = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // Index -1 ends the loop. Index 0 reads the string and sets bit 1, so
            // {"$numberLong":"42"} gives BsonValueData(1, "42"). Any other index throws
            // UnknownFieldException, and an empty structure gives mask 0 and a null value.
            int index = decoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                value = decoder.decodeStringElement(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        decoder.endStructure(serialDescriptor);
        return new BsonValueData(seenMask, value);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return DataClassBase.serializers;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Exactly one child serializer, matching the single string element.
        return new Serializer[]{TextSerializer.INSTANCE};
    }
}
