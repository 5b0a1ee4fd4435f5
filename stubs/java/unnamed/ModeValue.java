// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** A boxed mode handed to a node. */
public class ModeValue {
    public final int value;

    public ModeValue(int value) {
        this.value = value;
    }
}
