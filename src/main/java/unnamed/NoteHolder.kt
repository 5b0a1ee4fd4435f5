package unnamed

import android.view.View

/**
 * A note row: its view and its text view. LoaderManagerImpl.showDialog reads both for the
 * delete-note prompt (the prompt quotes the note's text).
 */
class NoteHolder(@JvmField val view: View, @JvmField val binding: Views) {
    /** The row's views the prompt reads. */
    class Views(@JvmField val text: View)
}
