/*
 * Holds a texture's fixed size, a 16-float transform and a 4-int crop rectangle, both zero-filled
 * at first, plus mutable filter, wrap-mode and dirty state.
 */
package unnamed;

public final class GlTexture {
    public final int width;
    public final int height;
    public final float[] transform;
    public final int[] cropRect;
    public int filter;
    public int wrapMode;
    public boolean dirty;

    public GlTexture(String debugName, int width, int height) {
        this.width = width;
        this.height = height;
        this.transform = new float[16];
        this.cropRect = new int[4];
        this.filter = 9729;
    }
}
