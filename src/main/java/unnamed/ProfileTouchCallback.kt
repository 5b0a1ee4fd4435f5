/*
 * Connects the settings fragment's adapter list to ItemTouchHelper. getMovementFlags and onMove
 * let only card rows move, and onMove reorders the list and notifies the adapter at once. dragFrom
 * and dragTo hold the first and last positions of one drag. clearView runs when the drag ends: it
 * compares the two positions, passes the ids of the card rows in their new order to the presenter,
 * then resets both.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to reorder the profile tab's widget cards (up and down, long press; no swipe). Cards only
 * trade places with cards; when the drag ends away from where it began the new order is saved.
 */
class ProfileTouchCallback(@JvmField val fragment: SettingsFragment) : ItemTouchCallback() {
    /**
     * NO_POSITION means no drag is in progress; onMove sets dragFrom only on a drag's first move.
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    private fun isCard(position: Int): Boolean {
        val items = fragment.adapter.items
        // Out-of-range positions, such as NO_POSITION (-1), count as not a card.
        if (position < 0 || position >= items.size) return false
        val row = items[position]
        return row !is UserProfile && row !== AbstractUserBadge.HEADER &&
            row !== AbstractUserBadge.BUTTON && row !== AbstractUserBadge.FOOTER
    }

    override fun getMovementFlags(recyclerView: RecyclerView, holder: BindingViewHolder): Int =
        if (isCard(holder.bindingAdapterPosition)) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        else makeMovementFlags(0, 0)

    override fun onMove(recyclerView: RecyclerView, source: BindingViewHolder, target: BindingViewHolder): Boolean {
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (!isCard(from) || !isCard(to)) return false
        if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
        dragTo = to
        val items = fragment.adapter.items
        // removeAt followed by add shifts the rows in between: items A, B, C moved from 0 to 2
        // become B, C, A.
        items.add(to, items.removeAt(from))
        fragment.adapter.notifyItemMoved(from, to)
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun isLongPressDragEnabled(): Boolean = true

    override fun clearView(recyclerView: RecyclerView, holder: BindingViewHolder) {
        super.clearView(recyclerView, holder)
        // A drag that ends where it began, for example 2 to 3 and back to 2, saves nothing.
        if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION && dragFrom != dragTo) {
            fragment.presenter.saveOrder(fragment.adapter.items.filterIndexed { i, _ -> isCard(i) }.map { it.id })
        }
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }
}
