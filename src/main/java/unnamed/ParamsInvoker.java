/*
 * Captures a circular progress indicator's arguments. When called with a composer, it calls
 * CircularProgress again with those arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final ModifierChain modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final boolean indeterminate;
    public final float progress;

    public ParamsInvoker(ModifierChain modifierChain, long color, float strokeWidth, long trackColor, int indeterminate, float progress, int mask) {
        this.modifier = modifierChain;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        // Any nonzero int counts as true. It is turned back into 1 or 0 at the call.
        this.indeterminate = indeterminate != 0;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The changed argument is only null-checked. The flags passed on always come from the
        // fixed value 391.
        int flags = AnimationMath.adjustFlags(391);
        CircularIndicatorKt.CircularProgress(this.modifier, this.color, this.strokeWidth, this.trackColor, this.indeterminate ? 1 : 0, this.progress, composer, flags);
        return Unit.INSTANCE;
    }
}
