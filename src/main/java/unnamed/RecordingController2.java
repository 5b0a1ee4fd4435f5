/*
 * Defines a controller that mutes and releases through PlaybackHelper on its t field.
 */
package unnamed;

public final class RecordingController2 extends BaseController {

    public RecordingController2(ControllerContext context) {
        super(context);
    }

    public final void setMuted(boolean muted) {
        // b() runs before each PlaybackHelper call, in release as well as here.
        b();
        PlaybackHelper.r((PlaybackHelper) t, muted);
    }

    public final void release() {
        b();
        PlaybackHelper.s((PlaybackHelper) t);
    }
}
