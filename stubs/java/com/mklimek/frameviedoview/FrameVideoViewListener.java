// Stand-in for FrameVideoView (com.mklimek.frameviedoview; not served here): a video view on the platform MediaPlayer.
package com.mklimek.frameviedoview;

import android.media.MediaPlayer;

public interface FrameVideoViewListener {

    void mediaPlayerPrepared(MediaPlayer mediaPlayer);

    void mediaPlayerPrepareFailed(MediaPlayer mediaPlayer, String reason);
}
