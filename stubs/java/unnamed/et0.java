// Stand-in for R8-renamed internals of OkHttp (an interceptor chain; a is its call) that merged program code reads (not served under this name).
package unnamed;

public class et0 {
    public final iu2 a;

    public et0(iu2 call) {
        this.a = call;
    }
}
