// Stand-in for R8-renamed internals of media3 (the ID3 decoder: N(size, data) decodes a tag) (not served under this
// name): only the shape its callers use.
package unnamed;

public class be3 {
    public be3(androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate framePredicate) {
    }

    public <T> T N(int size, byte[] data) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
