package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.R

/**
 * The template preview's list: a first row with subtitle (when it was last performed), then one
 * row per set group with its set count and exercise name (a tap opens the exercise's instructions).
 * The activity fills items, subtitle and horizontalPadding from its UI state and then calls
 * notifyChanged.
 */
class TemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = ArrayList<ExerciseGroup>()

    @JvmField
    var subtitle: String = ""

    @JvmField
    var horizontalPadding: Int = 0

    // The screen the rows belong to (set by the state observer).
    @JvmField
    var listener: Any? = null

    fun notifyChanged() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.setPadding(horizontalPadding, row.paddingTop, horizontalPadding, row.paddingBottom)
        if (position == 0) {
            row.text = subtitle
            return
        }
        val group = items[position - 1]
        val exercise = group.exerciseRef.get() as Exercise?
        row.text = row.context.getString(R.string.template_exercise_format, group.cellSets.size, exercise?.getLocalizedName() ?: "")
        // A tap on an exercise's row opens its instructions (ActionClickListener2 kind 23).
        row.setOnClickListener(exercise?.let { ActionClickListener2(holder, it, 23.toByte()) })
    }
}
