/*
 * Holds an array of bitmap frames with a byte of flags; the array reference is stored as given.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapFrames
{
    public final byte flags;
    public final Bitmap[] bitmaps;

    public BitmapFrames(Bitmap[] bitmapFrames, byte flags) {
        this.flags = flags;
        this.bitmaps = bitmapFrames;
    }
}
