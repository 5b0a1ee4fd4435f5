/*
 * Holds touch handling state and exposes its listener as the touch callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TouchEventHandler implements PointerInputHandler {
    public boolean consumed;
    public final TouchStateBridge stateBridge = new TouchStateBridge(this);
    public AndroidViewHolderCallback listener;
    public TouchDispatcher dispatcher;

    public final Function1 getOnTouchEvent() {
        Function1 function1 = this.listener;
        if (function1 != null) {
            return function1;
        }
        // An unset listener is reported as an uninitialized onTouchEvent property.
        Objects2.throwUninitialized("onTouchEvent");
        throw null;
    }
}
