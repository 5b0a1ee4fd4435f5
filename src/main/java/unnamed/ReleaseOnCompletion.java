package unnamed;

import android.media.MediaPlayer;

/** Releases a media player once its sound has played. The kind number doesn't change what it does. */
public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    public final byte kind;

    public ReleaseOnCompletion(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
