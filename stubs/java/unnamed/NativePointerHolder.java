// Stand-in for R8-renamed internals of krdb (not served under this name): only the shape its callers use.
package unnamed;

/** A native pointer holder. */
public interface NativePointerHolder {
    Object pointer();
}
