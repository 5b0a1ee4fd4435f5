// Stand-in for R8-renamed internals of kotlin-reflect (a class descriptor: k0() its inner scope) that merged program code reads (not served under this name).
package unnamed;

public class k15 extends ut0 {
    public final gy4 scope = new gy4();

    public gy4 k0() {
        return scope;
    }
}
