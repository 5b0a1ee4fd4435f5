/*
 * Decoding source interface: it reads primitives, strings, enums, inline values and nested
 * structures, and checks a not-null marker; the default accept passes the decoder to a Serializer
 * and returns its result.
 */
package unnamed;

public interface Accessible {
    default Object accept(Serializer visitor) {
        return visitor.serialize(this);
    }

     byte decodeByte();

     short decodeShort();

    int decodeInt();

    long decodeLong();

     float decodeFloat();

     double decodeDouble();

     boolean decodeBoolean();

     char decodeChar();

     String decodeString();

     DecodeContext beginStructure(ElementDescriptor descriptor);

    Accessible decodeInline(ElementDescriptor descriptor);

    int decodeEnum(ElementDescriptor descriptor);

    boolean decodeNotNullMark();
}
