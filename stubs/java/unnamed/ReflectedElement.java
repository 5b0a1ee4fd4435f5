// Stand-in for R8-renamed internals of a library (not served under this name; nothing shows which): only the shape
// its callers use (HasSignature extends it; nobody implements it).
package unnamed;

public interface ReflectedElement {
}
