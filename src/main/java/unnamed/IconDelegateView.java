package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A view whose icon fades in (AnimatorUpdater 5 sets the icon's alpha); nothing shows which icon view it holds. */
public class IconDelegateView extends FrameLayout {
    public View icon;

    public IconDelegateView(Context context) {
        super(context);
    }
}
