/*
 * Caches the platform tap timeout when the class loads, alongside a flags constant of zero.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TouchConfig {
    public static final int flags;
    public static final long tapTimeout;

    static {
        flags = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
