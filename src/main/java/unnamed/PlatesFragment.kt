/*
 * Builds one tab as a bare RecyclerView. newInstance stores the unit's ordinal in the arguments,
 * and onCreateView turns it back into a WeightUnit and asks the activity-scoped view model for
 * that unit's plates. PlateAdapter draws each plate. A click flips the plate's availability in
 * that shared view model and rebinds the row, so all tabs read and change one plate state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.databinding.FragmentPlateItemBinding
import java.text.DecimalFormat

/**
 * One tab of the plates screen: the plates of one weight unit. A plate the user doesn't have is
 * shown disabled; its button adds it to or takes it out of the user's plates.
 */
class PlatesFragment : Fragment() {

    private val viewModel: ExerciseSetsBuilder by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ordinal indexes WeightUnit.values(), so the enum order must match what newInstance
        // stored.
        val unit = WeightUnit.values()[requireArguments().getInt(KEY_UNIT)]
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = PlateAdapter(viewModel, viewModel.plates(unit))
        return list
    }

    class PlateAdapter(private val viewModel: ExerciseSetsBuilder, private val plates: List<ExerciseTypeEnum>) :
        RecyclerView.Adapter<PlateAdapter.PlateHolder>() {

        class PlateHolder(val binding: FragmentPlateItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlateHolder =
            PlateHolder(FragmentPlateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = plates.size

        override fun onBindViewHolder(holder: PlateHolder, position: Int) {
            val plate = plates[position]
            // The click handler captures this value, so the row has to be rebound after a change
            // before the next click can toggle it back.
            val available = plate in viewModel.availablePlates()
            // Pattern 0.## drops trailing zeros: 20.0 shows as 20 and 1.25 stays 1.25, followed by
            // the unit symbol.
            holder.binding.plateWeightField.text = DecimalFormat("0.##").format(plate.weight) + " " + plate.unit.symbol
            holder.binding.plateWeightField.isEnabled = available
            holder.binding.moreMenuButton.setOnClickListener {
                viewModel.setAvailable(plate, !available)
                // Uses bindingAdapterPosition because the row may have moved since it was bound.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        private const val KEY_UNIT = "weight_unit"

        fun newInstance(unit: WeightUnit): PlatesFragment {
            val fragment = PlatesFragment()
            fragment.arguments = Bundle().apply { putInt(KEY_UNIT, unit.ordinal) }
            return fragment
        }
    }
}
