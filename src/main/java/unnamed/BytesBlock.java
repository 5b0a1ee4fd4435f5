/*
 * Request body backed by a byte array: it reports the given size as its length and the given
 * content type, and writes the payload to a sink.
 */
package unnamed;

public final class BytesBlock extends RequestPayload {
    public final ContentType header;
    public final int size;
    public final byte[] payload;

    public BytesBlock(ContentType header, int size, byte[] payload) {
        this.header = header;
        this.size = size;
        this.payload = payload;
    }

    @Override
    public long contentLength() {
        // The reported length is the size field, not payload.length; writeTo passes that same size
        // to the sink.
        return this.size;
    }

    @Override
    public ContentType contentType() {
        return this.header;
    }

    @Override
    public void writeTo(BufferedSinkApi sink) {
        sink.writeBytes(this.size, this.payload);
    }
}
