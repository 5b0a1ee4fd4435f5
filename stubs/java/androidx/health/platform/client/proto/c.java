// Stand-in for androidx.health.platform.client.proto.c (R8-renamed CodedOutputStream of the health
// connect client build, not served under this name): protobuf wire sizes, and writes into a buffer.
package androidx.health.platform.client.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class c {
    /** The writer adapter linked to this stream. */
    public Object a;
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Size of the tag of fieldNumber. */
    public static int e(int fieldNumber) {
        return f(fieldNumber << 3);
    }

    /** Size of an unsigned 32-bit varint. */
    public static int f(int value) {
        if ((value & ~0x7F) == 0) {
            return 1;
        }
        if ((value & ~0x3FFF) == 0) {
            return 2;
        }
        if ((value & ~0x1FFFFF) == 0) {
            return 3;
        }
        if ((value & ~0xFFFFFFF) == 0) {
            return 4;
        }
        return 5;
    }

    /** Size of a zigzag-encoded sint32. */
    public static int b(int value) {
        return f((value << 1) ^ (value >> 31));
    }

    /** Size of a zigzag-encoded sint64. */
    public static int c(long value) {
        return g((value << 1) ^ (value >> 63));
    }

    /** Size of an int32 (negative values take ten bytes). */
    public static int g(int value) {
        return value >= 0 ? f(value) : 10;
    }

    /** Size of an unsigned 64-bit varint. */
    public static int g(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** Size of a length-prefixed UTF-8 string. */
    public static int d(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return f(length) + length;
    }

    /** Writes the tag of fieldNumber with wireType. */
    public void r(int fieldNumber, int wireType) {
        t((fieldNumber << 3) | wireType);
    }

    /** Writes an unsigned 32-bit varint. */
    public void t(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
