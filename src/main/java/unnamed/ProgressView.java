package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** A view drawing an animated progress inside bounds (AnimatorUpdater 4 sets progress, then redraws bounds). */
public class ProgressView extends View {
    public float progress;
    public final Rect bounds = new Rect();

    public ProgressView(Context context) {
        super(context);
    }
}
