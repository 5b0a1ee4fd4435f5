// Stand-in for R8-renamed internals of media3 ui (PlayerView's c0 flag and e(Bitmap), which shows artwork) (not served under this name): only the shape its callers use.
package unnamed;

public class ArtworkPlayerView extends androidx.media3.ui.PlayerView {
    public static int c0;

    public ArtworkPlayerView(android.content.Context context) {
        super(context);
    }

    public void e(android.graphics.Bitmap bitmap) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
