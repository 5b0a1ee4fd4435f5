/*
 * Function2 that captures the arguments for FlowUtils.compose and replays them with the Composer
 * it is given, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int changed;
    public final Callbacks2 callbacks;
    public final Modifier2 state;
    public final ModifierValue modifier;
    public final byte flags;

    public ComposableInvoker(Modifier2 modifier2, Callbacks2 callbacks2, ModifierValue modifier, int changed, int flags) {
        this.state = modifier2;
        this.callbacks = callbacks2;
        this.modifier = modifier;
        this.changed = changed;
        // Only the low 8 bits of the passed int are kept, so 0x101 is stored as 1.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked and is not otherwise used; changed | 1 sets the
        // low bit before AnimationMath.updateChangedFlags adjusts the value.
        FlowUtils.compose(this.state, this.callbacks, this.modifier, composer, AnimationMath.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
