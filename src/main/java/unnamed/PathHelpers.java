/*
 * Static helpers around `android.graphics.Path`: they wrap a new `Path`, throw
 * `IllegalStateException` with a given message, and map `PathWinding` values onto
 * `Path.Direction`.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathHelpers {
    public static final PathWrapper createPathWrapper() {
        return new PathWrapper(new Path());
    }

    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }

    public static final Path.Direction toPathDirection(PathWinding hp) {
        // Ordinal 0 maps to CCW and ordinal 1 to CW; any other ordinal goes to
        // `throwNoWhenBranch`.
        int ordinal = hp.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Path.Direction.CW;
            }
            DispatchFunction2.throwNoWhenBranch();
            return null;
        }
        return Path.Direction.CCW;
    }
}
