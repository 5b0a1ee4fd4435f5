// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** Sets one property of a node (which one: kind). */
public class PropertySetter {
    public final byte kind;

    public PropertySetter(byte kind) {
        this.kind = kind;
    }
}
