// Stand-in for R8-renamed internals of emoji2 that merged program code reads (not served under this name).
package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/** Loads the emoji font: callback hears the result, lock guards it. */
public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFonts();

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
