package unnamed;

/**
 * The outline of the crop area. ImageCropOptions sends it by name(), so the names must stay.
 */
public enum CropShape {
    RECTANGLE,
    OVAL
}
