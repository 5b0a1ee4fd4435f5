package unnamed;

/**
 * The popup listener of a note header (ActionClickListener2 kind 5): kind 0 runs delete as the
 * cell's onDelete and passes any other action to handler.
 */
public final class NotePopupListener implements ActionPopupHandler {
    public final ActionPopupHandler handler;
    public final NoteHeaderCell cell;
    public final byte kind;

    public NotePopupListener(ActionPopupHandler handler, NoteHeaderCell cell, byte kind) {
        this.handler = handler;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public final void onPopupAction(int action) {
        if (action == ActionPopupHandler.DELETE) {
            cell.onDelete.invoke(cell);
            return;
        }
        handler.onPopupAction(action);
    }
}
