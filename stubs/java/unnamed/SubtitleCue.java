// Stand-in for R8-renamed internals of media3's subtitle cue (not served under this name): only the shape its callers use.
package unnamed;

public class SubtitleCue {
}
