package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The cancel choice of a confirm dialog that needs nothing done: the dialog just closes. */
public final class DialogCancelAction implements Function0<Unit> {
    public final byte kind;

    public DialogCancelAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
