// Stand-in for R8-renamed internals of krdb that merged program code reads (not served under this name).
package unnamed;

/** Reading loadFlag makes sure the native library is loaded; nothing to load here. */
public final class NativeLibrary {
    public static int loadFlag;

    private NativeLibrary() {
    }
}
