package io.sydarix.strong.views.ctl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Collapsing toolbar whose expanded title may wrap over several lines. It exposes the layout of
 * the expanded title, so that callers can size the app bar to fit it.
 */
public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    private final TitleTextHelper collapsingTextHelper = new TitleTextHelper();

    private int scrimAlpha = 255;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitleTextHelper getCollapsingTextHelper() {
        return collapsingTextHelper;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The old text layout no longer matches the title (the super constructor sets a title
        // before this class's fields exist).
        if (collapsingTextHelper != null) {
            collapsingTextHelper.recalculate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            collapsingTextHelper.recalculate();
        }
    }

    /** Sets the alpha of the content scrim, 0 (hidden) to 255 (opaque). */
    public void setScrimAlpha(int alpha) {
        if (alpha == scrimAlpha) {
            return;
        }
        scrimAlpha = alpha;
        Drawable contentScrim = getContentScrim();
        if (contentScrim != null) {
            contentScrim.mutate().setAlpha(alpha);
        }
        postInvalidateOnAnimation();
    }

    public int getScrimAlpha() {
        return scrimAlpha;
    }

    /** The expanded title laid out at the expanded text size, over the width between the margins. */
    public final class TitleTextHelper {

        StaticLayout textLayout;

        public StaticLayout getTextLayout() {
            return textLayout;
        }

        /** Lays the title out again; without a width or a title there is no layout. */
        public void recalculate() {
            CharSequence title = getTitle();
            int width = getWidth() - getExpandedTitleMarginStart() - getExpandedTitleMarginEnd();
            if (title == null || width <= 0) {
                textLayout = null;
                return;
            }
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(getExpandedTitleTextSize());
            paint.setTypeface(getExpandedTitleTypeface());
            textLayout = StaticLayout.Builder.obtain(title, 0, title.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .build();
        }
    }
}
