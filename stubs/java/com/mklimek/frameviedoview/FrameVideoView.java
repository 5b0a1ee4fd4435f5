// Stand-in for FrameVideoView (com.mklimek.frameviedoview; not served here): a video view on the platform MediaPlayer.
package com.mklimek.frameviedoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a video on a texture, under a placeholder that covers it until the caller hides it. The
 * listener hears whether the player got ready.
 */
public class FrameVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final TextureView textureView;
    private final View placeholderView;
    private MediaPlayer mediaPlayer;
    private FrameVideoViewListener listener;

    public FrameVideoView(Context context) {
        this(context, null);
    }

    public FrameVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        placeholderView = new View(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Prepares the video in the background; the result goes to the listener set by then. */
    public void setup(Uri videoUri, int placeholderBackgroundColor) {
        placeholderView.setBackgroundColor(placeholderBackgroundColor);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.mediaPlayerPrepared(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            failed(mp, "MediaPlayer error " + what + ", " + extra);
            return true;
        });
        try {
            player.setDataSource(getContext(), videoUri);
            if (textureView.isAvailable()) {
                player.setSurface(new Surface(textureView.getSurfaceTexture()));
            }
            player.prepareAsync();
        } catch (Exception e) {
            final String reason = String.valueOf(e.getMessage());
            post(() -> failed(player, reason));
        }
    }

    public void setFrameVideoViewListener(FrameVideoViewListener listener) {
        this.listener = listener;
    }

    public View getPlaceholderView() {
        return placeholderView;
    }

    private void failed(MediaPlayer player, String reason) {
        if (listener != null) {
            listener.mediaPlayerPrepareFailed(player, reason);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
