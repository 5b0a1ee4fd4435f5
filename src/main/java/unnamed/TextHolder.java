package unnamed;

import android.text.Layout;

/**
 * Text to lay out with its size limits; cachedLayout is dropped whenever text changes.
 */
public final class TextHolder {
    public CharSequence text;
    public float maxWidth = -3.4028235E38F;
    public int maxLines = Integer.MIN_VALUE;
    public Layout cachedLayout;
}
