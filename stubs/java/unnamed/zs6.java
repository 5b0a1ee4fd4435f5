// Stand-in for R8-renamed internals of androidx.compose.foundation (not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.ui.Alignment;

/** A row's measure policy: b aligns each child vertically. */
public final class zs6 {
    public final Alignment.Vertical b;

    public zs6(Alignment.Vertical b) {
        this.b = b;
    }
}
