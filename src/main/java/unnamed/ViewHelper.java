/*
 * Shared singleton whose prepareView just forwards the view to ViewOps.prepare.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void prepareView(View view) {
        ViewOps.prepare(view);
    }
}
