package unnamed;

import android.graphics.Bitmap;

import androidx.media3.common.Format;

/** Queues a decoded bitmap's frames on its image loader (kind 11: the loader is holder.value). */
public final class FrameTask implements Runnable {
    public final TypedHolder holder;
    public final Bitmap bitmap;
    public final Format format;
    public final byte kind;

    public FrameTask(TypedHolder holder, Bitmap bitmap, Format format, byte kind) {
        this.holder = holder;
        this.bitmap = bitmap;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ImageAssetLoader) holder.value).queueBitmap(bitmap, format);
    }
}
