/*
 * Clickable text span that holds a listener; its click handler only dereferences that listener,
 * throwing if it is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final ClickListener listener;

    public LinkSpan(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
        this.listener.getClass();
    }

}
