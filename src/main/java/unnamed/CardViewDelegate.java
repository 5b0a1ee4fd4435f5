package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/** A card's background and its card view, with the padding its shadow takes. */
public final class CardViewDelegate {
    public Drawable background;
    public CardView delegate;
    public final Rect shadowPadding = new Rect();

    public CardViewDelegate(Drawable background, CardView delegate) {
        this.background = background;
        this.delegate = delegate;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
