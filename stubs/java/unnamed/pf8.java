// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

public final class pf8 {
    public static final byte[] b = new byte[0];
}
