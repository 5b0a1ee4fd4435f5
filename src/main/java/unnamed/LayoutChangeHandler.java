package unnamed;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * UiActionDispatcher 2's deferred check (kind 2): once the instructions text is laid out, the expand
 * button is shown only when the last of its lines is ellipsized, as the dispatcher does for a text
 * already laid out.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final SearchFragment fragment;
    public final byte kind;

    public LayoutChangeHandler(SearchFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        Layout layout = ((TextView) view).getLayout();
        boolean ellipsized = layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        fragment.binding.expandButton.setVisibility(ellipsized ? 0 : 8);
        fragment.setInstructionsExpandable(ellipsized);
    }
}
