package unnamed;

import android.view.View;

import io.sydarix.strong.ui.log_workout.StrongRecyclerView;

/**
 * Posted by a view that asked for a layout; kind 4 lays a StrongRecyclerView out again at its
 * current size and lets it ask once more.
 */
public final class LayoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            StrongRecyclerView view = (StrongRecyclerView) target;
            view.setMRequestedLayout(false);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }
}
