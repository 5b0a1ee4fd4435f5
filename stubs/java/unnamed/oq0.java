// Stand-in for R8-renamed internals of kotlin.text (Charsets: a is UTF-8) that merged program code reads (not served under this name).
package unnamed;

public final class oq0 {
    public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;

    private oq0() {
    }
}
