/*
 * Chooses the display backend by platform level: the API 34 singleton on Android 14 and later,
 * otherwise ShareHelper.typeRaw. It then passes FlowUtils.requireAll the eight single-bit values
 * from 1 through 128.
 */
package unnamed;

import android.os.Build;

public final class DisplayCapabilities implements CapabilityProvider {
    public final DisplayBackend backend;

    public DisplayCapabilities() {
        DisplayBackend displayBackend;
        if (Build.VERSION.SDK_INT >= 34) {
            displayBackend = Api34Backend.INSTANCE;
        } else {
            displayBackend = ShareHelper.typeRaw;
        }
        this.backend = displayBackend;
        FlowUtils.requireAll(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
