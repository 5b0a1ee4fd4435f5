/*
 * Adapts RecyclerView's ItemTouchHelper.Callback to BindingViewHolder. Each framework callback is
 * final and casts its holders to BindingViewHolder before handing them to the overload that
 * subclasses implement or override. A holder of any other type in the attached list makes that
 * cast throw ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper callback over the app's view holders: subclasses override the
 * BindingViewHolder forms, which the framework's forms hand on to; attachTo wires it to a list.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {

    public void attachTo(RecyclerView recyclerView) {
        // Each call builds a new ItemTouchHelper, so a second call attaches another helper driven
        // by this same callback.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public boolean canDropOver(RecyclerView recyclerView, BindingViewHolder current, BindingViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    public void clearView(RecyclerView recyclerView, BindingViewHolder holder) {
        super.clearView(recyclerView, holder);
    }

    /**
     * The flags returned here decide which drags and swipes the helper allows for this row.
     */
    public abstract int getMovementFlags(RecyclerView recyclerView, BindingViewHolder holder);

    public abstract boolean onMove(RecyclerView recyclerView, BindingViewHolder source, BindingViewHolder target);

    /**
     * Swipes are ignored unless a subclass overrides this; the swipe direction is dropped before
     * this is called.
     */
    public void onSwiped(BindingViewHolder holder) {
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return canDropOver(recyclerView, (BindingViewHolder) current, (BindingViewHolder) target);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        clearView(recyclerView, (BindingViewHolder) holder);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return getMovementFlags(recyclerView, (BindingViewHolder) holder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return onMove(recyclerView, (BindingViewHolder) source, (BindingViewHolder) target);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        onSwiped((BindingViewHolder) holder);
    }
}
