/*
 * Runs a deferred action that applies a stored integer to a target, with the type byte picking the
 * kind of target. Type 0 passes the value to a SurfaceHost's playback controller. Any other byte
 * sets a MaterialButton's icon size.
 */
package unnamed;

import android.os.Looper;

import com.google.android.material.button.MaterialButton;

public final class DispatchRunnable3 implements Runnable {
    public final byte type;
    public final Object target;
    public final int value;

    public DispatchRunnable3(Object obj, int i, byte b) {
        this.type = b;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        byte b = this.type;
        int i = this.value;
        switch (b) {
            case 0:
                SurfaceCallbacks surfaceCallbacks = ((SurfaceHost) obj).callbacks;
                String str = DebugTags.TAG;
                PlaybackController playbackController = surfaceCallbacks.player.eventHandler;
                IconSizeTask iconSizeTask = new IconSizeTask(i, (byte) 3);
                // This path must run on the controller's handler looper, and requireState checks
                // that before any state changes.
                MiscUtilKt.requireState(Looper.myLooper() == ((LooperHolder) playbackController.handlerHolder).handler.getLooper());
                playbackController.requestCount++;
                // The request count is raised and the IconSizeTask is posted before updateValue
                // stores the new value.
                playbackController.post(new PostAction(playbackController, iconSizeTask, (byte) 7));
                Integer currentValue = (Integer) playbackController.currentValue;
                playbackController.updateValue(i);
                return;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                int[] states = MaterialButton.j0;
                materialButton.setIconSize(i);
                return;
        }
    }
}
