/*
 * Implements a node whose d step takes a callback from its argument list and calls it with a
 * visitor from the same list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackNode extends nn2 {
    public static final CallbackNode INSTANCE = new CallbackNode(0, 2, 1);

    @Override
    public final void d(qs0 args, bn context, jc7 resolution, av2 visitor, ek5 error) {
        ((Function1)args.d(0)).invoke((VisitorBase)args.d(1));
    }

    public CallbackNode(int first, int second, int third) {
        super(first, second, third);
    }
}
