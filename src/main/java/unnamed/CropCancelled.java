package unnamed;

/**
 * The image crop result when nothing was cropped (the other result is UriSuccess).
 */
public final class CropCancelled extends CropResult {
    public static final CropCancelled INSTANCE = new CropCancelled();

    private CropCancelled() {
    }
}
