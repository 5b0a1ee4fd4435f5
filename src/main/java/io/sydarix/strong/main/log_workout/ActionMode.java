/*
 * Declares a nested callback with hooks for preparing an action mode, handling an item click at a
 * position, and destroying it.
 */
package io.sydarix.strong.main.log_workout;

public interface ActionMode {

    public interface Callback {
        void onPrepareActionMode();
        void onActionItemClicked(int position);
        void onDestroyActionMode();
    }
}
