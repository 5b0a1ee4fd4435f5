// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** A compose view attached to a window: the view and its lifecycle owner. */
public class AttachEvent {
    public final View view;
    private final LifecycleOwner lifecycleOwner;

    public AttachEvent(View view, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner lifecycleOwner() {
        return lifecycleOwner;
    }
}
