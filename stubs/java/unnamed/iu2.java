// Stand-in for R8-renamed internals of OkHttp (a call; b() its key) that merged program code reads (not served under this name).
package unnamed;

public class iu2 {
    public final Object key;

    public iu2(Object key) {
        this.key = key;
    }

    public Object b() {
        return key;
    }
}
