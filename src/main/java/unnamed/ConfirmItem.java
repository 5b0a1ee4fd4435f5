package unnamed;

import kotlin.jvm.functions.Function1;

/** A row whose confirmation dialog runs onConfirm with the row (DialogClickListener2 kind 2; nothing builds one yet). */
public final class ConfirmItem {
    public final Function1 onConfirm;

    public ConfirmItem(Function1 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
