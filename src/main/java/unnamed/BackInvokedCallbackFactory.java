/*
 * Builds platform OnBackInvokedCallback objects that tie this factory to the given back-callback
 * target.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackFactory extends BackCallbackFactory {
    @Override
    public final OnBackInvokedCallback createCallback(BackCallbackTarget target) {
        return new BackInvokedCallbackImpl(this, target);
    }
}
