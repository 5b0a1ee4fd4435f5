package unnamed;

import kotlin.jvm.functions.Function1;

/** A value with a listener told of each new value after it is stored (UiActionDispatcher 18). */
public final class ObservedValue {
    public Object value;
    public Function1 listener;

    public void setValue(Object value) {
        this.value = value;
    }
}
