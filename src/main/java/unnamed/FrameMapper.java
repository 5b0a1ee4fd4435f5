package unnamed;

/** Maps a time in microseconds to the index of a frame. */
public interface FrameMapper {
    long toFrameIndex(long timeUs);
}
