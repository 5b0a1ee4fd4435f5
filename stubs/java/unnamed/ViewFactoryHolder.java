// Stand-in for R8-renamed internals of compose-ui (interop view holders) (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;

/** A holder of a view made by a factory. */
public class ViewFactoryHolder extends InteropViewHolder {
    public ViewFactoryHolder(Context context) {
        super(context);
    }
}
