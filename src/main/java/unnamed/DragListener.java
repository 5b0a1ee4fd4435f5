package unnamed;

import android.view.DragEvent;
import android.view.View;

/**
 * A folder header's drag listener in the template list: it follows a drag that starts (so it
 * hears the rest of it) and takes no drop itself; moving templates goes through DragSwipeCallback.
 */
public final class DragListener implements View.OnDragListener {
    @Override
    public boolean onDrag(View view, DragEvent event) {
        return event.getAction() == DragEvent.ACTION_DRAG_STARTED;
    }
}
