/*
 * Wraps an Android Drawable as an ImageSource: it reports the drawable's intrinsic size, draws it
 * straight onto a Canvas, and estimates its memory at four bytes per pixel. It is never shareable,
 * and equality and hashing depend on the wrapped drawable alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements ImageSource {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final int getWidth() {
        return DrawableUtils.intrinsicWidth(drawable);
    }

    @Override
    public final int getHeight() {
        return DrawableUtils.intrinsicHeight(drawable);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawableImage) {
                DrawableImage drawableImage = (DrawableImage) other;
                if (Objects2.equal(drawable, drawableImage.drawable)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final long getMemorySize() {
        Drawable drawable = this.drawable;
        long width = (long) DrawableUtils.intrinsicWidth(drawable);
        int height = DrawableUtils.intrinsicHeight(drawable);
        // Width is a long before multiplying, so the product cannot overflow int, e.g. 100 x 50
        // gives 20000 bytes. A negative product is reported as 0.
        long estimatedBytes = (long) height * width * 4;
        if (estimatedBytes < 0) {
            return 0L;
        }
        return estimatedBytes;
    }

    @Override
    public final int hashCode() {
        // Folds in the fixed shareable=false flag alongside the drawable's hash, matching equals,
        // which compares only the drawable.
        return Boolean.hashCode(false) + (drawable.hashCode() * 31);
    }

    @Override
    public final boolean isShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + drawable + ", shareable=false)";
    }
}
