package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to a function. The kind number given by callers does not change
 * what it does.
 */
public final class ObserverWrapper implements Observer {
    public final Function1 function;

    public ObserverWrapper(Function1 function, int kind) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        this.function.invoke(value);
    }
}
