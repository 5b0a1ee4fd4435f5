/*
 * Adapts a Recomposer to a Kotlin no-argument function. Invoking it runs the target's pending work
 * and returns Unit, whatever the mode byte holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerFunction0 implements Function0 {
    public final byte mode;
    public final Recomposer target;

    public ActionRunnerFunction0(Recomposer recomposer, byte b) {
        this.mode = b;
        this.target = recomposer;
    }

    @Override
    public final Object invoke() {
        // The zero case and every other mode take the same path.
        switch (this.mode) {
            case 0:
                this.target.runPending();
                return Unit.INSTANCE;
            default:
                this.target.runPending();
                return Unit.INSTANCE;
        }
    }
}
