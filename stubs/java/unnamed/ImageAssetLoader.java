// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.common.Format;
import androidx.media3.transformer.ExportException;

import java.util.concurrent.ExecutorService;

/** Loads one image as a video track: its listener, progress and the executor frames are queued on. */
public abstract class ImageAssetLoader {
    public Listener listener;
    public int progress;
    public boolean ultraHdrEnabled;
    public ExecutorService executor;

    /** Queues the decoded bitmap's frames in the given output format. */
    public abstract void queueBitmap(Bitmap bitmap, Format format);

    public interface Listener {
        void onOutputFormat(int trackType, Format format);

        void onError(ExportException exception);
    }
}
