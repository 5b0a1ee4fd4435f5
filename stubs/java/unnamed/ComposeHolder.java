// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import androidx.compose.runtime.Composition;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A composition wrapped for a view: content set once the view's lifecycle is created. */
public class ComposeHolder implements LifecycleEventObserver {
    public final Composition composition;
    public boolean disposed;
    public Lifecycle registry;
    public Object content;

    public ComposeHolder(Composition composition) {
        this.composition = composition;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true;
            composition.dispose();
        }
    }
}
