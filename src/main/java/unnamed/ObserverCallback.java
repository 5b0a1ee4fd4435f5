package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda that kind selects, holding the object it acts on. BaseActivity.onEvent takes one that
 * makes the tip dialog for the activity it is given. The callers don't show what any kind does,
 * so each does nothing here.
 */
public final class ObserverCallback implements Function1 {
    public final Object target;
    public final byte kind;

    public ObserverCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
