// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** A modifier handed to a node; its callers read nothing from it. */
public interface UiModifier {
}
