package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog

/**
 * The rows of the warm-up sets screen: set number, percentage of the work set, reps and weight.
 */
class WarmUpSetsAdapter(val activity: WarmUpSetsActivityDialog) : RecyclerView.Adapter<WarmUpSetsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var sets: List<WarmUpFormula> = emptyList()
    var workSet = 0.0

    fun update(sets: List<WarmUpFormula>, workSet: Double) {
        this.sets = sets
        this.workSet = workSet
        notifyDataSetChanged()
    }

    override fun getItemCount() = sets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val set = sets[position]
        val weight = set.weightFor(workSet)
        holder.text.text = "${position + 1}   ${set.percentage}%   ${set.reps} \u00D7 ${if (weight % 1.0 == 0.0) weight.toLong() else weight}"
    }
}
