package unnamed;

// Stand-in for PhotoView's attacher (not served here): only the shape WrappedDelegate2's zoomBy uses.
public class ImageZoomController {
    public float maxScale = 3.0F;
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();

    /** The current scale, read from the matrix's scale and skew values. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt(values[android.graphics.Matrix.MSCALE_X] * values[android.graphics.Matrix.MSCALE_X]
                + values[android.graphics.Matrix.MSKEW_Y] * values[android.graphics.Matrix.MSKEW_Y]);
    }

    /** Pushes the matrix to the image view; no view is attached here. */
    public void applyMatrix() {
    }
}
