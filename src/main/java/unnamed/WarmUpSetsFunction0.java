/*
 * A zero-argument function that forwards to one WarmUpSetsActivityDialog method chosen by the kind
 * byte and returns its result. Kind 0 calls l(), kind 1 calls r(), and any other kind calls m().
 */
package unnamed;

import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;

import kotlin.jvm.functions.Function0;

public final class WarmUpSetsFunction0 implements Function0 {
    public final byte kind;
    public final WarmUpSetsActivityDialog dialog;

    public WarmUpSetsFunction0(WarmUpSetsActivityDialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        WarmUpSetsActivityDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                return dialog.l();
            case 1:
                return dialog.r();
            default:
                return dialog.m();
        }
    }
}
