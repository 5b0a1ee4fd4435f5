/*
 * Response body backed by a cached source. It reports a content length and a media type parsed
 * from two stored strings, and reads through a buffered stream over entry 1 of the source.
 */
package unnamed;

public final class ResponseCacheEntry extends ResponseCacheBase {
    public final SourceData source;
    public final String rawDate;
    public final String rawLength;
    public final BufferedSource bodySource;

    public ResponseCacheEntry(SourceData sourceData, String str, String str2) {
        this.source = sourceData;
        this.rawDate = str;
        this.rawLength = str2;
        SourceStream sourceStream = (SourceStream) sourceData.source.get(1);
        // The body stream is built once here, so every source() call returns the same buffered
        // source.
        SourceWrapper sourceWrapper = new SourceWrapper(sourceStream, this);
        this.bodySource = new BufferedSource(sourceWrapper);
    }

    @Override
    public final long contentLength() {
        // A missing or non-numeric length gives -1, so "12" yields 12 and "abc" yields -1.
        String str = this.rawLength;
        if (str != null) {
            long j = -1;
            byte[] bArr = ByteArrays.EMPTY;
            try {
                j = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
            return j;
        }
        return -1;
    }

    @Override
    public final MediaType contentType() {
        String str = this.rawDate;
        // contentType parses rawDate. A null or unparsable string gives null instead of an
        // exception.
        if (str != null) {
            MediaTypeParser mediaTypeParser = MediaType.PARSER;
            try {
                return MathUtils.parse(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final Source source() {
        return this.bodySource;
    }
}
