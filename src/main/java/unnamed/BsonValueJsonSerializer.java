/*
 * Converts a single-field object holding a JavaScript code string, stored under the key "$code",
 * through structured encoder and decoder calls. The static block builds one shared descriptor that
 * serialize, deserialize and getDescriptor all use.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class BsonValueJsonSerializer implements PluginSerializer {
    public static final BsonValueJsonSerializer INSTANCE = new BsonValueJsonSerializer();
    public static final GeneratedDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{StringValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Accessible decoder) {
        GeneratedDescriptor desc = descriptor;
        // The loop reads element indexes until the decoder reports -1 for the end of the
        // structure. Index 0 is the code string, and any other index throws UnknownFieldException.
        DecodeContext composite = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        String code = null;

        while(reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                code = composite.decodeStringElement(desc, 0);
                // If "$code" never appears, code stays null and seen stays 0, and both are handed
                // to the JavaScriptCodeValue constructor unchanged.
                seen = 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(desc);
        return new JavaScriptCodeValue(seen, code);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JavaScriptCodeValue codeValue = (JavaScriptCodeValue) value;
        GeneratedDescriptor desc = descriptor;
        Encoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, codeValue.code);
        composite.endStructure(desc);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return DataClassBase.NO_SERIALIZERS;
    }

    static {
        GeneratedDescriptor generated = new GeneratedDescriptor("org.mongodb.kbson.serialization.BsonJavaScriptSerializer.BsonValueJson", INSTANCE, 1);
        // The one element sits at index 0, the index that both directions pass to encode and
        // decode the code string.
        generated.addElement("$code", false);
        descriptor = generated;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
