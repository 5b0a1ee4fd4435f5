package unnamed;

import java.util.function.BiConsumer;
import kotlin.Unit;

/**
 * The target of ClickDispatcher kind 0: a tap hands Unit (and no second value) to its callback.
 * Nothing in this version builds one.
 */
public final class ResultCallbackHolder {
    public final BiConsumer<Unit, Object> callback;

    public ResultCallbackHolder(BiConsumer<Unit, Object> callback) {
        this.callback = callback;
    }
}
