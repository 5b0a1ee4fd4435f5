/*
 * Stores the application context of the Context it is given, or that Context itself when it has
 * none; get() returns it.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, kept by GlobalContext.
 */
public final class AppReference {
    public final Context context;

    public AppReference(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context get() {
        return context;
    }
}
