// Stand-in for R8-renamed internals of material-components that merged program code reads (not served under this name).
package unnamed;

import android.graphics.Typeface;

/** A text helper that takes a loaded typeface and then lays its text out again. */
public abstract class FontHolder {
    /** Returns whether the typeface changed. */
    public abstract boolean applyTypeface(Typeface typeface);

    public abstract void refresh(boolean force);
}
