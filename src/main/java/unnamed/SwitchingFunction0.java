/*
 * Runs the function held by a context key. Mode 0 calls it only if one is present and returns
 * Unit. Any other mode calls it and returns its result as a ResultValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
    public final byte mode;
    public final CoroutineContextKey holder;

    public SwitchingFunction0(CoroutineContextKey coroutineContextKey, byte b) {
        this.mode = b;
        this.holder = coroutineContextKey;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0 function0 = (Function0) this.holder.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // In this mode a null holder value throws NullPointerException.
                return (ResultValue) ((Function0) this.holder.getValue()).invoke();
        }
    }
}
