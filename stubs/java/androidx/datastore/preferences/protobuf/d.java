// Stand-in for androidx.datastore.preferences.protobuf.d (R8-renamed CodedOutputStream of the datastore
// build; not served under this name): writes tags and byte fields into a buffer.
package androidx.datastore.preferences.protobuf;

import java.io.ByteArrayOutputStream;

public class d {
    /** The writer adapter linked to this stream. */
    public Object a;
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Writes the tag of fieldNumber with wireType. */
    public void G(int fieldNumber, int wireType) {
        varint((fieldNumber << 3) | wireType);
    }

    /** Writes a length-delimited bytes field; value is a byte[] or anything whose toString is the bytes' text. */
    public void u(int fieldNumber, Object value) {
        byte[] bytes = value instanceof byte[] ? (byte[]) value
                : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        G(fieldNumber, 2);
        varint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private void varint(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
