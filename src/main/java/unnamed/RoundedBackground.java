/*
 * Draws a rounded rectangle, filled with the paint's color, into rect. onBoundsChange recomputes
 * rect from the new bounds and shrinks it by CardHelper's paddings when useCompatPadding is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A card's background: a rounded rectangle, inset by the shadow when the card uses compat padding. */
public final class RoundedBackground extends Drawable {
    /**
     * Changing radius, maxShadowSize, useCompatPadding or preventCornerOverlap does not move rect,
     * so call updateBounds afterwards (null means the current bounds).
     */
    public float radius;
    public float maxShadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF rect = new RectF();

    public RoundedBackground(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    // Null means the drawable's current bounds.
    public void updateBounds(Rect bounds) {
        Rect b = bounds != null ? bounds : getBounds();
        rect.set(b.left, b.top, b.right, b.bottom);
        if (useCompatPadding) {
            float h = CardHelper.getHorizontalPadding(radius, maxShadowSize, preventCornerOverlap);
            float v = CardHelper.getVerticalPadding(radius, maxShadowSize, preventCornerOverlap);
            // inset shrinks each side by h and v; for example, bounds 0 to 100 wide with h of 8
            // give 8 to 92.
            rect.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This is always translucent, because the corners outside the rounded shape stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
