// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The node constructor a container remembers. */
public final class NodeConstructors {
    public static final FactoryReference CONSTRUCTOR = new FactoryReference();

    private NodeConstructors() {
    }
}
