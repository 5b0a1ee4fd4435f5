/*
 * Two-argument callback that forwards its stored index and key, plus the composer it receives, to
 * content.a. The constructor used sets type, which decides how the second, integer argument is
 * handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposableInvoker implements Function2 {
    public final byte type;
    public final bn5 content;
    public final int index;
    public final Object key;

    public ItemComposableInvoker(int index, bn5 content, Object key) {
        this.type = 0;
        this.content = content;
        this.index = index;
        this.key = key;
    }

    public ItemComposableInvoker(bn5 content, int index, Object key, int i) {
        this.type = 1;
        this.content = content;
        this.index = index;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                oz2 composer = (oz2) obj;
                // Only the low two bits matter here: with changed = 2 the second argument to N is
                // false, and with 0, 1 or 3 it is true.
                int changed = ((Integer) obj2).intValue();
                // Skip the content when nothing changed and recomposition can be skipped.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    this.content.a(this.index, this.key, composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Integer) obj2).getClass();
                this.content.a(this.index, this.key, (oz2) obj, wn4.K(1));
                return Unit.INSTANCE;
        }
    }
}
