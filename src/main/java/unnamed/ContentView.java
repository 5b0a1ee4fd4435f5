package unnamed;

import android.content.Context;
import android.view.View;

/** A view redrawn on each frame of an animation (AnimatorUpdater 2 posts an invalidate); only that is known. */
public class ContentView extends View {
    public ContentView(Context context) {
        super(context);
    }
}
