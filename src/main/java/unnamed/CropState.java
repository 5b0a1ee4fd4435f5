package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * The crop screen's state: the oriented source image and the crop rectangle in its pixels. The
 * rectangle starts as the whole image; the screen moves and scales it inside the image.
 */
public final class CropState {
    public final Bitmap bitmap;
    public final RectF cropRect;

    public CropState(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * With a fixed aspect ratio (or an oval, which is cut from a square), the rectangle becomes
     * the largest one of that ratio, centred in the image.
     */
    public void applyOptions(ImageCropOptions options) {
        float ratio;
        if (options.fixAspectRatio && options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            ratio = (float) options.aspectRatioX / options.aspectRatioY;
        } else if (options.cropShape == CropShape.OVAL) {
            ratio = 1f;
        } else {
            return;
        }
        float width = bitmap.getWidth();
        float height = width / ratio;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * ratio;
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        cropRect.set(left, top, left + width, top + height);
    }

    /** Moves the rectangle by dx, dy image pixels; it stops at the image's edges. */
    public void move(float dx, float dy) {
        dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * Scales the rectangle about its centre, keeping its ratio: no larger than the image allows
     * and no side shorter than 32 pixels (or the image's side); then it is moved back inside.
     */
    public void scale(float factor) {
        float width = cropRect.width();
        float height = cropRect.height();
        float maxFactor = Math.min(bitmap.getWidth() / width, bitmap.getHeight() / height);
        float minSide = Math.min(32f, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        float minFactor = Math.min(1f, minSide / Math.min(width, height));
        factor = Math.max(minFactor, Math.min(factor, maxFactor));
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        cropRect.set(centerX - width * factor / 2f, centerY - height * factor / 2f, centerX + width * factor / 2f, centerY + height * factor / 2f);
        move(0f, 0f);
    }
}
