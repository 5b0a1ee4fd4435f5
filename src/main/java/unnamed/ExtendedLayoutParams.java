package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params that also carry a position and a kind for each child.
 */
public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public int position;

    /**
     * Creates a new set of layout parameters with the specified width
     * and height.
     *
     * @param width  the width, either {@link #MATCH_PARENT},
     *               {@link #WRAP_CONTENT} or a fixed size in pixels
     * @param height the height, either {@link #MATCH_PARENT},
     *               {@link #WRAP_CONTENT} or a fixed size in pixels
     */
    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Creates a new set of layout parameters. The values are extracted from
     * the supplied attributes set and context.
     *
     * @param c     the application environment
     * @param attrs the set of attributes from which to extract the layout
     *              parameters values
     */
    public ExtendedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Copying from generic params cannot recover a position, so it starts at 0.
     */
    public ExtendedLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.position = 0;
    }

    public ExtendedLayoutParams(ExtendedLayoutParams source) {
        super(source);
        this.position = 0;
        // The position is carried over from the source. kind is not copied and stays at its
        // default of 0.
        this.position = source.position;
    }
    public byte kind;
}
