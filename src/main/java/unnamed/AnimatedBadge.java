package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/** A badge drawn with paint that fades in (AnimatorUpdater 6 sets the paint alpha and fadeProgress, 0..1). */
public class AnimatedBadge extends View {
    public final Paint paint = new Paint();
    public float fadeProgress;

    public AnimatedBadge(Context context) {
        super(context);
    }
}
