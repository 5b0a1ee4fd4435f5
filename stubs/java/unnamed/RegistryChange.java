// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** A change reported to a CallbackRegistry's callbacks. */
public class RegistryChange {
}
