// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** A composable lambda taking its scope, the composer and the change flags. */
public interface ComposableContent extends kotlin.jvm.functions.Function3 {
}
