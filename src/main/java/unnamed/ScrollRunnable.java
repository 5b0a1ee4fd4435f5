package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

/**
 * Posted by DragCallback.clearView when a reorder drag ends. kind 0: host is a LogWorkoutActivity,
 * kind 1: a LogWorkoutFragment. The view model saves the picked order (nothing else calls
 * saveExerciseOrder), then the dragged row is put back at the offset the drag kept.
 */
public final class ScrollRunnable implements Runnable {
    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final BindingViewHolder viewHolder;
    public final ListOwner owner;
    public final byte kind;

    public ScrollRunnable(Object host, LinearLayoutManager layoutManager, BindingViewHolder viewHolder, ListOwner owner, byte kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.viewHolder = viewHolder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LogWorkoutViewModel viewModel = this.kind == 0
                ? ((LogWorkoutActivity) this.host).getViewModel()
                : ((LogWorkoutFragment) this.host).getViewModel();
        viewModel.saveExerciseOrder();
        this.layoutManager.scrollToPositionWithOffset(this.viewHolder.getLayoutPosition(), this.owner.scrollOffset);
    }
}
