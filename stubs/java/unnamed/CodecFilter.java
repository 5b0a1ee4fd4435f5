// Stand-in for R8-renamed internals of media3 (the codec selector's requested format) that merged program code reads (not served under this name).
package unnamed;

public final class CodecFilter {
    /** The codec type the caller needs, e.g. "video/avc"; null matches any. */
    public final String mimeType;
    public final boolean encoder;

    public CodecFilter(String mimeType, boolean encoder) {
        this.mimeType = mimeType;
        this.encoder = encoder;
    }
}
