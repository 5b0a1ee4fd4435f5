package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog

/**
 * The rows of the warm-up sets screen: set number, percentage of the work set, reps and weight
 * in the user's unit.
 */
class WarmUpSetsAdapter(val activity: WarmUpSetsActivityDialog) : RecyclerView.Adapter<WarmUpSetsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var sets: List<WarmUpFormula> = emptyList()
    var workSet = 0.0
    var unit = WeightUnit.KILOGRAMS

    fun update(sets: List<WarmUpFormula>, workSet: Double) {
        this.sets = sets
        this.workSet = workSet
        unit = activity.viewModel6.weightUnit()
        notifyDataSetChanged()
    }

    override fun getItemCount() = sets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val set = sets[position]
        // The work set's weight is kept in kilograms; the row shows it rounded in the user's unit,
        // and "Bar" for the 0 % set and for a set at or below the bar's weight.
        val inUnit = activity.viewModel6.warmUpWeight(set, unit)
        val weight = if (inUnit == activity.viewModel6.barWeight(unit)) "Bar" else "${Formatters.formatNumber(inUnit)} ${unit.symbol}"
        holder.text.text = "${position + 1}   ${if (set.percentage == 0) "Bar" else "${set.percentage}%"}   ${set.reps} \u00D7 $weight"
    }
}
