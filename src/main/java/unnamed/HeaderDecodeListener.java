/*
 * Configures an Android ImageDecoder once it has read the image header. It computes a target size
 * from the request context's resize range, scale type and size option, and sets that size when
 * downscaling or in EXACT mode, recording in the shared InitState whether it downscales. It then
 * installs a post-processor and applies the allocator, mutability, color space and
 * premultiplication options taken from the same context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapLoader request;
    public final InitState scaleState;

    public HeaderDecodeListener(BitmapLoader request, InitState scaleState) {
        this.request = request;
        this.scaleState = scaleState;
    }

    @Override  // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        boolean z = false;
        Size sourceSize = DecoderHelper.getSize(info);
        int sourceWidth = sourceSize.getWidth();
        int sourceHeight = sourceSize.getHeight();
        BitmapLoader bitmapFactory = this.request;
        ImageRequestContext configureForBitmap = bitmapFactory.dispatcher;
        ResizeRange resizeRange = configureForBitmap.resizeRange;
        ScaleType scaleType = configureForBitmap.scaleType;
        FlowCollectorHolder sizeKey = ResizeOptions.sizeKey;
        // computeSize packs the target into one long, with width in the upper 32 bits and height
        // in the lower 32, which the next two lines unpack.
        long l = ViewModelFactory.computeSize(sourceWidth, sourceHeight, resizeRange, scaleType, (ResizeRange) DiffCallbackBase.getOption(configureForBitmap, sizeKey));
        int i = (int) (l >> 32);
        int i2 = (int) (l & 0xFFFFFFFFL);
        // Scaling is skipped when the header reports no positive size or when the target already
        // equals the source.
        if (sourceWidth > 0 && sourceHeight > 0 && (sourceWidth != i || sourceHeight != i2)) {
            ImageRequestContext configureForBitmap2 = bitmapFactory.dispatcher;
            double computeScale = ViewModelFactory.computeScale(sourceWidth, sourceHeight, i, i2, configureForBitmap2.scaleType, (ResizeRange) DiffCallbackBase.getOption(configureForBitmap2, sizeKey));
            if (computeScale < 1.0d) {
                z = true;
            }
            this.scaleState.downscaling = z;
            // A downscale is always applied, while a scale of 1 or more is applied only in EXACT
            // mode. With scale 0.25, a 4000x3000 source gets a 1000x750 target.
            if (z || bitmapFactory.dispatcher.resizeMode == ResizeMode.EXACT) {
                DecoderHelper.setTargetSize(decoder, CursorUtils.roundToInt(((double) sourceWidth) * computeScale), CursorUtils.roundToInt(((double) sourceHeight) * computeScale));
            }
        }
        DecoderHelper.setPostProcessor(decoder, new DecodePostProcessor(bitmapFactory));
        ImageRequestContext configureForBitmap3 = bitmapFactory.dispatcher;
        // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE, used when the requested config is
        // HARDWARE; otherwise it is 1, ALLOCATOR_SOFTWARE.
        DecoderHelper.setAllocator(decoder, BitmapConfigOptions.getBitmapConfig(configureForBitmap3) == Bitmap.Config.HARDWARE ? 3 : 1);
        DecoderHelper.setMutableRequired(decoder, !((Boolean) DiffCallbackBase.getOption(configureForBitmap3, BitmapConfigOptions.falseOption)).booleanValue() ? 1 : 0);
        FlowCollectorHolder optionKey = BitmapConfigOptions.emptyOption;
        ColorSpace colorSpace = (ColorSpace) DiffCallbackBase.getOption(configureForBitmap3, optionKey);
        // Without a color space option, the decoder keeps its own default.
        if (colorSpace != null) {
            DecoderHelper.setColorSpace(decoder, colorSpace);
        }
        DecoderHelper.setUnpremultiplied(decoder, !((Boolean) DiffCallbackBase.getOption(configureForBitmap3, BitmapConfigOptions.trueOption)).booleanValue());
    }
}
