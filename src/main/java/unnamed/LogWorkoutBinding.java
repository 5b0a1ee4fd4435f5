/*
 * Holds a coordinator-layout screen's list, custom keyboard and toolbar, and returns the
 * coordinator as the root view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.StrongRecyclerView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class LogWorkoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * A tag byte kept exactly as passed; nothing in this class reads it.
     */
    public final byte kind;

    public final CoordinatorLayout root;
    public final StrongRecyclerView list;
    public final StrongKeyboard keyboard;
    public final Toolbar toolbar;
    public final StrongRecyclerView recyclerView;

    public LogWorkoutBinding(CoordinatorLayout root, StrongRecyclerView list, StrongKeyboard keyboard, Toolbar toolbar, byte kind) {
        this.kind = kind;
        this.root = root;
        this.list = list;
        this.keyboard = keyboard;
        this.toolbar = toolbar;
        // recyclerView is set to the same object as list, so both fields always refer to one view.
        this.recyclerView = list;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
