// Stand-in for R8-renamed internals of compose-ui (interop view holders) (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A view hosted in a composition: the hosted view and whether it is being drawn. */
public class InteropViewHolder extends FrameLayout {
    public View view;
    public boolean drawing;

    public InteropViewHolder(Context context) {
        super(context);
    }
}
