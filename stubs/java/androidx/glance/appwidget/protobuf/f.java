// Stand-in for androidx.glance.appwidget.protobuf.f (R8-renamed CodedOutputStream of the glance build;
// not served under this name): writes tags into a buffer.
package androidx.glance.appwidget.protobuf;

import java.io.ByteArrayOutputStream;

public class f {
    /** The writer adapter linked to this stream. */
    public Object a;
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Writes the tag of fieldNumber with wireType. */
    public void u(int fieldNumber, int wireType) {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
