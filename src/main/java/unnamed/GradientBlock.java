/*
 * Stores the block's arguments so the composer can run the render again when its scope is
 * invalidated. invoke ignores the flags it is passed and calls renderBorderedBlock with the stored
 * values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes FieldWriter.renderBorderedBlock with the arguments it first ran with. */
public final class GradientBlock implements Function2 {
    public final Gradient gradient;
    public final float f;
    public final a33 modifier;
    public final int changed;

    public GradientBlock(Gradient gradient, float f, a33 modifier, int changed) {
        this.gradient = gradient;
        this.f = f;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Bit 0 of the changed flags is set so that the rerun is forced and not skipped.
        FieldWriter.renderBorderedBlock(this.gradient, this.f, this.modifier, (RuntimeComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
