// Stand-in for R8-renamed internals of protobuf-lite (not served under this name): only the shape its callers use.
package unnamed;

import androidx.glance.appwidget.protobuf.WireFormat;

/** An extension field's descriptor: its number, wire field type and whether it repeats. */
public class ExtensionFieldRef {
    public int number;
    public WireFormat.FieldType type;
    public boolean repeated;
}
