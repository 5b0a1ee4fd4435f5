/*
 * On every global layout pass, hides the owning LogWorkoutFragment's keyboard with false, then
 * refreshes its back callback.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LogWorkoutFragment owner;

    public LayoutRefreshListener(LogWorkoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        LogWorkoutFragment fragment = this.owner;
        fragment.hideKeyboard(false);
        fragment.updateBackCallback();
    }
}
