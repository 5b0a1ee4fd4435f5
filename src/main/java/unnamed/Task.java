package unnamed;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda that kind selects, holding the object it acts on. Kind 5 is BaseActivity's handler of
 * the upgrade screen's PurchaseResult: WrappedDelegate2.showReviewDialog (its context a lazy of the
 * activity) thanks for a purchase and asks for a store review.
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
        if (kind == 5) {
            new WrappedDelegate2(LazyKt.lazyOf(target), kind).showReviewDialog(result);
        }
        return Unit.INSTANCE;
    }
}
