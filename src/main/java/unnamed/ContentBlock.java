/*
 * A recompose callback. When Compose restarts this scope, it calls invoke with the composer, and
 * invoke reruns FieldWriter.renderIconRow with the gradient and changed flags saved at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes FieldWriter.renderIconRow with the arguments it first ran with. */
public final class ContentBlock implements Function2 {
    public final Gradient gradient;
    public final int changed;

    public ContentBlock(Gradient gradient, int changed) {
        this.gradient = gradient;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Setting bit 1 of the saved flags asks the restarted call to run rather than skip, and
        // updateChangedFlags adjusts the flags for the new call.
        FieldWriter.renderIconRow(this.gradient, (RuntimeComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
