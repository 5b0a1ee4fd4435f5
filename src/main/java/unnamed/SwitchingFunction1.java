/*
 * One Function1 wrapper whose kind byte chooses how the argument reaches the wrapped function: as
 * the source of a node, as a thrown exception, as a Context for building a View, as a request
 * whose response key is recorded, or as a Long passed straight through.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction1 implements Function1 {
    public final byte kind;
    public final Function1 function;

    public SwitchingFunction1(Function1 function1, byte b) {
        this.kind = b;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                Node node = (Node) o;
                Boolean bool = null;
                // Only ConstantProvider2 nodes reach the function; for any other node
                // throwIllegalState is called, and null is returned if it comes back.
                if (node instanceof ConstantProvider2) {
                    bool = Boolean.valueOf(((Boolean) this.function.invoke(((ConstantProvider2) node).source)).booleanValue());
                } else {
                    MultiTypeDispatcher.throwIllegalState("Node is not a GestureNode instance");
                }
                return bool;
            case 1:
                // Kind 1 never returns normally; it throws the exception built from the argument.
                throw CollectionUtils2.toException(o);
            case 2:
                Context context = (Context) o;
                context.getClass();
                return (View) this.function.invoke(context);
            case 3:
                Response response = (Response) this.function.invoke((Request) o);
                // Each response key is added to GlobalState.current under the shared lock, so
                // concurrent calls don't overwrite each other's updates.
                synchronized (GlobalState.lock) {
                    GlobalState.current = GlobalState.current.add(response.getKey());
                    Unit unit = Unit.INSTANCE;
                }
                return response;
            default:
                Long l = (Long) o;
                // A null Long throws before the function is called.
                l.getClass();
                return this.function.invoke(l);
        }
    }
}
