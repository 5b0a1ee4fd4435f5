package unnamed;

/** Holds the ActionItem row a dialog's button acts on (DialogClickListener2 kind 1; nothing builds one yet). */
public final class ActionItemViewHolder {
    public ActionItem item;
}
