// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The applier a node may be created under. */
public class TreeApplier {
}
