package unnamed;

// Stand-in for R8-renamed internals of media3 (not served here): the decoder-list score provider
// (a codec info in, a score out) that ThrowingHelper implements.
public interface CodecScorer {
    int score(Object object);
}
