// Stand-in for R8-renamed internals of media3 transformer that merged program code reads (not served under this name).
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.transformer.AssetLoader;
import androidx.media3.transformer.ExportException;

import java.util.List;

/** A sequence of media items loaded one after another; it hears its current loader. */
public abstract class BitmapSink implements AssetLoader.Listener {
    public boolean released;
    public long currentDuration;
    public AssetLoader currentSession;
    public boolean currentItemEnded;
    public int currentIndex;
    public int loopCount;
    public List items;
    public AssetLoader.Factory factory;
    public AssetLoader.CompositionSettings listener;

    public abstract void onCurrentItemEnded();

    public abstract void submitBitmap(Bitmap bitmap);

    public abstract void start();

    public void onError(ExportException exception) {
    }
}
