// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The collectors of a state and whether any is active. */
public class CollectorState {
    public final java.util.List<Object> collectors = new java.util.ArrayList<>();
    public androidx.compose.runtime.MutableState isActive;
}
