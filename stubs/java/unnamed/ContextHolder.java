// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;

/** Built from a context and a kind; BitmapLoaderConfig only keeps it. */
public class ContextHolder {
    public final Context context;
    public final byte kind;

    public ContextHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
