// Stand-in for R8-renamed internals of protobuf-lite (not served under this name): only the shape its callers use.
package unnamed;

import androidx.glance.appwidget.protobuf.CodedOutputStream;
import androidx.glance.appwidget.protobuf.WireFormat;

/** Writes one field value without its tag. */
public class ProtoFieldWriter {
    public static final ProtoFieldWriter DEFAULT_INSTANCE = new ProtoFieldWriter();

    public static void writeValue(CodedOutputStream output, WireFormat.FieldType type, Object value) {
        throw new UnsupportedOperationException("protobuf-lite internal");
    }
}
