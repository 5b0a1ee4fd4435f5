package unnamed;

import android.media.MediaPlayer;

/** Releases a MediaPlayer once its sound has played. */
public final class PlayerListeners implements MediaPlayer.OnCompletionListener {
    public final byte kind;

    public PlayerListeners(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
