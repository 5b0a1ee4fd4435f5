package unnamed;

import android.content.Context;

/**
 * Reads the app's strings for the classes that hold no context of their own (bar names, CSV
 * headers). The view model component builds one with flag false.
 */
public final class StringResources {
    public final Context context;
    public final boolean flag;

    public StringResources(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }
}
