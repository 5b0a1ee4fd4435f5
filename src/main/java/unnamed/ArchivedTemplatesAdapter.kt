/*
 * Builds each template card in code and binds it to the Workout at the same position in templates.
 * Each bind sets a click listener that opens a popup with Restore and Delete. The chosen item
 * calls onRestore or onDelete with that card's Workout. The adapter only reads templates; its
 * owner fills the list and notifies changes.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import io.sydarix.strong.R
import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity

/**
 * The archived templates as cards (two per row in grid mode). A card's menu deletes the template
 * (onDelete) or restores it (onRestore); both callbacks take the Workout.
 */
class ArchivedTemplatesAdapter(
    @JvmField val activity: ArchivedTemplatesActivity,
    @JvmField val onDelete: Function1<Workout, Any?>,
    @JvmField val onRestore: Function1<Workout, Any?>
) : RecyclerView.Adapter<ArchivedTemplatesAdapter.TemplateHolder>() {

    /**
     * Read by position; after changing it, a notify call on this adapter is needed for the cards
     * to follow.
     */
    @JvmField val templates = ArrayList<Workout>()

    // Grid mode shows the cards in columns; the layout manager's span count sets how many.
    @JvmField var gridMode = true

    class TemplateHolder(val card: MaterialCardView, val title: TextView) : RecyclerView.ViewHolder(card)

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder {
        val context = parent.context
        val margin = MathUtils.roundToInt(ContextUtils.dpToPx(8f))
        val title = TextView(context).apply {
            val padding = MathUtils.roundToInt(ContextUtils.dpToPx(16f))
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
        }
        val card = MaterialCardView(context).apply {
            // Fills the row's width and takes the title's height, with the same margin on all four
            // sides.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(margin, margin, margin, margin) }
            addView(title)
        }
        return TemplateHolder(card, title)
    }

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        val template = templates[position]
        holder.title.text = template.getName()
        // The listener is set again on every bind, so a recycled card acts on the template now at
        // its position, not the one it showed before.
        holder.card.setOnClickListener { view -> showMenu(view, template) }
    }

    private fun showMenu(anchor: View, template: Workout) {
        val menu = PopupMenu(anchor.context, anchor)
        // Restore has order 0 and Delete has order 1, so Restore is listed first.
        menu.menu.add(0, RESTORE, 0, R.string.all__restore)
        menu.menu.add(0, DELETE, 1, R.string.action_delete)
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == DELETE) onDelete.invoke(template) else onRestore.invoke(template)
            true
        }
        menu.show()
    }

    private companion object {
        const val RESTORE = 1
        const val DELETE = 2
    }
}
