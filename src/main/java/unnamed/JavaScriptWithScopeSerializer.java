/*
 * kotlinx.serialization serializer for a two-field object holding a string "$code" and a BSON
 * document "$scope". Serialization writes both elements in order inside one structure.
 * Deserialization loops over element indexes until -1 and records which fields appeared in a bit
 * mask, which it passes to the JavaScriptWithScopeJson constructor. The single instance and its
 * descriptor are built in the static initializer.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class JavaScriptWithScopeSerializer implements GeneratedSerializer {

    public static final JavaScriptWithScopeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Serializer[] typeParametersSerializers() {
        return DataClassBase.EMPTY_SERIALIZERS;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JavaScriptWithScopeJson value = (JavaScriptWithScopeJson) obj;
        encoder.getClass();
        value.getClass();
        PluginGeneratedSerialDescriptor desc = descriptor;
        Encoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.code);
        composite.encodeSerializableElement(desc, 1, BsonDocumentSerializer.INSTANCE, value.scope);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Accessible accessible) {
        accessible.getClass();
        PluginGeneratedSerialDescriptor desc = descriptor;
        DecodeContext decodeContext = accessible.beginStructure(desc);
        // The mask i gets bit 1 for $code and bit 2 for $scope; e.g. both present gives 3, and
        // only $code gives 1.
        Object scope = null;
        boolean z = true;
        int i = 0;
        String code = null;
        while (z) {
            // -1 ends the structure; other indexes follow the order in which addElement registered
            // the names.
            int index = decodeContext.decodeElementIndex(desc);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                code = decodeContext.decodeStringElement(desc, 0);
                i |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 aborts with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                // The earlier scope is passed back as the previous value, so a repeated $scope is
                // decoded with the first result available.
                scope = decodeContext.decodeSerializableElement(desc, 1, BsonDocumentSerializer.INSTANCE, scope);
                i |= 2;
            }
        }
        decodeContext.endStructure(desc);
        // A field that never appeared stays null here; the mask tells the constructor which fields
        // were actually read.
        return new JavaScriptWithScopeJson(i, code, (BsonDocument) scope);
    }

    @Override
    public final Serializer[] childSerializers() {
        // The order matches the element indexes: 0 is the string, 1 is the document.
        return new Serializer[]{StringSerializer.INSTANCE, BsonDocumentSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        JavaScriptWithScopeSerializer javaScriptWithScopeSerializer = new JavaScriptWithScopeSerializer();
        INSTANCE = javaScriptWithScopeSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("org.mongodb.kbson.serialization.BsonJavaScriptWithScopeSerializer.BsonValueJson", javaScriptWithScopeSerializer, 2);
        // The second argument false marks each element as not optional.
        desc.addElement("$code", false);
        desc.addElement("$scope", false);
        descriptor = desc;
    }
}
