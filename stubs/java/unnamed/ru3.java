// Stand-in for R8-renamed internals of kotlin-reflect (its null-check failure reporter) (not served under this name):
// only the shape its callers use.
package unnamed;

public final class ru3 {
    private ru3() {}

    public static void a(int check) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}
