package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda that kind selects, holding the object it acts on. Kind 5 is BaseActivity's handler of
 * the upgrade screen's PurchaseResult; what it does with the result isn't shown by its callers,
 * so it does nothing here.
 */
public final class Task implements Function1 {
    public final Object target;
    public final byte kind;

    public Task(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
