/*
 * Forwards surface lifecycle events from either a SurfaceView holder or a TextureView to a
 * MediaPlayerState, setting or clearing its video output and reporting the surface size.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final MediaPlayerState player;

    public SurfaceCallbacks(MediaPlayerState player) {
        this.player = player;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A new Surface wraps the texture; it is set as the video output and also kept in
        // ownedSurface.
        Surface surface = new Surface(surfaceTexture);
        MediaPlayerState player = this.player;
        player.setVideoOutput(surface);
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayerState player = this.player;
        player.setVideoOutput(null);
        player.onSurfaceSizeChanged(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The format argument is ignored; only width and height are reported.
        this.player.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        MediaPlayerState player = this.player;
        // A holder surface becomes the output only when surfaceHolderIsOutput is set, while the
        // size reset on destroy happens either way.
        if (player.surfaceHolderIsOutput) {
            player.setVideoOutput(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        MediaPlayerState player = this.player;
        if (player.surfaceHolderIsOutput) {
            player.setVideoOutput(null);
        }
        player.onSurfaceSizeChanged(0, 0);
    }
}
