/*
 * Renders a view into a bitmap and pads a bitmap with solid colour so its width-to-height ratio
 * matches a target, such as the ratio constants declared here. layoutToImage copies the view's
 * drawing cache onto a background-filled bitmap, or draws the view directly when no cache is
 * returned. adjustImageToCorrectRatio then centres a bitmap on a larger canvas, growing only one
 * dimension.
 */
package io.sydarix.strong.util.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import io.sentry.Sentry;
import io.sydarix.strong.util.ThemeUtil;

public class ImageHelper {
    /**
     * Ratios are width divided by height, so 1.91 means 1910 px wide for every 1000 px tall.
     */
    public static final double FACEBOOK_IMAGE_RATIO = 1.91;
    public static final double FACEBOOK_MESSENGER_IMAGE_RATIO = 1;

    public static final double TWITTER_IMAGE_RATIO = 2;

    /**
     * The view must already have a non-zero width and height, because Bitmap.createBitmap rejects
     * zero dimensions.
     */
    public static Bitmap layoutToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap drawingCache = view.getDrawingCache();

        // Draw the drawing cache onto a new bitmap if there is one, else draw the view itself
        int bgColor = ThemeUtil.resolveAttribute(view.getContext(), android.R.attr.colorBackground).data;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with the theme background first keeps transparent parts of the view from staying
        // transparent in the ARGB_8888 result.
        canvas.drawColor(bgColor);

        if (drawingCache == null) {
            Sentry.addBreadcrumb("View.getDrawingCache() returns null. Width: " + view.getWidth() + ". Height: " + view.getHeight()
                    + "MeasuredWidth: " + view.getMeasuredWidth() + ". MeasuredHeight: " + view.getMeasuredHeight());
            // Lays the view out at its current size so draw() paints into the canvas at the
            // origin.
            view.layout(0, 0, view.getWidth(), view.getHeight());
            view.draw(canvas);
        } else {
            Paint paint = new Paint();
            canvas.drawBitmap(drawingCache, 0, 0, paint);
        }

        // Safe to turn caching off here because the cached pixels are already copied into the new
        // bitmap.
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Example with ratio 1.91: a 1000x1000 bitmap becomes 1910x1000 with 455 px on each side,
     * while a 2000x500 bitmap becomes 2000x1047 with 273 px above.
     */
    public static Bitmap adjustImageToCorrectRatio(Bitmap currentBitmap, double idealRatio) {
        int currentBitmapHeight = currentBitmap.getHeight();
        int currentBitmapWidth = currentBitmap.getWidth();
        int widthDiff = 0;
        int heightDiff = 0;

        int newWidth = currentBitmapWidth;
        int newHeight = currentBitmapHeight;

        if ((double) currentBitmapWidth / currentBitmapHeight != idealRatio) {
            // Narrower than the target widens the canvas; otherwise the height grows, so neither
            // dimension ever shrinks.
            if ((double) currentBitmapWidth / currentBitmapHeight < 1 || (double) currentBitmapWidth / currentBitmapHeight < idealRatio) {
                newWidth = (int)(currentBitmapHeight * idealRatio);
            } else {
                newHeight = (int)(currentBitmapWidth / idealRatio);
            }

            widthDiff = newWidth - currentBitmapWidth;
            heightDiff = newHeight - currentBitmapHeight;
        }

        Bitmap outputBitmap = Bitmap.createBitmap(newWidth, newHeight, currentBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        int light_gray = Color.parseColor("#F5F5F5");
        canvas.drawColor(light_gray);
        // Offsetting by half of each difference centres the original; integer division puts any
        // odd leftover pixel on the right or bottom.
        canvas.drawBitmap(currentBitmap, widthDiff / 2, heightDiff / 2, null);

        return outputBitmap;
    }
}
