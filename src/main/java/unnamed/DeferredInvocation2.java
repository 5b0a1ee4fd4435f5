/*
 * Holds the arguments for one AsyncImage call and replays them when invoked with a Composer and an
 * Integer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation2 implements Function2 {
    public final ImageSource source;
    public final String tag;
    public final ModifierChain target;
    public final long id;
    public final short code;
    public final byte level;

    public DeferredInvocation2(final ImageSource source, final String tag, final ModifierChain target, final long id, final int n, final int n2) {
        this.source = source;
        this.tag = tag;
        this.target = target;
        this.id = id;
        this.code = (short)n;
        this.level = (byte)n2;
    }

    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        // The second argument is only cast and null-checked above; code is widened to int and gets
        // its lowest bit set before going through updateChangedFlags.
        AsyncImageKt.AsyncImage(this.source, this.tag, this.target, this.id, (Composer)o, AnimationMath.updateChangedFlags(this.code | 0x1), this.level);
        return Unit.INSTANCE;
    }
}
