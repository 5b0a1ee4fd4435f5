// Stand-in for R8-renamed internals of OkHttp (a response body: s its cached reader, v0() its source, f() its media type) that merged program code reads (not served under this name).
package unnamed;

public abstract class co6 implements java.io.Closeable {
    public ao6 s;

    public abstract cd0 v0();

    public abstract ax4 f();
}
