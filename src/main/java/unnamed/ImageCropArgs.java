package unnamed;

import android.net.Uri;

/**
 * The input of the image crop screen: the image to crop and the crop options.
 */
public final class ImageCropArgs {
    public final Uri sourceUri;
    public final ImageCropOptions options;

    public ImageCropArgs(Uri sourceUri, ImageCropOptions options) {
        this.sourceUri = sourceUri;
        this.options = options;
    }
}
