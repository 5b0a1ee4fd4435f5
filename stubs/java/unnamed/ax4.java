// Stand-in for R8-renamed internals of OkHttp (a media type; a(fallback) its charset) that merged program code reads (not served under this name).
package unnamed;

public class ax4 {
    public static vj6 d;
    public final java.nio.charset.Charset charset;

    public ax4(java.nio.charset.Charset charset) {
        this.charset = charset;
    }

    public java.nio.charset.Charset a(java.nio.charset.Charset fallback) {
        return charset != null ? charset : fallback;
    }
}
