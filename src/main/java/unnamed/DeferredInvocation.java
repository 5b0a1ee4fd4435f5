/*
 * Captures arguments for a later Modifier3.renderText call and replays them when invoked as a
 * two-argument function with a ComposeContext.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation implements Function2 {
    public final String label;
    public final Modifier2 owner;
    public final TextStyleSpec source;
    public final int count;
    public final short mode;
    public final byte flags;

    public DeferredInvocation(String str, Modifier2 modifier2, TextStyleSpec style, int i, int i2, int i3) {
        this.label = str;
        this.owner = modifier2;
        this.source = style;
        this.count = i;
        // Narrowing casts keep only the low 16 bits of i2 and the low 8 bits of i3.
        this.mode = (short) i2;
        this.flags = (byte) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before the flag update; for example, mode 6 is passed as 7.
        int changed = AnimationMath.updateChangedFlags(mode | 1);
        Modifier3.renderText(label, owner, source, count, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
