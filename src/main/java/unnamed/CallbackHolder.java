package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

/**
 * Drawable base that keeps one UiActionDispatcher callback and can fire it with itself as the
 * argument; subclasses supply draw.
 */
public abstract class CallbackHolder {

    public UiActionDispatcher callback;

    public abstract void draw(DrawScope scope);

    public Function1 getCallback() {
        return callback;
    }

    public final void invokeCallback() {
        // Reads through getCallback so an override can supply a different function; a null
        // callback makes this a no-op.
        Function1 callback = getCallback();
        if (callback != null) callback.invoke(this);
    }

    public void setCallback(UiActionDispatcher callback) {
        this.callback = callback;
    }
}
