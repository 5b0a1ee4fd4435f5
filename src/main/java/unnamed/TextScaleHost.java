package unnamed;

import android.graphics.Rect;

/** A drawable that draws a text label and lays it out inside bounds. */
public abstract class TextScaleHost {
    public final TextHelper textDrawableHelper;
    public final Rect bounds = new Rect();

    protected TextScaleHost(TextAppearanceState appearance) {
        this.textDrawableHelper = new TextHelper(appearance);
    }

    public abstract void updateBounds(Rect bounds);

    /** Holds the label's text appearance. */
    public static final class TextHelper {
        public final TextAppearanceState appearance;

        public TextHelper(TextAppearanceState appearance) {
            this.appearance = appearance;
        }
    }
}
