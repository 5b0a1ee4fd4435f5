// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** A callback of a CallbackRegistry. */
public interface RegistryCallback {
    void onChanged(RegistryChange change, boolean fromSelf);
}
