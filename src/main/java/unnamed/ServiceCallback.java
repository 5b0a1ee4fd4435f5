package unnamed;

import android.content.Context;

/**
 * A client the sync repository and the settings repository are built with, one per kind (the DI
 * component builds kinds 1 and 2 with TypeFilter.DEFAULT). No caller reads a member of it, so it
 * only keeps what it was built with.
 */
public final class ServiceCallback {
    public final Context context;
    public final TypeFilter filter;
    public final byte kind;

    public ServiceCallback(Context context, TypeFilter filter, byte kind) {
        this.context = context;
        this.filter = filter;
        this.kind = kind;
    }
}
