/*
 * Keeps a row's title TextView and its LinearLayout container, set once through either of two
 * constructors that take their arguments in different orders.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a row.
 */
public final class RowViewHolder {
    public final TextView title;
    public final LinearLayout container;

    /**
     * In this constructor the title is the third argument, not the second.
     */
    public RowViewHolder(LinearLayout container, TextView textView, TextView title) {
        this.container = container;
        this.title = title;
    }

    public RowViewHolder(View parent, TextView title, LinearLayout container, ImageView imageView) {
        this.title = title;
        this.container = container;
    }
}
