package unnamed;

import androidx.core.graphics.Insets;

/** Gets the insets an InsetsDispatcher saw last; update() runs after both fields are set. */
public abstract class InsetsObserver {
    public Insets insets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;

    public abstract void update();
}
