package unnamed;

import android.content.Context;

/**
 * The application component as its modules and entry points see it: the application context
 * and the objects handed out through AppEntryPoint.
 */
public abstract class AppComponent implements AppEntryPoint {
    public final Context context;

    protected AppComponent(Context context) {
        this.context = context;
    }
}
