/*
 * Lists the app's colour themes, each tied to five resource ids: its app theme style, its settings
 * label string, and three dialog styles (activity, fragment and wide fragment). The order of
 * constructor arguments fixes which field gets which resource, and the field names do not follow
 * that order: styleRes holds the label string and textRes the wide fragment dialog style. The four
 * day/night entries count as auto themes. getAutoVariant maps each fixed dark theme to its auto
 * counterpart. renderTextBitmaps is a static helper that turns label strings into bitmaps, one per
 * label, using a single reused paint and bounds rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import io.sydarix.strong.R;

public enum AppTheme2 {
    LIGHT(
        R.style.AppTheme_Light,
        R.string.settings__light,
        R.style.ActivityDialog,
        R.style.FragmentDialog,
        R.style.FragmentDialog_Wide
    ),
    DARK(
        R.style.AppTheme_Dark,
        R.string.settings__dark,
        R.style.ActivityDialog_Dark,
        R.style.FragmentDialog_Dark,
        R.style.FragmentDialog_Dark_Wide
    ),
    BLACK(
        R.style.AppTheme_Black,
        R.string.settings__black,
        R.style.ActivityDialog_Dark,
        R.style.FragmentDialog_Dark,
        R.style.FragmentDialog_Dark_Wide
    ),
    AUTO_DARK(
        R.style.AppTheme_DayNight_Dark,
        R.string.settings__auto_dark,
        R.style.ActivityDialog_DayNight_Dark,
        R.style.FragmentDialog_DayNight,
        R.style.FragmentDialog_DayNight_Wide
    ),
    AUTO_BLACK(
        R.style.AppTheme_DayNight_Black,
        R.string.settings__auto_black,
        R.style.ActivityDialog_DayNight_Dark,
        R.style.FragmentDialog_DayNight,
        R.style.FragmentDialog_DayNight_Wide
    ),
    SPOOKY(
        R.style.AppTheme_Spooky,
        R.string.settings__spooky,
        R.style.ActivityDialog_Spooky,
        R.style.FragmentDialog_Dark,
        R.style.FragmentDialog_Dark_Wide
    ),
    AUTO_SPOOKY(
        R.style.AppTheme_DayNight_Spooky,
        R.string.settings__auto_spooky,
        R.style.ActivityDialog_DayNight_Spooky,
        R.style.FragmentDialog_DayNight,
        R.style.FragmentDialog_DayNight_Wide
    ),
    OLED(
        R.style.AppTheme_OLED,
        R.string.settings__oled,
        R.style.ActivityDialog_Dark,
        R.style.FragmentDialog_Dark,
        R.style.FragmentDialog_Dark_Wide
    ),
    AUTO_OLED(
        R.style.AppTheme_DayNight_OLED,
        R.string.settings__auto_oled,
        R.style.ActivityDialog_DayNight_Dark,
        R.style.FragmentDialog_DayNight,
        R.style.FragmentDialog_DayNight_Wide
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
     * Returns one ARGB_8888 bitmap per label, in label order. Text size is fixed at 50, and a null
     * color keeps the TextPaint default colour. No labels gives an empty array before any paint is
     * made.
     */
    public static Bitmap[] renderTextBitmaps(Integer color, String... labels) {
        if (labels.length == 0) {
            return new Bitmap[0];
        }

        Bitmap[] bitmaps = new Bitmap[labels.length];
        Rect textBounds = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(50f);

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
            // Shifting by -left moves the glyphs' left edge to x=0, then 2 px of padding is added.
            // Using -top as the baseline puts the tallest glyph's top at row 0. For example,
            // bounds top -37 and bottom 10 give a 47 px tall bitmap with the baseline at y=37.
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

    /**
     * Only the four day/night entries count as auto; LIGHT and the fixed dark themes do not.
     */
    public final boolean isAuto() {
        return this == AUTO_BLACK ||
            this == AUTO_DARK ||
            this == AUTO_SPOOKY ||
            this == AUTO_OLED;
    }

    /**
     * Auto themes map to themselves, and DARK, BLACK, SPOOKY and OLED map to their AUTO_ twins.
     * LIGHT falls to the default branch, which passes the theme name to ExceptionUtils.raise; null
     * is returned only if that call returns.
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
