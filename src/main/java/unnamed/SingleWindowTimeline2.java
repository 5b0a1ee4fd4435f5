/*
 * Timeline with one window: getWindow fills the caller's WindowInfo from the held entry with fixed
 * flags and positions, marks it as a placeholder and returns that same object; the index and
 * position arguments are not read.
 */
package unnamed;

public final class SingleWindowTimeline2 extends ChartResult {
    public final MediaEntry window;

    public SingleWindowTimeline2(MediaEntry window) {
        this.window = window;
    }

    @Override
    public WindowInfo getWindow(int periodIndex, WindowInfo window, long defaultPositionMs) {
        Object obj = WindowInfo.SINGLE_UID;
        window.set(this.window, false, true, null, 0L, -9223372036854775807L);
        window.isPlaceholder = true;
        return window;
    }
}
