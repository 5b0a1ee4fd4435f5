package unnamed;

import kotlin.jvm.functions.Function0;

/** A state that carries an action, q, run when the dialog answered in this state is confirmed. */
public class ConfirmActionState extends ViewState {
    public final Function0 q;

    public ConfirmActionState(Function0 q) {
        this.q = q;
    }
}
