package unnamed;

/**
 * The result of the image crop screen: UriSuccess with the cropped image, or CropCancelled.
 */
public abstract class CropResult {
}
