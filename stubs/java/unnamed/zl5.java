// Stand-in for R8-renamed internals of OkHttp (the interceptor registry: b(call, out) collects the elements for a call) that merged program code reads (not served under this name).
package unnamed;

public class zl5 {
    public final java.util.List elements = new java.util.ArrayList();

    public void b(iu2 call, java.util.ArrayList out) {
        out.addAll(elements);
    }
}
