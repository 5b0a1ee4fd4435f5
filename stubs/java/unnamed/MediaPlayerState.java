// Stand-in for R8-renamed internals of media3 exoplayer (not served under this name): the player
// state merged program code reads (its clock and application looper, the released flag, and
// renderer messages).
package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Clock;

public class MediaPlayerState {
    public Clock executorFactory = Clock.DEFAULT;
    public Looper executorKey;
    public boolean released;

    /** Sends a message to the renderers of one track type; nothing renders here. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
    }
}
