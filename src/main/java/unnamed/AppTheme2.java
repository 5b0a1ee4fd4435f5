package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * Each theme carries five resource ids; several themes share the same last three values.
 */
public enum AppTheme2 {
    LIGHT(
        2132082715,
        2132018448,
        2132082689,
        2132083064,
        2132083069
    ),
    DARK(
        2132082710,
        2132018409,
        2132082690,
        2132083065,
        2132083066
    ),
    BLACK(
        2132082708,
        2132018402,
        2132082690,
        2132083065,
        2132083066
    ),
    AUTO_DARK(
        2132082712,
        2132018398,
        2132082691,
        2132083067,
        2132083068
    ),
    AUTO_BLACK(
        2132082711,
        2132018397,
        2132082691,
        2132083067,
        2132083068
    ),
    SPOOKY(
        2132082719,
        2132018480,
        2132082693,
        2132083065,
        2132083066
    ),
    AUTO_SPOOKY(
        2132082714,
        2132018400,
        2132082692,
        2132083067,
        2132083068
    ),
    OLED(
        2132082718,
        2132018452,
        2132082690,
        2132083065,
        2132083066
    ),
    AUTO_OLED(
        2132082713,
        2132018399,
        2132082691,
        2132083067,
        2132083068
    );

    public final int themeRes;
    public final int styleRes;
    public final int colorRes;
    public final int surfaceRes;
    public final int textRes;

    private AppTheme2(int themeRes, int styleRes, int colorRes, int surfaceRes, int textRes) {
        this.themeRes = themeRes;
        this.styleRes = styleRes;
        this.colorRes = colorRes;
        this.surfaceRes = surfaceRes;
        this.textRes = textRes;
    }
    /**
     * Renders each label into its own bitmap at text size 50; an empty labels array yields an
     * empty array.
     */
    public static Bitmap[] renderTextBitmaps(Integer color, String... labels) {
        if (labels.length == 0) {
            return new Bitmap[0];
        }

        Bitmap[] bitmaps = new Bitmap[labels.length];
        Rect textBounds = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(50f);

        // Without a color, the paint keeps its default.
        if (color != null) {
            textPaint.setColor(color);
        }

        for (int i = 0; i < labels.length; i++) {
            String text = labels[i];

            // Bounds cover the whole label, so bitmap height fits every glyph; an empty label
            // yields a zero height and createBitmap throws.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            float textWidth = textPaint.measureText(text);
            int extraPadding = 2;
            // Shifts the text so its left bound sits 2px in and its top bound touches row 0.
            float drawX = -textBounds.left + extraPadding;
            float drawY = -textBounds.top;

            // Width truncates measureText and adds room for the padding.
            Bitmap bitmap = Bitmap.createBitmap(
                (int) textWidth + extraPadding,
                textBounds.height(),
                Bitmap.Config.ARGB_8888
            );

            new Canvas(bitmap).drawText(text, drawX, drawY, textPaint);

            bitmaps[i] = bitmap;
        }

        return bitmaps;
    }

    public final boolean isAuto() {
        return this == AUTO_BLACK ||
            this == AUTO_DARK ||
            this == AUTO_SPOOKY ||
            this == AUTO_OLED;
    }

    /**
     * Auto themes map to themselves; LIGHT has no auto counterpart and reaches the default branch.
     */
    public final AppTheme2 getAutoVariant() {
        if (this.isAuto()) {
            return this;
        }

        switch (this) {
            case DARK:
                return AUTO_DARK;
            case BLACK:
                return AUTO_BLACK;
            case SPOOKY:
                return AUTO_SPOOKY;
            case OLED:
                return AUTO_OLED;
            default:
                ExceptionUtils.raise(this.name(), "No auto theme found for: ");
                return null;
        }
    }
}
