// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages) (not served under this name): only the shape its callers use.
package unnamed;

/** The envelope message that carries one action. */
public class ActionEnvelope {
    public void setAction(ActionMessage action) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
