/*
 * Drives drag-to-reorder for the workout log list and serves either a LogWorkoutActivity or a
 * LogWorkoutFragment through the same ListOwner. Each callback branches on owner.kind: 7 selects
 * the activity, every other value selects the fragment, and both branches do the same work against
 * their host's view model. getMovementFlags lets a drag start only when startReorder accepts it,
 * and onMove forwards moves between exercise headers to moveExercise. clearView schedules a scroll
 * once the drag ends. Follow-up work is posted to the item view so that it runs after the current
 * touch callback has returned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

import java.util.List;

public final class DragCallback extends ItemTouchCallback {
    public final ListOwner owner;

    public DragCallback(ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, BindingViewHolder viewHolder) {
        // These getClass() calls act as null checks and throw NullPointerException for a null
        // argument.
        recyclerView.getClass();
        viewHolder.getClass();
        super.clearView(recyclerView, viewHolder);
        final ListOwner listOwner = owner;
        byte b = listOwner.kind;
        viewHolder.getClass();
        switch(b) {
            default:
                View view = viewHolder.itemView;
                final LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) listOwner.host;
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listOwner.layoutManager;
                // The runnable is posted rather than run inline, so it executes only after
                // super.clearView and this callback have finished.
                view.post(new ScrollRunnable(logWorkoutFragment, linearLayoutManager, viewHolder, listOwner, (byte) 1));
                return;
            case 7:
                viewHolder.getClass();
                View view2 = viewHolder.itemView;
                final LogWorkoutActivity host = (LogWorkoutActivity) listOwner.host;
                final LinearLayoutManager layoutManager = (LinearLayoutManager) listOwner.layoutManager;
                view2.post(new ScrollRunnable(host, layoutManager, viewHolder, listOwner, (byte) 0));
                return;
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, BindingViewHolder viewHolder) {
        recyclerView.getClass();
        viewHolder.getClass();
        final ListOwner listOwner = owner;
        byte b = listOwner.kind;
        boolean z = false;
        viewHolder.getClass();
        switch(b) {
            default:
                View view = viewHolder.itemView;
                LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) listOwner.host;
                LogWorkoutViewModel presenter = logWorkoutFragment.getViewModel();
                int position = viewHolder.getPosition();
                WorkoutLogController firstBinding = logWorkoutFragment.binding;
                // The binding is read twice, and each read is guarded: a null binding goes to
                // Objects2.throwUninitializedProperty followed by throw null, so the method never
                // continues without a binding.
                if(firstBinding == null) {
                    Objects2.throwUninitializedProperty("binding");
                    throw null;
                }

                final int height = ((RecyclerView) firstBinding.recyclerView).getHeight();
                WorkoutLogController secondBinding = logWorkoutFragment.binding;
                if(secondBinding == null) {
                    Objects2.throwUninitializedProperty("binding");
                    throw null;
                }

                // The same RecyclerView height is passed as both size arguments. On acceptance,
                // scrollOffset becomes the item's top minus the pixel value CursorUtils.toPixels
                // gives for DateHelper.dp(8), and the owner keeps that value for the posted work.
                if(presenter.startReorder(position, height, ((RecyclerView) secondBinding.recyclerView).getHeight())) {
                    listOwner.scrollOffset = view.getTop() - CursorUtils.toPixels(DateHelper.dp(8));
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listOwner.layoutManager;
                    view.post(new DeferredScroll(linearLayoutManager, viewHolder, listOwner, (byte) 13));
                    z = true;
                }
                break;
            // This branch reads its binding through getBinding() instead of the guarded field
            // access used in the fragment branch.
            case 7:
                viewHolder.getClass();
                View itemView = viewHolder.itemView;
                LogWorkoutActivity host = (LogWorkoutActivity) listOwner.host;
                if(host.getViewModel().startReorder(viewHolder.getPosition(), host.getBinding().recyclerView.getHeight(), host.getBinding().recyclerView.getHeight())) {
                    listOwner.scrollOffset = itemView.getTop() - CursorUtils.toPixels(DateHelper.dp(8));
                    LinearLayoutManager layoutManager = (LinearLayoutManager) listOwner.layoutManager;
                    itemView.post(new DeferredScroll(layoutManager, viewHolder, listOwner, (byte) 12));
                    z = true;
                }

                break;
        }

        // Drag flags 3 combine ItemTouchHelper's UP and DOWN, and the swipe flags of 0 allow no
        // swiping; returning 0 when startReorder refuses keeps the drag from starting at all.
        return z ? androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(3, 0) : 0;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, BindingViewHolder sourceHolder, BindingViewHolder targetHolder) {
        recyclerView.getClass();
        sourceHolder.getClass();
        ListOwner listOwner = owner;
        byte b = listOwner.kind;
        sourceHolder.getClass();
        switch(b) {
            default:
                LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) listOwner.host;
                Object state = logWorkoutFragment.getViewModel().getState().getValue();
                state.getClass();
                WorkoutEvent events = (WorkoutEvent) state;
                // A move is accepted only while the state is a NormalState and the target row is
                // an ExerciseHeaderCell; the source row is cast to ExerciseHeaderCell as well, so
                // any other source item throws ClassCastException.
                if(events instanceof NormalState) {
                    List items = ((NormalState) events).items;
                    if(items.get(targetHolder.getPosition()) instanceof ExerciseHeaderCell) {
                        LogWorkoutViewModel presenter = logWorkoutFragment.getViewModel();
                        Object fromObject = items.get(sourceHolder.getPosition());
                        fromObject.getClass();
                        ExerciseHeaderCell from = (ExerciseHeaderCell) fromObject;
                        Object toObject = items.get(targetHolder.getPosition());
                        toObject.getClass();
                        presenter.moveExercise(from, (ExerciseHeaderCell) toObject);
                        View targetView = sourceHolder.itemView;
                        targetView.post(new DispatchRunnable2(listOwner, sourceHolder, (byte) 11));
                        // Returning true tells ItemTouchHelper that the move was handled, after
                        // moveExercise has already updated the view model.
                        return true;
                    }
                }

                // Returning false leaves the rows in place, for example while hovering over a row
                // that is not an ExerciseHeaderCell.
                return false;
            case 7:
                LogWorkoutActivity host = (LogWorkoutActivity) listOwner.host;
                Object states = host.getViewModel().getState().getValue();
                states.getClass();
                WorkoutEvent state2 = (WorkoutEvent) states;
                if(state2 instanceof NormalState) {
                    List items = ((NormalState) state2).items;
                    if(items.get(targetHolder.getPosition()) instanceof ExerciseHeaderCell) {
                        LogWorkoutViewModel presenter2 = host.getViewModel();
                        Object fromObject = items.get(sourceHolder.getPosition());
                        fromObject.getClass();
                        ExerciseHeaderCell from = (ExerciseHeaderCell) fromObject;
                        Object toObject = items.get(targetHolder.getPosition());
                        toObject.getClass();
                        presenter2.moveExercise(from, (ExerciseHeaderCell) toObject);
                        View itemView = sourceHolder.itemView;
                        itemView.post(new DispatchRunnable2(listOwner, sourceHolder, (byte) 10));
                        return true;
                    }
                }

                return false;
        }
    }
}
