// Stand-in for R8-renamed internals of OkHttp (an interceptor) that merged program code reads (not served under this name).
package unnamed;

public interface ws0 {
    vs0 D(et0 chain) throws java.io.IOException;
}
