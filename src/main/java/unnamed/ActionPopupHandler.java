package unnamed;

/**
 * Receives the entry picked in a log header's popup (DialogHolder). LogHeaderViewHolder runs it on
 * its exercise header; NotePopupListener on a note header.
 */
public interface ActionPopupHandler {
    int ADD_NOTE = 0;
    int ADD_STICKY_NOTE = 1;
    int EDIT_WARM_UP_SETS = 2;
    int EDIT_REST_TIMER = 3;
    int EDIT_SUPERSET = 4;
    int REPLACE_EXERCISE = 5;
    int DELETE = 6;

    void onPopupAction(int action);
}
