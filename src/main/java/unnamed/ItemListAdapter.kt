/*
 * Feeds a RecyclerView from a flat list of rows: a toolbar with a pager of scheduled workouts,
 * exercise headers, set cards and an empty-folder footer. Each row's class picks a view type,
 * which picks the holder built in onCreateViewHolder and the branch filled in onBindViewHolder. An
 * empty list still shows one placeholder row. Callers replace rows through submitItems and must
 * dispatch the returned diff themselves. Payload binds change dimming, selection or pages without
 * a full rebind, and every card is spaced from a shared half-spacing margin.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import io.sydarix.strong.R
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import me.relex.circleindicator.CircleIndicator3

class ItemListAdapter(
    val menuInflater: MenuInflater,
    val callbacks: WorkoutRepository
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Passed to each set card on a full bind, so a change shows only on rows bound after it.
     */
    var interactive: Boolean = true

    // Hears a template card's click (TaggedHolder.unbind): onRowAction opens the template.
    @JvmField
    val listener: ItemListAdapter = this
    /**
     * Backing rows, changed in this code only by submitItems. When it is empty, getItemCount still
     * reports one row.
     */
    val items: ArrayList<ListRow> = arrayListOf()

    /**
     * When true, a full bind lowers the alpha of the toolbar and of non-custom exercise headers to
     * 0.5. When false, a full bind leaves alpha as it is.
     */
    var dimmed: Boolean = false

    /**
     * Reports at least one row so an empty list can show its placeholder: 0 rows gives 1, and 5
     * rows gives 5.
     */
    override fun getItemCount(): Int = items.size.coerceAtLeast(1)

    override fun getItemViewType(position: Int): Int {
        // Placeholder case: type -1 maps to a ButtonViewHolder in onCreateViewHolder.
        if (items.isEmpty() && position == 0) {
            return -1
        }
        // The when has no else branch, so every ListRow subtype needs a number here. SetRow's 2
        // lands in the else branch of onCreateViewHolder.
        return when (items[position]) {
            is HeaderItem -> 0
            is ExerciseHeaderRow -> 1
            is SetRow -> 2
            is EmptyFolder -> 3
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Half a spacing of padding plus each card's half-spacing side margin gives a full spacing
        // at the edges, the same as the two halves between neighbouring cards.
        recyclerView.setPadding(spacing / 2, recyclerView.paddingTop,
            spacing / 2, recyclerView.paddingBottom
        )

        recyclerView.itemAnimator = TimerAnimator()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            -1 -> {
                val rootView = inflater.inflate(R.layout.view_set, parent, false)
                    ?: throw NullPointerException("rootView")
                return ButtonViewHolder(rootView as TextView)
            }
            1 -> {
                val binding = HeaderBinding.inflateFolder(inflater, parent)
                val holder = HeaderViewHolder(binding, null)

                // The icon is set once at creation. Bind then only toggles its visibility.
                holder.binding.helpButton.setImageResource(R.drawable.ic_edit_cd)

                with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams) {
                    topMargin = spacing / 2
                    bottomMargin = spacing / 2
                    marginStart = spacing / 2
                    marginEnd = spacing / 2
                    holder.itemView.layoutParams = this
                }

                // Headers accept drag events. The tag set on bind records whether the header is
                // custom.
                holder.itemView.setOnDragListener(DragListener())
                holder
            }
            0 -> {
                val view = inflater.inflate(R.layout.view_toolbar, parent, false)
                // Id of the child view that is looked up next, reported if it is missing
                var missingId = R.id.view_toolbar_material_button
                // Each failed lookup leaves the bind block through return@bind and falls to the
                // throw below, with missingId naming the view that was not found. On success the
                // holder is returned from onCreateViewHolder directly.
                run bind@{
                    val button = ViewBindings.findChildViewById(view, R.id.view_toolbar_material_button) as MaterialButton?
                        ?: return@bind
                    missingId = R.id.header
                    // The header text is only checked for presence; the binding does not keep it.
                    ViewBindings.findChildViewById(view, R.id.header) as TextView? ?: return@bind
                    missingId = R.id.menu_view
                    val menuView = ViewBindings.findChildViewById(view, R.id.menu_view) as ActionMenuView?
                        ?: return@bind
                    missingId = R.id.title_2
                    val title = ViewBindings.findChildViewById(view, R.id.title_2) as TextView?
                        ?: return@bind
                    missingId = R.id.pager
                    val pager = ViewBindings.findChildViewById(view, R.id.pager) as ViewPager2?
                        ?: return@bind
                    missingId = R.id.indicator
                    val indicator = ViewBindings.findChildViewById(view, R.id.indicator) as CircleIndicator3?
                        ?: return@bind

                    val binding = ComponentHolder2(
                        view as LinearLayout, button, menuView, title, pager, indicator
                    )
                    val holder = PagerToolbarHolder(this, binding, menuInflater)
                    with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams) {
                        marginStart = spacing / 2
                        // The toolbar gets only a start margin, with no end or vertical margins.
                        marginEnd = 0
                        holder.itemView.layoutParams = this
                    }
                    return holder
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                val rootView = inflater.inflate(R.layout.view_footer, parent, false)
                    ?: throw NullPointerException("rootView")
                val card = rootView as MaterialCardView
                val holder = FooterViewHolder(card)

                with(card.layoutParams as ViewGroup.MarginLayoutParams) {
                    marginStart = spacing / 2
                    marginEnd = spacing / 2
                    card.layoutParams = this
                }

                holder
            }
            else -> {
                val binding = TemplateCardBinding.inflate(inflater, parent)
                val holder = SetViewHolder(binding, TaggedHolder(this, 23.toByte()))

                with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams) {
                    marginStart = spacing / 2
                    marginEnd = spacing / 2
                    topMargin = spacing / 2
                    bottomMargin = spacing / 2
                    holder.itemView.layoutParams = this
                }

                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The placeholder row has no data and nothing to bind, so it returns early.
        val itemAt = if (items.isEmpty() && position == 0) {
            null
        } else {
            items[position]
        } ?: return

        when (holder) {
            is HeaderViewHolder -> {
                itemAt as ExerciseHeaderRow
                // Only CUSTOM exercises are editable: they get the edit button, the trash icon and
                // the Editable tag.
                val editable = itemAt.type == ExerciseType.CUSTOM

                holder.itemView.tag = when (editable) {
                    true -> "Editable"
                    false -> "NotEditable"
                }

                val trash: Drawable? = when (editable) {
                    true ->
                        holder.itemView.context.getDrawable(R.drawable.ic_trash_cd)
                    false -> null
                }
                holder.binding.helpButton.isVisible = editable
                holder.binding.chevron.isVisible = trash != null
                holder.binding.chevron.setImageDrawable(trash)
                if (trash != null) {
                    val context = holder.itemView.context
                    // The trash icon takes the theme's colorControlNormal, and the given fallback
                    // is used when the theme lacks it. The array is recycled in finally even if
                    // reading fails.
                    val array = context.obtainStyledAttributes(
                        intArrayOf(android.R.attr.colorControlNormal)
                    )
                    val color = try {
                        array.getColor(0, -65281)
                    } finally {
                        array.recycle()
                    }
                    trash.setTint(color)
                }

                holder.action = LambdaTask(itemAt, this, holder, 16.toByte())

                val name = itemAt.name
                val count = itemAt.count

                // A header named Squat with count 4 reads "Squat (4)".
                val text = "$name ($count)"
                holder.binding.titleText.text = text

                holder.binding.helpButton.setOnClickListener(ClickDispatcher(holder, 21))

                holder.itemView.setOnClickListener(ActionClickListener2(this, itemAt, 20.toByte()))
            }
            is FooterViewHolder -> {
                itemAt as EmptyFolder

                holder.itemView.setOnClickListener(ActionClickListener2(this, itemAt, 21.toByte()))
            }
            is PagerToolbarHolder -> {
                itemAt as HeaderItem

                ButtonDecoration.DEFAULT.showPopup(holder.binding.tertiary as MaterialButton, PopupAnchor.BOTTOM, 0L, null)
                (holder.binding.tertiary as MaterialButton).setOnClickListener(ClickListener(this, 8))

                holder.updatePages(itemAt.scheduledWorkouts)
            }
            is SetViewHolder -> {
                itemAt as SetRow

                // The second flag is true when the set row has no content.
                holder.bindView(itemAt, itemAt.content == null, interactive)

                // The action button is made visible on every bind, whatever the holder showed
                // before.
                holder.binding.actionButton.isVisible = true
            }
        }

        if (dimmed) {
            // Custom headers and all other rows stay at 1; the toolbar and the other headers drop
            // to 0.5.
            holder.itemView.alpha = when {
                holder is PagerToolbarHolder -> 0.5f
                holder is HeaderViewHolder -> when (
                    (itemAt as? ExerciseHeaderRow)?.type
                ) {
                    ExerciseType.CUSTOM -> 1.0f
                    else -> 0.5f
                }
                else -> 1f
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Payloads are plain Int codes: 2 dims, 3 undims, 4 marks a set card selected and 5
        // refreshes the toolbar pages. Unknown values are ignored.
        for (payload in payloads) {
            when (payload) {
                2 -> holder.itemView.alpha = 0.5f
                3 -> holder.itemView.alpha = 1.0f
                // Code 4 assumes the row holds a SetViewHolder; any other holder fails the cast.
                4 -> (holder as SetViewHolder).itemView.isSelected = true
                5 -> {
                    // If the row is not a HeaderItem, break ends the whole loop, so later payloads
                    // in this batch are skipped.
                    val header = items[position] as? HeaderItem ?: break
                    (holder as PagerToolbarHolder).updatePages(header.scheduledWorkouts)
                }
            }
        }
    }

    /**
     * Counts the rows between the exercise header at or before index and the next header, or the
     * list end. For example, with rows [toolbar, header, set, set, header, set] and index 3, the
     * backward scan finds header 1 and the forward scan finds header 4, giving 4 − 2 = 2.
     */
    fun countItemsAfter(index: Int): Int {

        fun indexLastHeader(before: Int): Int {
            // Scans from index down to 1, so position 0 is never taken as the header. With no
            // match, -1 makes the forward scan start at 0.
            val indices = 1..before

            for (it in indices.reversed()) {
                if (items[it] is ExerciseHeaderRow) return it
            }
            return -1
        }

        val i = indexLastHeader(index)

        fun indexFirstHeader(after: Int): Int {
            val indices = after + 1 until items.size

            for (it in indices) {
                if (items[it] is ExerciseHeaderRow) return it
            }
            // With no later header, the block runs to the end of the list.
            return items.size
        }

        // Subtracting i + 1 keeps the header itself out of the count.
        return indexFirstHeader(i) - (i + 1)
    }

    /**
     * Finds the position of the exercise header with this id. A null id, or an id no header has,
     * gives -1, and other row kinds are never matched.
     */
    fun indexOfId(id: String?): Int {
        if (id == null) {
            return -1
        }

        return items.indexOfFirst {
            it is ExerciseHeaderRow && it.id == id
        }
    }

    /**
     * Opens the workout by handing the id to the repository passed in.
     */
    fun onRowAction(id: String) = callbacks.navigateToWorkout(id)

    fun submitItems(newItems: List<ListRow>): DiffUtil.DiffResult {
        // The snapshot is taken before clearing, so the diff compares against the old rows rather
        // than the list being rewritten.
        val oldItems = items.toList()
        // The diff is computed before items change. This method sends no notifications, so the
        // caller must dispatch the result to the adapter.
        val diffOperations = DiffUtil.calculateDiff(ListDiffCallback(oldItems, newItems, 1))

        return diffOperations.also {
            items.clear()
            items.addAll(newItems)
        }
    }

    companion object {
        /**
         * Computed once for the class and shared by all adapters. Every margin and padding here
         * uses half of it.
         */
        val spacing = CursorUtils.roundToInt(DateHelper.dpToPx(16))
    }
}
