// Stand-in for R8-renamed internals of OkHttp (a registry element holding an interceptor A) that merged program code reads (not served under this name).
package unnamed;

public class rd0 extends wl5 {
    public final ws0 A;

    public rd0(ws0 interceptor) {
        this.A = interceptor;
    }
}
