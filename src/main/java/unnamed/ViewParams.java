package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a full-width row with the given height.
 */
public final class ViewParams extends ViewGroup.LayoutParams {

    public ViewParams(int height) {
        super(MATCH_PARENT, height);
    }
}
