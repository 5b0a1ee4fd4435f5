package unnamed;

import kotlin.jvm.functions.Function1;

/** A list row whose confirmed click runs onClick with the row (DialogClickListener2 kind 1; nothing builds one yet). */
public final class ActionItem {
    public final Function1 onClick;

    public ActionItem(Function1 onClick) {
        this.onClick = onClick;
    }
}
