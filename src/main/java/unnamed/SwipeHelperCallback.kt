/*
 * Removes a warm-up set from the formula in the view model when its row is swiped left or right.
 * Rows cannot be dragged, because no drag directions are given and onMove refuses every move.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog

/**
 * Swiping a warm-up set away removes it from the formula being edited.
 */
class SwipeHelperCallback(val activity: WarmUpSetsActivityDialog, val adapter: WarmUpSetsAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val viewModel = activity.viewModel6
        // The row's adapter position is used as the index into warmUpSets, so the list and the
        // adapter must stay in the same order.
        viewModel.warmUpSets.removeAt(viewHolder.bindingAdapterPosition)
        viewModel.refreshWarmUpSets()
    }
}
