// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

/** Hexadecimal digit characters (t). */
public final class ed {
    public static final char[] t = "0123456789abcdef".toCharArray();

    private ed() {
    }
}
