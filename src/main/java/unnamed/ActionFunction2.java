/*
 * Adapts a handler to a one-argument Kotlin function: calling it with a ContainerMap attaches or
 * detaches the captured DatabaseConnection on that map, depending on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction2 implements Function1 {
    public final byte kind;
    public final ActionHandler handler;
    public final DatabaseConnection item;

    public ActionFunction2(ActionHandler handler, DatabaseConnection item, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    public final Object invoke(Object argument) {
        ContainerMap map = (ContainerMap) argument;
        // Kind 0 attaches; any other value, not only 1, detaches.
        switch (this.kind) {
            case 0: {
                // getClass() makes a null map throw NullPointerException before the handler is
                // reached.
                map.getClass();
                this.handler.attach(this.item, map);
                return Unit.INSTANCE;
            }

            default: {
                map.getClass();
                this.handler.detach(this.item, map);
                return Unit.INSTANCE;
            }
        }
    }
}
