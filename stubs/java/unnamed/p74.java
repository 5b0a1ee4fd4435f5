// Stand-in for R8-renamed internals of kotlin-reflect (a package fragment: B.d its member scope) that merged program code reads (not served under this name).
package unnamed;

public class p74 {
    public final Parts B = new Parts();

    public static final class Parts {
        public v74 d = new v74();
    }
}
