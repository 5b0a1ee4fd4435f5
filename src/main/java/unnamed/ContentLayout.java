/*
 * A LinearLayout that only adds a public ContentModel field, which other code sets; nothing here
 * reads it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class ContentLayout extends LinearLayout {
    public ContentModel contentView;

    public ContentLayout(Context context) {
        super(context);
    }
}
