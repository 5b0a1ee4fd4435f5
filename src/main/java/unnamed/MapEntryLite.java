/*
 * Describes a key/value entry written with the protobuf classes in
 * androidx.health.platform.client.proto, and provides static helpers that measure and write such
 * an entry, with the key under number 1 and the value under number 2. Both helpers read the key
 * type from the holder's primary slot and the value type from its secondary slot, which is how the
 * constructor fills metadata. computeSerializedSize builds each side as the amount c.e gives for
 * its number plus a payload count chosen by the type's ordinal. The two sides are then added.
 */
package unnamed;

import androidx.health.platform.client.proto.CodedOutputStream$OutOfSpaceException;

public final class MapEntryLite
{
    public final TypedHolder2 metadata;
    public final Object defaultKey;

    /**
     * The third argument is kept both inside metadata and as defaultKey; keyType and valueType
     * become metadata's primary and secondary slots.
     */
    public MapEntryLite(ProtoFieldType keyType, ProtoFieldType valueType, Object obj)
    {
        this.metadata = new TypedHolder2(keyType, valueType, obj, (byte) 13);
        this.defaultKey = obj;
    }

    public static int computeSerializedSize(TypedHolder2 tag, Object key, Object value)
    {
        ProtoFieldType keyType = (ProtoFieldType) tag.primary;
        int wireConst = ProtoFieldSet.WIRE_CONSTANT;
        // Starts at 1 because the value branch for ordinal 7, a Boolean, assigns nothing and so
        // counts 1.
        int valueChunkSize = 1;
        // The key side's base amount is what c.e returns for number 1.
        int size = androidx.health.platform.client.proto.c.e(1);
        GroupFieldType group = ProtoFieldType.GROUP;
        // A GROUP type counts the base amount twice, for example 1 becomes 2.
        if(keyType == group) {
            size = size * 2;
        }
        int keyChunkSize;
        int length;
        switch(keyType.ordinal()) {
        // Fixed-width branches (ordinals 0, 1, 5, 6, 7, 14, 15) use a constant byte count. The
        // cast and getClass still run, so a key of the wrong class throws ClassCastException and a
        // null key throws NullPointerException.
        case 0:
            {
                ((Double) key).getClass();
                keyChunkSize = 8;
                break;
            }

        case 1:
            {
                ((Float) key).getClass();
                keyChunkSize = 4;
                break;
            }

        case 7:
            {
                ((Boolean) key).getClass();
                keyChunkSize = 1;
                break;
            }

        case 6:
            {
                ((Integer) key).getClass();
                keyChunkSize = 4;
                break;
            }

        // Variable-width branches pass the key to a method of c and use the count it returns.
        case 12:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.f((Integer) key);
                break;
            }

        case 16:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.b((Integer) key);
                break;
            }

        case 17:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.c((Long) key);
                break;
            }

        case 5:
            {
                ((Long) key).getClass();
                keyChunkSize = 8;
                break;
            }

        case 9:
            {
                // Ordinal 9 takes the object's own b(null) result with nothing added, while
                // ordinal 10 below adds c.f of that same count.
                keyChunkSize = ((androidx.health.platform.client.proto.o) (androidx.health.platform.client.proto.a) key).b(null);
                break;
            }

        case 13:
            {
                // Enum keys may be a ProtoEnumValue, measured by its number, or a plain Integer.
                if(key instanceof ProtoEnumValue) {
                    keyChunkSize = androidx.health.platform.client.proto.c.g(((ProtoEnumValue) key).number);
                } else {
                    keyChunkSize = androidx.health.platform.client.proto.c.g(((Integer) key).intValue());
                }
                break;
            }

        case 10:
            {
                length = ((androidx.health.platform.client.proto.o) (androidx.health.platform.client.proto.a) key).b(null);
                keyChunkSize = length + androidx.health.platform.client.proto.c.f(length);
                break;
            }

        case 2:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.g((Long) key);
                break;
            }

        case 8:
            {
                // Ordinal 8 accepts a ByteSequence, counted as size plus c.f(size), or a String
                // measured by c.d.
                if(key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    keyChunkSize = length + androidx.health.platform.client.proto.c.f(length);
                } else {
                    keyChunkSize = androidx.health.platform.client.proto.c.d((String) key);
                }
                break;
            }

        case 15:
            {
                ((Long) key).getClass();
                keyChunkSize = 8;
                break;
            }

        case 11:
            {
                // Ordinal 11 accepts a ByteSequence or a byte array; 5 bytes give 5 + c.f(5).
                if(key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                } else {
                    length = ((byte[]) key).length;
                }
                keyChunkSize = length + androidx.health.platform.client.proto.c.f(length);
                break;
            }

        case 3:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.g((Long) key);
                break;
            }

        case 14:
            {
                ((Integer) key).getClass();
                keyChunkSize = 4;
                break;
            }

        case 4:
            {
                keyChunkSize = androidx.health.platform.client.proto.c.g(((Integer) key).intValue());
                break;
            }

        default:
            // An ordinal outside the listed cases is reported and the whole entry then measures 0,
            // not just the key.
            ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
            return 0;
        }
        // Key part is the base amount plus the payload count.
        keyChunkSize += size;
        ProtoFieldType valueType = (ProtoFieldType) tag.secondary;
        // The value side repeats the key logic with number 2, reading the type from secondary.
        int valueSize = androidx.health.platform.client.proto.c.e(2);
        if(valueType == group) {
            valueSize = valueSize * 2;
        }
        switch(valueType.ordinal()) {
        case 0:
            {
                ((Double) value).getClass();
                valueChunkSize = 8;
                break;
            }

        case 1:
            {
                ((Float) value).getClass();
                valueChunkSize = 4;
                break;
            }

        // No assignment here: valueChunkSize keeps its initial 1.
        case 7:
            {
                ((Boolean) value).getClass();
                break;
            }

        case 6:
            {
                ((Integer) value).getClass();
                valueChunkSize = 4;
                break;
            }

        case 12:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.f((Integer) value);
                break;
            }

        case 16:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.b((Integer) value);
                break;
            }

        case 17:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.c((Long) value);
                break;
            }

        case 5:
            {
                ((Long) value).getClass();
                valueChunkSize = 8;
                break;
            }

        case 9:
            {
                valueChunkSize = ((androidx.health.platform.client.proto.o) (androidx.health.platform.client.proto.a) value).b(null);
                break;
            }

        case 13:
            {
                if(value instanceof ProtoEnumValue) {
                    valueChunkSize = androidx.health.platform.client.proto.c.g(((ProtoEnumValue) value).number);
                } else {
                    valueChunkSize = androidx.health.platform.client.proto.c.g(((Integer) value).intValue());
                }
                break;
            }

        case 10:
            {
                length = ((androidx.health.platform.client.proto.o) (androidx.health.platform.client.proto.a) value).b(null);
                valueChunkSize = androidx.health.platform.client.proto.c.f(length) + length;
                break;
            }

        case 2:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.g((Long) value);
                break;
            }

        case 8:
            {
                if(value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                    valueChunkSize = androidx.health.platform.client.proto.c.f(length) + length;
                } else {
                    valueChunkSize = androidx.health.platform.client.proto.c.d((String) value);
                }
                break;
            }

        case 15:
            {
                ((Long) value).getClass();
                valueChunkSize = 8;
                break;
            }

        case 11:
            {
                if(value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                } else {
                    length = ((byte[]) value).length;
                }
                valueChunkSize = androidx.health.platform.client.proto.c.f(length) + length;
                break;
            }

        case 3:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.g((Long) value);
                break;
            }

        case 14:
            {
                ((Integer) value).getClass();
                valueChunkSize = 4;
                break;
            }

        case 4:
            {
                valueChunkSize = androidx.health.platform.client.proto.c.g(((Integer) value).intValue());
                break;
            }

        default:
            ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
            return 0;
        }
        // If c.e returns 1 for both numbers, a Double key and a Float value give (1 + 8) + (1 + 4)
        // = 14.
        return valueChunkSize + valueSize + keyChunkSize;
    }

    public static void writeTo(androidx.health.platform.client.proto.c output, TypedHolder2 tag, Object key, Object value) throws CodedOutputStream$OutOfSpaceException
    {
        // The key is written before the value, in the same order computeSerializedSize adds them;
        // running out of space in the output throws the declared OutOfSpaceException.
        ProtoFieldSet.writeElement(output, (ProtoFieldType) tag.primary, 1, key);
        ProtoFieldSet.writeElement(output, (ProtoFieldType) tag.secondary, 2, value);
    }
}
