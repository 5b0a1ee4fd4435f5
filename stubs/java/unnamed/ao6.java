// Stand-in for R8-renamed internals of OkHttp (a response body's reader over a source in a charset) that merged program code reads (not served under this name).
package unnamed;

public final class ao6 extends java.io.Reader {
    public final cd0 source;
    public final java.nio.charset.Charset charset;
    private java.io.Reader delegate;

    public ao6(cd0 source, java.nio.charset.Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] buffer, int offset, int count) throws java.io.IOException {
        if (delegate == null) {
            delegate = new java.io.InputStreamReader(source.inputStream(), charset);
        }
        return delegate.read(buffer, offset, count);
    }

    @Override
    public void close() throws java.io.IOException {
        if (delegate != null) {
            delegate.close();
        }
    }
}
