package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Diffs two lists of templates (kind 0: archived templates): same id, same item; equal, same contents. */
class TemplateDiffCallback(
    @JvmField val oldList: List<Workout>,
    @JvmField val newList: List<Workout>,
    @JvmField val kind: Int
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
