/*
 * Lists the selectable app themes, each tying a main style to a settings label and to three dialog
 * styles, and maps between fixed themes and their auto counterparts. It also builds the confetti
 * generator for a context. A theme whose spooky attribute is set gets several emoji bitmaps, and
 * any other theme gets a single star tinted from the foreground colour. Bitmaps are rendered once
 * per generator and reused for every confetto it creates.
 */
package io.sydarix.strong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;

import io.sydarix.strong.util.ThemeUtil;

import java.util.Random;

public enum StrongTheme {
    LIGHT(R.style.AppTheme_Light, R.string.settings__light,
            R.style.ActivityDialog, R.style.FragmentDialog, R.style.FragmentDialog_Wide),
    DARK(R.style.AppTheme_Dark, R.string.settings__dark,
            R.style.ActivityDialog_Dark, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide),
    /**
     * BLACK reuses DARK's dialog styles, and AUTO_BLACK likewise reuses AUTO_DARK's; only the main
     * style and label differ.
     */
    BLACK(R.style.AppTheme_Black, R.string.settings__black,
            R.style.ActivityDialog_Dark, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide),

    AUTO_DARK(R.style.AppTheme_DayNight_Dark, R.string.settings__auto_dark,
            R.style.ActivityDialog_DayNight_Dark, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide),
    AUTO_BLACK(R.style.AppTheme_DayNight_Black, R.string.settings__auto_black,
            R.style.ActivityDialog_DayNight_Dark, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide),

    SPOOKY(R.style.AppTheme_Spooky, R.string.settings__spooky,
            R.style.ActivityDialog_Spooky, R.style.FragmentDialog_Dark, R.style.FragmentDialog_Dark_Wide),
    AUTO_SPOOKY(R.style.AppTheme_DayNight_Spooky, R.string.settings__auto_spooky,
            R.style.ActivityDialog_DayNight_Spooky, R.style.FragmentDialog_DayNight, R.style.FragmentDialog_DayNight_Wide),

    ;

    /**
     * All five fields hold Android resource ids: four style ids and, in description, a string id
     * for the settings label.
     */
    public final int theme;
    public final int description;
    public final int activityDialogTheme;
    public final int fragmentDialogTheme;
    public final int fragmentWideDialogTheme;

    StrongTheme(int theme, int description, int activityDialogTheme, int fragmentDialogTheme, int fragmentWideDialogTheme) {
        this.theme = theme;
        this.description = description;
        this.activityDialogTheme = activityDialogTheme;
        this.fragmentDialogTheme = fragmentDialogTheme;
        this.fragmentWideDialogTheme = fragmentWideDialogTheme;
    }

    public static boolean isSpooky(Context context) {
        // True when the context's theme resolves the spooky attribute to a nonzero value, so it
        // reflects the active theme rather than any StrongTheme constant.
        return ThemeUtil.resolveAttribute(context, R.attr.spooky).data != 0;
    }

    public boolean isAuto() {
        return this == StrongTheme.AUTO_BLACK || this == StrongTheme.AUTO_DARK || this == StrongTheme.AUTO_SPOOKY;
    }

    /**
     * DARK gives AUTO_DARK and an auto theme returns itself, but LIGHT has no case and throws
     * IllegalStateException, so callers must not pass LIGHT.
     */
    public StrongTheme toAuto() {
        if (isAuto()) return this;

        switch (this) {
            case DARK: return AUTO_DARK;
            case BLACK: return AUTO_BLACK;
            case SPOOKY: return AUTO_SPOOKY;
        }

        throw new IllegalStateException("No auto theme found for: " + this.name());
    }

    public StrongTheme toNonAuto() {
        if (!isAuto()) return this;
        
        switch (this) {
            case AUTO_DARK: return DARK;
            case AUTO_BLACK: return BLACK;
            case AUTO_SPOOKY: return SPOOKY;
        }

        // With the current constants this line cannot be reached, since each of the three auto
        // themes has a case above.
        throw new IllegalStateException("No non-auto theme found for: " + this.name());
    }

    public static ConfettoGenerator getConfettiGenerator(Context context) {
        if (isSpooky(context)) {
            // A null colour leaves the TextPaint's default colour in place for these bitmaps.
            Bitmap[] confettoBitmaps = generateBitmapFromUnicode(null, "\uD83D\uDC80", "\uD83C\uDF83", "\uD83D\uDC7B", "\uD83C\uDF6D");

            return new ConfettoGenerator() {
                @Override
                public Confetto generateConfetto(Random random) {
                    // The array has four entries, so nextInt picks each with equal chance, and the
                    // same bitmap objects are shared by every confetto.
                    return new BitmapConfetto(confettoBitmaps[random.nextInt(confettoBitmaps.length)]);
                }
            };
        } else {
            // The foreground colour is resolved from the theme and passed through modifyAlpha with
            // 0.2 before tinting the star.
            int color = ThemeUtil.modifyAlpha(ThemeUtil.resolveAttribute(context, android.R.attr.colorForeground).data, 0.2f);
            Bitmap[] confettoBitmaps = generateBitmapFromUnicode(color, "★");

            return new ConfettoGenerator() {
                @Override
                public Confetto generateConfetto(Random random) {
                    return new BitmapConfetto(confettoBitmaps[random.nextInt(confettoBitmaps.length)]);
                }
            };
        }
    }

    private static Bitmap[] generateBitmapFromUnicode(Integer color, String... unicode) {
        // Empty input yields an empty array; a generator on such an array could not call nextInt,
        // but both callers here pass at least one string.
        if (unicode.length == 0) {
            return new Bitmap[0];
        }

        Bitmap[] bitmaps = new Bitmap[unicode.length];
        TextPaint paint = new TextPaint();
        Rect textBounds = new Rect();

        float textSize = 50;
        paint.setTextSize(textSize);
        if (color != null) {
            paint.setColor(color);
        }

        for (int i = 0; i < unicode.length; i++) {
            String text = unicode[i];

            // The bounds cover the whole of text and give the bitmap height. The width
            // comes from measureText of the whole string.
            paint.getTextBounds(text, 0, text.length(), textBounds);

            // Create the bitmap with enough room for the text.
            Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text), textBounds.height(), Bitmap.Config.ARGB_8888);

            // Draw the text in the bitmap.
            Canvas canvas = new Canvas(bitmap);
            // Subtracting textBounds.top, which is negative for glyphs above the baseline, puts
            // the glyph's top at row 0: with top -38 the baseline lands at y 38. The x value of
            // minus left plus 2 puts the glyph's left edge two pixels in.
            canvas.drawText(text, 0 - textBounds.left + 2, 0 - textBounds.top, paint);

            bitmaps[i] = bitmap;
        }

        return bitmaps;
    }
}
