// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.glance.appwidget.protobuf.ByteString;

/** The action message: its name, id and marshalled parameters. */
public class ActionMessage {
    public static MessageBuilder newBuilder() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setActionName(String name) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setActionId(int id) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setParameters(ByteString parameters) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
