/*
 * Fragment that lists workout items in a RecyclerView for a resistance weight unit read from its
 * arguments. It observes the view model's items for the view's lifetime, stores the unit on the
 * view model and launches an update in viewModelScope.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class ResistanceUnitFragment : BaseFragment2() {
  private val viewModel: ExerciseSetsBuilder by viewModels()

  private lateinit var adapter: WorkoutItemAdapter

  override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
    return RecyclerView(inflater.context).apply { layoutParams = ListLayoutParams(MATCH_PARENT, MATCH_PARENT) }
  }

  override fun onViewCreated(view: View) {
    if (view is RecyclerView) {
      val callback = ResistanceUnitLambda(this, 0)
      adapter = WorkoutItemAdapter(callback)
      with(view) {
        layoutManager = LinearLayoutManager(requireContext())
        // The qualifier is needed because inside with(view) a bare adapter would mean the
        // RecyclerView's own property.
        adapter = this@ResistanceUnitFragment.adapter
      }
    }

    val args = requireArguments()
    // A missing argument makes !! throw.
    val unitName = args.getString("key_resistance_weight_unit_value")!!
    // Any string other than the two enum names throws.
    val weightUnit = when (unitName) {
      "KILOGRAMS" -> WeightUnit.KILOGRAMS
      "POUNDS" -> WeightUnit.POUNDS
      else -> throw IllegalArgumentException("'$unitName' is not a valid ResistanceWeightUnit")
    }

    val observerCallback = ResistanceUnitLambda(this, 1)
    viewModel.items.observe(viewLifecycleOwner, LambdaObserver(observerCallback, 15))
    viewModel.weightUnit = weightUnit
    viewModel.viewModelScope.launch(block = WeightUnitUpdate(viewModel, weightUnit, null, 22))
  }
}
