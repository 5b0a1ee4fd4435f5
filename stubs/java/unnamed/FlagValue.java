// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** A boxed flag word handed to a node. */
public class FlagValue {
    public final int value;

    public FlagValue(int value) {
        this.value = value;
    }
}
