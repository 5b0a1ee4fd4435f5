// Stand-in for R8-renamed internals of androidx.recyclerview (the layout manager's bounds-check callback) that merged program code reads (not served under this name).
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    /** Parent start (top padding). */
    int getItemCount();

    /** Parent end (height less bottom padding). */
    int getScrollExtent();

    int getTopSpacing(View view);

    int getBottomSpacing(View view);
}
