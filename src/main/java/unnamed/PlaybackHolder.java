/*
 * Plain mutable holder that groups playback fields and has no behavior of its own.
 */
package unnamed;

public final class PlaybackHolder {
    public boolean cached;
    public int count;
    public Format format;
    public boolean pending;
    public Keys renderer;
    public ImmutableIntList settings;
    public SourceInfo source;
    public long timestamp;
}
