package unnamed;

import android.content.Context;

/**
 * Color arithmetic for views of one context.
 */
public final class ColorHelper {
    public final Context context;

    public ColorHelper(Context context) {
        this.context = context;
    }

    /**
     * The color with its alpha set to alphaPercent (0 to 100) of opaque; 50 gives 0x7F.
     */
    public int withAlphaValue(int color, float alphaPercent) {
        return AppUtils.withAlpha(color, alphaPercent / 100f);
    }
}
