/*
 * A zero-argument function whose action is picked by the kind byte. Kind 1 wraps target.current()
 * in a ValueWrapper. Every other kind, 0 included, passes the target to CoroutineLauncher.resolve.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KindedFunction0 implements Function0 {
    public final byte kind;
    public final Payload2 target;

    public KindedFunction0(Payload2 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        LauncherState2 target = this.target;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException unless the target also implements
                // OwnerSource.
                return CoroutineLauncher.resolve((OwnerSource) target);
            case 1:
                return ValueWrapper.of(target.current());
            default:
                return CoroutineLauncher.resolve((OwnerSource) target);
        }
    }
}
