/*
 * Holds the Android context, the factory and per-screen state. The full constructor creates left
 * and right ScreenHandlers bound to this instance. The short one uses the default factory and
 * leaves primary, secondary and both handlers null.
 */
package unnamed;

import android.content.Context;

public final class ScreenContext {
    public final Context context;
    public final Object factory;
    public Object secondary;
    public Object leftHandler;
    public Object rightHandler;
    public Object primary;
    public boolean enabled;

    public ScreenContext(Context context, ScreenFactory factory, SecondaryScreen auxiliary) {
        this.primary = ImmutableHashSet.EMPTY;
        this.context = context;
        this.factory = factory;
        this.secondary = auxiliary;
        // The handlers are made last, after the context, factory, primary and secondary are set,
        // because each is given this instance.
        this.leftHandler = new ScreenHandler(this, true);
        this.rightHandler = new ScreenHandler(this, false);
    }

    public ScreenContext(Context context) {
        this.context = context;
        this.factory = ScreenFactories.DEFAULT;
    }
}
