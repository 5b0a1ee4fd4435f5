/*
 * A mutable bag of layout fields that users set and read directly. It holds a kind byte, adapter
 * and presenter references, a span range, two views, saved state and several boolean flags.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState {
    public byte kind;
    public AdapterRef adapterRef;
    public int spanStart;
    public int spanEnd;
    public Presenter presenter;
    public Transition transition;
    public View primaryView;
    public View secondaryView;
    public Bundle savedState;
    public LayoutHolder holder;
    public boolean visible;
    public boolean enabled;
    public boolean selected;
    public int position;
    public boolean expanded;
    public boolean pressed;
}
