package unnamed;

import kotlin.jvm.functions.Function0;

/** A state that carries an action run when the dialog answered in this state is confirmed. */
public class ConfirmActionState extends ViewState {
    public final Function0 action;

    public ConfirmActionState(Function0 action) {
        this.action = action;
    }
}
