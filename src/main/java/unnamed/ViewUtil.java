package unnamed;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {}

    /**
     * Plays option's effect on view (ReceiverInvoker 8: the finish button, 2 seconds, 2 times).
     * Nothing in the code shows what the effect draws, so this plays none.
     */
    public static void playEffect(Object option, View view, long duration, int repeatCount) {
    }
}
